/*
 * Binds PaymentHistoryDetailActivity's public view fields to views from its layout and routes taps
 * on the two arrow images to onViewClicked. The constructor looks up each view under a root, which
 * defaults to the window's decor view, and assigns it to the matching field. unbind undoes this by
 * nulling the fields and detaching both click listeners. The binding keeps the target and the two
 * clickable views so that unbind can reach them, and it can be unbound only once.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class PaymentHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private PaymentHistoryDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View openDeductibleMoreView;

  private View openDetailMoreView;

  @UiThread
  public PaymentHistoryDetailActivity_ViewBinding(PaymentHistoryDetailActivity target) {
    // Uses the decor view as the root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentHistoryDetailActivity_ViewBinding(PaymentHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // from the root or its view has another type, so a layout change that drops any of these ids
    // fails at bind time. The toolbar id comes from a different R class than the others.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Loan_Money, "field 'tvLoanMoney'", TextView.class);
    target.tvLoanTime = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Loan_Time, "field 'tvLoanTime'", TextView.class);
    target.rvRepaymentPlan = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Repayment_Plan, "field 'rvRepaymentPlan'", RecyclerView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Interest, "field 'tvInterest'", TextView.class);
    target.tvLabelLoanMoney = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Label_Loan_Money, "field 'tvLabelLoanMoney'", TextView.class);
    target.tvLabelLoanTime = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Label_Loan_Time, "field 'tvLabelLoanTime'", TextView.class);
    target.tvRepaymentType = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Repayment_Type, "field 'tvRepaymentType'", TextView.class);
    target.tvOverdueDays = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_overdue_days, "field 'tvOverdueDays'", TextView.class);
    target.tvLateFee = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_late_fee, "field 'tvLateFee'", TextView.class);
    target.tvLabelRepaymentPlan = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_label_repayment_plan, "field 'tvLabelRepaymentPlan'", TextView.class);
    target.rvRepaymentDetail = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Repayment_Detail, "field 'rvRepaymentDetail'", RecyclerView.class);
    // The arrow views are found untyped, kept for unbind and then cast, because each one both
    // fills a field and gets a listener.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_open_detail_more, "field 'ivOpenDetailMore' and method 'onViewClicked'");
    target.ivOpenDetailMore = Utils.castView(view, com.bradevik.landlord.R.id.iv_open_detail_more, "field 'ivOpenDetailMore'", ImageView.class);
    openDetailMoreView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so two taps inside that window give one toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.rvDeductible = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Deductible, "field 'rvDeductible'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.iv_open_deductible_more, "field 'ivOpenDeductibleMore' and method 'onViewClicked'");
    target.ivOpenDeductibleMore = Utils.castView(view, com.bradevik.landlord.R.id.iv_open_deductible_more, "field 'ivOpenDeductibleMore'", ImageView.class);
    openDeductibleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeductible = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_Deductible, "field 'llDeductible'", LinearLayout.class);
    target.llRepaymentDetail = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_Repayment_Detail, "field 'llRepaymentDetail'", LinearLayout.class);
  }

  /**
   * target is cleared at the start, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLoanMoney = null;
    target.tvLoanTime = null;
    target.rvRepaymentPlan = null;
    target.tvInterest = null;
    target.tvLabelLoanMoney = null;
    target.tvLabelLoanTime = null;
    target.tvRepaymentType = null;
    target.tvOverdueDays = null;
    target.tvLateFee = null;
    target.tvLabelRepaymentPlan = null;
    target.rvRepaymentDetail = null;
    target.ivOpenDetailMore = null;
    target.llDetail = null;
    target.rvDeductible = null;
    target.ivOpenDeductibleMore = null;
    target.llDeductible = null;
    target.llRepaymentDetail = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    openDetailMoreView.setOnClickListener(null);
    openDetailMoreView = null;
    openDeductibleMoreView.setOnClickListener(null);
    openDeductibleMoreView = null;
  }
}
