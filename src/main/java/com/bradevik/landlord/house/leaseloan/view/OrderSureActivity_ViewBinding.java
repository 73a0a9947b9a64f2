/*
 * Connects the layout's views to fourteen fields of OrderSureActivity using ButterKnife's Utils
 * lookups. It also sends clicks on the cancel and sure buttons to the activity's onViewClicked.
 * The constructor does all lookups and installs debouncing click listeners on both buttons. unbind
 * later nulls those fields and detaches the listeners. One binding instance serves one activity
 * instance and may be unbound only once, since a second unbind throws.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.Button;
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

public class OrderSureActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
     * where null marks the binding as already released.
     */
    private OrderSureActivity target;

    /**
     * The cancel and sure buttons are also kept as plain Views so that unbind can remove their
     * click listeners after the activity's button fields are nulled.
     */
    private View btnCancelView;
    private View btnSureView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups throw.
     */
    @UiThread
    public OrderSureActivity_ViewBinding(OrderSureActivity orderSureActivity) {
        this(orderSureActivity, orderSureActivity.getWindow().getDecorView());
    }

    @UiThread
    public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
        this.target = target;


        // toolbar takes its id from the shared resource R; every other view uses
        // com.bradevik.landlord.R. Each lookup is required, so a missing id or a wrong view type
        // throws here rather than leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        // The quoted strings only label the field in the exception message when a lookup fails.
        // They need not match the Java field names, and here they don't.
        target.amountText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Total_Borrow_Money, "field 'tvTotalBorrowMoney'", TextView.class);
        target.realAmountText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Actual_Account, "field 'tvActualAccount'", TextView.class);
        target.repaymentList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_Repayment_Detail, "field 'mRecyclerView'", RecyclerView.class);
        target.poundageTipText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_per_sxf, "field 'tvPerSxf'", TextView.class);
        target.accountNameText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Payee, "field 'tvPayee'", TextView.class);
        target.remitBankText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Payment_Method, "field 'tvPaymentMethod'", TextView.class);
        target.bankAccountText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Bank_Card, "field 'tvBankCard'", TextView.class);
        // findRequiredView followed by castView, instead of one typed lookup, keeps the raw View
        // for listener cleanup while still failing on a wrong type.
        View viewButton = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(viewButton, com.bradevik.landlord.R.id.btn_Cancel, "field 'btnCancel'", Button.class);
        btnCancelView = viewButton;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls onViewClicked once. Both buttons pass the
        // clicked view to the same method.
        viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The local is reused for the sure button. btnCancelView already holds the cancel view, so
        // reassigning it loses nothing.
        viewButton = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btn_Sure, "field 'btnSure' and method 'onViewClicked'");
        target.sureButton = Utils.castView(viewButton, com.bradevik.landlord.R.id.btn_Sure, "field 'btnSure'", Button.class);
        btnSureView = viewButton;
        viewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.lastRepayDateText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_Latest_Time, "field 'tvLatestTime'", TextView.class);
        target.feeText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_label_borrow_money, "field 'tvLabelBorrowMoney'", TextView.class);
        target.tipText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_label_repayment_plan, "field 'tvLabelRepaymentPlan'", TextView.class);

    }

    /**
     * this.target is cleared before the fields are nulled, so a repeated call fails at once with
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderSureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.amountText = null;
        target.realAmountText = null;
        target.repaymentList = null;
        target.poundageTipText = null;
        target.accountNameText = null;
        target.remitBankText = null;
        target.bankAccountText = null;
        target.cancelButton = null;
        target.sureButton = null;
        target.bottomLayout = null;
        target.lastRepayDateText = null;
        target.feeText = null;
        target.tipText = null;

        // Setting the listeners to null drops the anonymous listeners, which capture target, so
        // the views no longer point back to the activity.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }

}
