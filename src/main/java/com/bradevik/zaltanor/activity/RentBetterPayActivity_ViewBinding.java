/*
 * Binds RentBetterPayActivity's views by id and attaches a debounced click listener to the pay
 * button that calls choosePayChannel. The pay button view is kept in its own field so unbind can
 * remove that listener after clearing the activity's fields.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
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

public class RentBetterPayActivity_ViewBinding implements Unbinder {
  private RentBetterPayActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's payButton field has been
   * nulled.
   */
  private View viewPay;

  @UiThread
  public RentBetterPayActivity_ViewBinding(RentBetterPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBetterPayActivity_ViewBinding(RentBetterPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.feeDetailList = Utils.findRequiredViewAsType(source, R.id.rvFeeDetail, "field 'rvFeeDetail'", RecyclerView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Looked up as a plain View and then cast, so the same instance is stored in payButton and
    // given the click listener. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.bltTvPay, "field 'bltTvPay' and method 'onViewClicked'");
    target.payButton = Utils.castView(view, R.id.bltTvPay, "field 'bltTvPay'", BltTextView.class);
    viewPay = view;
    // The debounced listener drops a repeat tap that arrives before the previous one is handled.
    // choosePayChannel still ignores taps while payInfoResp is null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePayChannel();
      }
    });
    // Bound untyped as a plain View, so any view class with this id is accepted.
    target.scrollContainer = Utils.findRequiredView(source, R.id.svContainer, "field 'svContainer'");
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RentBetterPayActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.feeDetailList = null;
    target.amountText = null;
    target.payButton = null;
    target.scrollContainer = null;
    target.tipsText = null;

    // The listener captured the activity, so removing it drops that reference from the button
    // view.
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
