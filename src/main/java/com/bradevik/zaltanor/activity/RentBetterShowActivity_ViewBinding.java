/*
 * Binds RentBetterShowActivity's public view fields by looking up required ids in a source view,
 * and sends debounced clicks on the join button to onJoinClicked. unbind reverses this once: it
 * clears the fields and the listener, and a second call throws.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class RentBetterShowActivity_ViewBinding implements Unbinder {
  private RentBetterShowActivity target;

  private View bltTvJointNowView;

  @UiThread
  public RentBetterShowActivity_ViewBinding(RentBetterShowActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBetterShowActivity_ViewBinding(final RentBetterShowActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, and the quoted text
    // names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // The layout id sv is bound to the scrollView field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bltTvJointNow, "field 'bltTvJointNow' and method 'onViewClicked'");
    target.bltTvJointNow = Utils.castView(view, R.id.bltTvJointNow, "field 'bltTvJointNow'", BltTextView.class);
    // Kept so unbind can remove the click listener from the same view.
    bltTvJointNowView = view;
    // The debouncing listener suppresses taps that arrive in quick succession before calling
    // onJoinClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinClicked();
      }
    });
    target.tvCurrentFeeRadio = Utils.findRequiredViewAsType(source, R.id.tv_current_fee_radio, "field 'tvCurrentFeeRadio'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRefundDay = Utils.findRequiredViewAsType(source, R.id.tv_refund_day, "field 'tvRefundDay'", TextView.class);
    target.llSubmit = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBetterShowActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails immediately instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
    target.bltTvJointNow = null;
    target.tvCurrentFeeRadio = null;
    target.tvRefund = null;
    target.tvRefundDay = null;
    target.llSubmit = null;

    bltTvJointNowView.setOnClickListener(null);
    bltTvJointNowView = null;
  }
}
