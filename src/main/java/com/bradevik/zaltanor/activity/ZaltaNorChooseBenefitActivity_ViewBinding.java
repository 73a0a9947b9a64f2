/*
 * Binds ZaltaNorChooseBenefitActivity's public view fields by id, wires the next-step view to its
 * onClick through a debouncing listener, and loads the two tip strings. A required view missing
 * from the layout makes the Utils lookups throw. unbind reverses this by nulling every field and
 * the click listener, and may run only once.
 */
package com.bradevik.zaltanor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class ZaltaNorChooseBenefitActivity_ViewBinding implements Unbinder {
  private ZaltaNorChooseBenefitActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View nextStepView;

  @UiThread
  public ZaltaNorChooseBenefitActivity_ViewBinding(
      ZaltaNorChooseBenefitActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZaltaNorChooseBenefitActivity_ViewBinding(final ZaltaNorChooseBenefitActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvCurrentFeeRadio = Utils.findRequiredViewAsType(source, R.id.tvCurrentFeeRadio, "field 'tvCurrentFeeRadio'", TextView.class);
    target.tvOriginalFeeRadio = Utils.findRequiredViewAsType(source, R.id.tvOriginalFeeRadio, "field 'tvOriginalFeeRadio'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvServicesTitle = Utils.findRequiredViewAsType(source, R.id.tvServicesTitle, "field 'tvServicesTitle'", TextView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'rvServices'", RecyclerView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.bltTvNextStep, "field 'bltTvNextStep' and method 'onClick'");
    target.bltTvNextStep = Utils.castView(view, R.id.bltTvNextStep, "field 'bltTvNextStep'", BltTextView.class);
    nextStepView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, so one
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spaceBottom = Utils.findRequiredViewAsType(source, R.id.spaceBottom, "field 'spaceBottom'", Space.class);
    target.rvRuleIntroduce = Utils.findRequiredViewAsType(source, R.id.rvRuleIntroduce, "field 'rvRuleIntroduce'", RecyclerView.class);
    target.nsvContainer = Utils.findRequiredView(source, R.id.nsvContainer, "field 'nsvContainer'");
    // The tip strings come from the root view's context resources, so they are set before onCreate
    // uses tipsBefore.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tipsBefore = res.getString(R.string.rent_well_choose_benefit_tips_before);
    target.tipsAfter = res.getString(R.string.rent_well_choose_benefit_tips_after);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaltaNorChooseBenefitActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCurrentFeeRadio = null;
    target.tvOriginalFeeRadio = null;
    target.tvTips = null;
    target.tvServicesTitle = null;
    target.rvServices = null;
    target.bltTvNextStep = null;
    target.spaceBottom = null;
    target.rvRuleIntroduce = null;
    target.nsvContainer = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
