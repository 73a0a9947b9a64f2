/*
 * Finds the dialog's amount text, channel list and pay button by resource id, assigns them to its
 * fields, and routes pay-button clicks to the dialog's onClick through a debouncing listener.
 * unbind reverses this by nulling the dialog's view fields and detaching the click listener. It
 * may run only once.
 */
package com.bradevik.promotion.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.promotion.R;

public class PromotionChoosePayChannelDialog_ViewBinding implements Unbinder {
    private PromotionChoosePayChannelDialog target;
    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View payButtonView;

    @UiThread
    public PromotionChoosePayChannelDialog_ViewBinding(final PromotionChoosePayChannelDialog target, View source) {
        this.target = target;
        target.amountText = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.payChannelsView = Utils.findRequiredViewAsType(source, R.id.rvPayChannels, "field 'rvPayChannels'", RecyclerView.class);
        int viewId = R.id.bltTvPay;
        // findRequiredView throws if the layout has no view with this id, and the text given here
        // names the field in that error.
        View view = Utils.findRequiredView(source, viewId, "field 'bltTvPay' and method 'onClick'");
        target.payButton = Utils.castView(view, viewId, "field 'bltTvPay'", BltTextView.class);
        this.payButtonView = view;
        // The debouncing listener suppresses a second click arriving in quick succession, so a
        // double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PromotionChoosePayChannelDialog target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.amountText = null;
        target.payChannelsView = null;
        target.payButton = null;
        this.payButtonView.setOnClickListener(null);
        this.payButtonView = null;
    }
}
