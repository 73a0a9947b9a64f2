/*
 * Connects the four view fields of ChooseExtraRulesDialog to the views in its layout, and routes
 * taps on the cancel and confirm texts to the dialog's onClick. The two clicked views are kept so
 * that unbind can remove their listeners and drop every reference. unbind can run only once.
 */
package com.bradevik.landlord.contract.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ChooseExtraRulesDialog_ViewBinding implements Unbinder {
  private ChooseExtraRulesDialog target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View cancelClickView;

  private View confirmClickView;

  @UiThread
  public ChooseExtraRulesDialog_ViewBinding(final ChooseExtraRulesDialog target, View source) {
    this.target = target;

    View view;
    target.topBgView = Utils.findRequiredView(source, R.id.viewTopBg, "field 'viewTopBg'");
    // tvCancel comes from the com.bradevik.basic R class, while the other ids come from the app's R
    // class.
    view = Utils.findRequiredView(source, com.bradevik.basic.R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    // castView throws if the view found under tvCancel is not a TextView.
    target.cancelView = Utils.castView(view, com.bradevik.basic.R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rulesList = Utils.findRequiredViewAsType(source, R.id.rvChoices, "field 'rvChoices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseExtraRulesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgView = null;
    target.cancelView = null;
    target.confirmView = null;
    target.rulesList = null;

    // Listeners are removed before the references are dropped, so the old views can no longer call
    // into the dialog.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
