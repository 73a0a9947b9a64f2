/*
 * Binds the audit dialog's single button into an OrderAuditDialogFragment and makes a tap dismiss
 * the dialog. unbind clears the field and the listener once and throws on a second call.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class OrderAuditDialogFragment_ViewBinding implements Unbinder {
    private OrderAuditDialogFragment target;

    private View viewBtnKnown;

    @UiThread
    public OrderAuditDialogFragment_ViewBinding(final OrderAuditDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if btn_Known is absent; the quoted text only appears in that error message.
        view = Utils.findRequiredView(source, R.id.btn_Known, "field 'btnKnown' and method 'onViewClicked'");
        target.btnKnown = Utils.castView(view, R.id.btn_Known, "field 'btnKnown'", Button.class);
        viewBtnKnown = view;
        // The debouncing listener drops rapid repeat taps, so dismissDialog is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAuditDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnKnown = null;

        // Uses the saved view because the fragment's btnKnown field was already nulled just above.
        viewBtnKnown.setOnClickListener(null);
        viewBtnKnown = null;
    }
}
