/*
 * Attaches seven view fields of LeaseLoanActivity by id and type, and routes clicks on
 * btv_pay_back to onViewClicked. Construction needs the content view already set. A missing id or
 * a view of the wrong type throws during binding. unbind nulls each field, removes the click
 * listener and drops the target. A second unbind throws IllegalStateException.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.view.ViewStub;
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
import com.bradevik.caldavan.R;

public class LeaseLoanActivity_ViewBinding implements Unbinder {
    private LeaseLoanActivity target;

    /**
     * Kept so that unbind can remove the listener set in the constructor.
     */
    private View payBackView;

    @UiThread
    public LeaseLoanActivity_ViewBinding(LeaseLoanActivity target) {
        // Binds from the decor view so that any view in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaseLoanActivity_ViewBinding(LeaseLoanActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the caldavan R class; the other ids come from the landlord R
        // class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", BltToolbar.class);
        target.ivHeaderBg = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_header_bg,
                "field 'ivHeaderBg'", ImageView.class);
        target.viewStubViolationNotice = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.viewStubViolationNotice,
                "field 'viewStubViolationNotice'", ViewStub.class);
        target.tvMostLoanAmountTip = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_most_loan_amount_tip,
                "field 'tvMostLoanAmountTip'", TextView.class);
        target.tvMostLoanAmount = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_most_loan_amount,
                "field 'tvMostLoanAmount'", TextView.class);
        target.btvLoanInfo = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.btv_loan_info,
                "field 'btvLoanInfo'", BltTextView.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_product_list,
                "field 'rvProductList'", RecyclerView.class);

        // The description string names the bound method and only feeds the error message thrown
        // when the id is missing.
        payBackView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.btv_pay_back, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before an earlier click's posted
        // re-enable has run, so a fast double tap does not open RepaymentActivity twice.
        payBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself; onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaseLoanActivity target = this.target;
        // Reached on a second unbind, after the first call has nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.ivHeaderBg = null;
            target.viewStubViolationNotice = null;
            target.tvMostLoanAmountTip = null;
            target.tvMostLoanAmount = null;
            target.btvLoanInfo = null;
            target.rvProductList = null;

            // Removing the listener stops the view from keeping the binding and its target
            // reachable after unbind.
            payBackView.setOnClickListener(null);
            payBackView = null;
        }
    }
}
