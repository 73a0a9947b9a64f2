/*
 * Looks up the fragment's four view fields in the inflated layout by id and routes the join
 * button's clicks to startSign. unbind reverses this by clearing the fields and removing the
 * listener. The description strings only appear in the error ButterKnife raises when a required
 * view is missing or has the wrong type.
 */
package com.bradevik.zaltanor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.zaltanor.R;

public class ZaltaNorShowFragment_ViewBinding implements Unbinder {
    private ZaltaNorShowFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View joinNowView;

    @UiThread
    public ZaltaNorShowFragment_ViewBinding(final ZaltaNorShowFragment target, View source) {
        this.target = target;

        View view;
        // A layout without bltTvJointNow makes binding throw instead of leaving joinNowText null.
        view = Utils.findRequiredView(source, R.id.bltTvJointNow, "field 'bltTvJointNow' and method 'onViewClicked'");
        target.joinNowText = Utils.castView(view, R.id.bltTvJointNow, "field 'bltTvJointNow'", BltTextView.class);
        joinNowView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap starts one sign request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startSign();
            }
        });
        target.currentFeeRadioText = Utils.findRequiredViewAsType(source, R.id.tv_current_fee_radio, "field 'tvCurrentFeeRadio'", TextView.class);
        target.refundText = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.refundDayText = Utils.findRequiredViewAsType(source, R.id.tv_refund_day, "field 'tvRefundDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZaltaNorShowFragment target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinNowText = null;
        target.currentFeeRadioText = null;
        target.refundText = null;
        target.refundDayText = null;

        // Removing the listener drops its reference to the fragment, and with it the fragment's
        // view.
        joinNowView.setOnClickListener(null);
        joinNowView = null;
    }
}
