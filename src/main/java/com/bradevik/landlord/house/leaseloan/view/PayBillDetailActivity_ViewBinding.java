/*
 * Connects PayBillDetailActivity's public view fields to its layout and routes clicks to it. The
 * one-argument constructor uses the window's decor view as the root for the lookups. The
 * two-argument constructor finds each view by id at once, fails when a required view is missing,
 * and attaches debounced listeners to five views that all call target.onViewClicked. unbind clears
 * the fields, detaches the listeners and throws if called a second time. The activity's layout
 * must therefore already be set when this binding is constructed.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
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

public class PayBillDetailActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PayBillDetailActivity target;
    /**
     * Holds the five clickable views so that unbind can remove their listeners.
     */
    private View viewBtnRepayment;
    private View viewIvOpenDetailMore;
    private View viewIvOpenDeductibleMore;
    private View viewBtnEarlyRepayment;
    private View viewBtnThisPeriodRepayment;

    @CallSuper
    @Override
    public void unbind() {
        PayBillDetailActivity target = this.target;
        if (target == null) {
            // A second call to unbind finds target null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call throws.
        this.target = null;
        target.toolbar=null;
        target.tvMoney=null;
        target.tvOverdue=null;
        target.tvLoanMoney=null;
        target.tvLoanTime=null;
        target.rvRepaymentPlan=null;
        target.btnRepayment=null;
        target.tvInterest=null;
        target.tvLabelLoanMoney=null;
        target.tvLabelLoanTime=null;
        target.tvRepaymentType=null;
        target.tvOverdueDays=null;
        target.tvLateFee=null;
        target.tvLastRepaymentDate=null;
        target.tvLabelRepaymentPlan=null;
        target.rvRepaymentDetail=null;
        target.ivOpenDetailMore=null;
        target.llDetail=null;
        target.rvDeductible=null;
        target.ivOpenDeductibleMore=null;
        target.llDeductible=null;
        target.llRepaymentDetail=null;
        target.llLabelDeductible=null;
        target.btnEarlyRepayment=null;
        target.btnThisPeriodRepayment=null;
        target.llDecorationLoan=null;
        // Each listener holds a reference to the activity through the target. Removing the
        // listeners and the stored views releases those references.
        this.viewBtnRepayment.setOnClickListener(null);
        this.viewBtnRepayment=null;
        this.viewIvOpenDetailMore.setOnClickListener(null);
        this.viewIvOpenDetailMore=null;
        this.viewIvOpenDeductibleMore.setOnClickListener(null);
        this.viewIvOpenDeductibleMore=null;
        this.viewBtnEarlyRepayment.setOnClickListener(null);
        this.viewBtnEarlyRepayment=null;
        this.viewBtnThisPeriodRepayment.setOnClickListener(null);
        this.viewBtnThisPeriodRepayment=null;
    }

    @UiThread
    public PayBillDetailActivity_ViewBinding(PayBillDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayBillDetailActivity_ViewBinding(PayBillDetailActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: the view is looked up once, then cast, stored for unbind
        // and given a listener.
        View view;
        // toolbar's id comes from the caldavan R. Every other id comes from the landlord R.
        target.toolbar=Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'",BltToolbar.class);
        target.tvMoney=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Money,"field 'tvMoney'",TextView.class);
        target.tvOverdue=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Overdue,"field 'tvOverdue'",TextView.class);
        target.tvLoanMoney=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Loan_Money,"field 'tvLoanMoney'",TextView.class);
        target.tvLoanTime=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Loan_Time,"field 'tvLoanTime'",TextView.class);
        target.rvRepaymentPlan=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.rv_Repayment_Plan,"field 'rvRepaymentPlan'",RecyclerView.class);
        // The description names both the field and the click method, so a lookup failure message
        // says which binding failed.
        view=Utils.findRequiredView(source,com.bradevik.landlord.R.id.btn_Repayment,"field 'btnRepayment' and method 'onViewClicked'");
        target.btnRepayment=Utils.castView(view,com.bradevik.landlord.R.id.btn_Repayment,"field 'btnRepayment'",Button.class);
        this.viewBtnRepayment=view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInterest=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Interest,"field 'tvInterest'",TextView.class);
        target.tvLabelLoanMoney=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Label_Loan_Money,"field 'tvLabelLoanMoney'",TextView.class);
        target.tvLabelLoanTime=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Label_Loan_Time,"field 'tvLabelLoanTime'",TextView.class);
        target.tvRepaymentType=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_Repayment_Type,"field 'tvRepaymentType'",TextView.class);
        target.tvOverdueDays=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_overdue_days,"field 'tvOverdueDays'",TextView.class);
        target.tvLateFee=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_late_fee,"field 'tvLateFee'",TextView.class);
        target.tvLastRepaymentDate=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_last_repayment_date,"field 'tvLastRepaymentDate'",TextView.class);
        target.tvLabelRepaymentPlan=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.tv_label_repayment_plan,"field 'tvLabelRepaymentPlan'",TextView.class);
        target.rvRepaymentDetail=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.rv_Repayment_Detail,"field 'rvRepaymentDetail'",RecyclerView.class);
        // The expand toggle for the debt detail list.
        view=Utils.findRequiredView(source,com.bradevik.landlord.R.id.iv_open_detail_more,"field 'ivOpenDetailMore' and method 'onViewClicked'");
        target.ivOpenDetailMore=Utils.castView(view,com.bradevik.landlord.R.id.iv_open_detail_more,"field 'ivOpenDetailMore'",ImageView.class);
        this.viewIvOpenDetailMore=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDetail=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.ll_detail,"field 'llDetail'",LinearLayout.class);
        target.rvDeductible=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.rv_Deductible,"field 'rvDeductible'",RecyclerView.class);
        // The expand toggle for the deductible list.
        view=Utils.findRequiredView(source,com.bradevik.landlord.R.id.iv_open_deductible_more,"field 'ivOpenDeductibleMore' and method 'onViewClicked'");
        target.ivOpenDeductibleMore=Utils.castView(view,com.bradevik.landlord.R.id.iv_open_deductible_more,"field 'ivOpenDeductibleMore'",ImageView.class);
        this.viewIvOpenDeductibleMore=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDeductible=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.ll_Deductible,"field 'llDeductible'",LinearLayout.class);
        target.llRepaymentDetail=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.ll_Repayment_Detail,"field 'llRepaymentDetail'",LinearLayout.class);
        target.llLabelDeductible=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.ll_Label_Deductible,"field 'llLabelDeductible'",LinearLayout.class);
        // The early-repayment button; onViewClicked repays the bill's instalment id list for it.
        view=Utils.findRequiredView(source,com.bradevik.landlord.R.id.btn_Early_Repayment,"field 'btnEarlyRepayment' and method 'onViewClicked'");
        target.btnEarlyRepayment=Utils.castView(view,com.bradevik.landlord.R.id.btn_Early_Repayment,"field 'btnEarlyRepayment'",Button.class);
        this.viewBtnEarlyRepayment=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The current-period repayment button.
        view=Utils.findRequiredView(source,com.bradevik.landlord.R.id.btn_this_period_Repayment,"field 'btnThisPeriodRepayment' and method 'onViewClicked'");
        target.btnThisPeriodRepayment=Utils.castView(view,com.bradevik.landlord.R.id.btn_this_period_Repayment,"field 'btnThisPeriodRepayment'",Button.class);
        this.viewBtnThisPeriodRepayment=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container that showRepayBillDetail shows or hides according to the bill's
        // is_repay_in_advance value.
        target.llDecorationLoan=Utils.findRequiredViewAsType(source,com.bradevik.landlord.R.id.ll_decoration_loan,"field 'llDecorationLoan'",LinearLayout.class);
    }


}
