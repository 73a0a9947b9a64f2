/*
 * Connects PaymentMethodSettingActivity's public view fields to views in its layout and sends taps
 * on the commit button to commitSettleStyle. The constructor fills every field and attaches the
 * one listener. unbind clears them and may be called only once.
 */
package com.bradevik.bill.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public class PaymentMethodSettingActivity_ViewBinding implements Unbinder {
  private PaymentMethodSettingActivity target;

  /**
   * Held so unbind can remove the listener after the activity's bltTvCommit field has been nulled.
   */
  private View bltTvCommitView;

  @UiThread
  public PaymentMethodSettingActivity_ViewBinding(PaymentMethodSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodSettingActivity_ViewBinding(final PaymentMethodSettingActivity target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BltToolbar.class);
    target.tvCurrentPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvCurrentPaymentMethod, "field 'tvCurrentPaymentMethod'", TextView.class);
    target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
    View view;
    // Throws IllegalStateException naming the field if bltTvCommit is absent, and castView throws
    // the same way if the view is not a BltTextView.
    view = Utils.findRequiredView(source, R.id.bltTvCommit, "field 'bltTvCommit' and method 'onViewClicked'");
    target.bltTvCommit = Utils.castView(view, R.id.bltTvCommit, "field 'bltTvCommit'", BltTextView.class);
    bltTvCommitView = view;
    // The anonymous listener holds the activity through target until unbind removes it; a repeat
    // tap that lands before the first has been handled is dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitSettleStyle();
      }
    });
    target.llContainer = Utils.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.ivCurlLogo = Utils.findRequiredViewAsType(source, R.id.ivCurlLogo, "field 'ivCurlLogo'", ImageView.class);
    target.ivTipsLogo = Utils.findRequiredViewAsType(source, R.id.ivTipsLogo, "field 'ivTipsLogo'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodSettingActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvCurrentPaymentMethod = null;
    target.rvPaymentMethods = null;
    target.bltTvCommit = null;
    target.llContainer = null;
    target.ivCurlLogo = null;
    target.ivTipsLogo = null;
    target.tvTips = null;

    bltTvCommitView.setOnClickListener(null);
    bltTvCommitView = null;
  }
}
