/*
 * Connects CheckoutListConfirmActivity to its layout. The constructor looks up eleven views by id
 * and stores them in the activity's public fields, then registers onViewClick as the click handler
 * for the add-refund, add-deduction and confirm buttons. unbind reverses this, clearing the fields
 * and the listeners so that the views stop calling into the activity.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class CheckoutListConfirmActivity_ViewBinding implements Unbinder {
  private CheckoutListConfirmActivity target;

  /**
   * The three click views are kept so that unbind can remove the listeners it set.
   */
  private View addRefundFeeView;

  private View addDeductFeeView;

  private View confirmView;

  @UiThread
  public CheckoutListConfirmActivity_ViewBinding(CheckoutListConfirmActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutListConfirmActivity_ViewBinding(final CheckoutListConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so every id looked up here must exist in the activity's layout.
    target.refundRecycler = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rv_refund'", RecyclerView.class);
    target.refundAmountView = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tv_refund_amount'", TextView.class);
    target.deductRecycler = Utils.findRequiredViewAsType(source, R.id.rv_deduct, "field 'rv_deduct'", RecyclerView.class);
    target.deductAmountView = Utils.findRequiredViewAsType(source, R.id.tv_deduct_amount, "field 'tv_deduct_amount'", TextView.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.payRefundLayout = Utils.findRequiredViewAsType(source, R.id.cl_pay_refund, "field 'cl_pay_refund'", ConstraintLayout.class);
    target.finalRefundView = Utils.findRequiredViewAsType(source, R.id.tv_final_refund_amount, "field 'tv_final_refund_amount'", TextView.class);
    target.payChannelRecycler = Utils.findRequiredViewAsType(source, R.id.rv_pay_channel, "field 'rv_pay_channel'", RecyclerView.class);
    // This id belongs to the com.bradevik.bill module's R class, but it must still be present in
    // this activity's layout.
    target.houseAddressView = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.tvHouseAddress, "field 'tvHouseAddress'", TextView.class);
    target.renterNameView = Utils.findRequiredViewAsType(source, R.id.tvRenterName, "field 'tvRenterName'", TextView.class);
    target.renterMobileView = Utils.findRequiredViewAsType(source, R.id.tvRenterMobile, "field 'tvRenterMobile'", TextView.class);
    // The quoted text is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_refund_fee, "method 'onViewClick'");
    addRefundFeeView = view;
    // All three buttons share onViewClick, which tells them apart by view id; the debouncing
    // listener ignores taps that follow too quickly on one that is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_deduct_fee, "method 'onViewClick'");
    addDeductFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutListConfirmActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRecycler = null;
    target.refundAmountView = null;
    target.deductRecycler = null;
    target.deductAmountView = null;
    target.totalAmountView = null;
    target.payRefundLayout = null;
    target.finalRefundView = null;
    target.payChannelRecycler = null;
    target.houseAddressView = null;
    target.renterNameView = null;
    target.renterMobileView = null;

    // Removing the listeners stops the buttons from calling back into the activity after unbind.
    addRefundFeeView.setOnClickListener(null);
    addRefundFeeView = null;
    addDeductFeeView.setOnClickListener(null);
    addDeductFeeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
