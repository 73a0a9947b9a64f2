/*
 * Binds ConfirmRefundDialog's message text and its three clickable views (close, confirm, cancel)
 * inside the inflated layout, and routes every click to the dialog's onClick. Each clickable view
 * is stored both in the dialog's field and in a field here. onClick compares the clicked view
 * against the dialog's fields, so both assignments must refer to the same view. unbind clears the
 * dialog's fields, detaches the listeners and may run only once.
 */
package com.bradevik.landlord.contract.cancel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ConfirmRefundDialog_ViewBinding implements Unbinder {
    private ConfirmRefundDialog target;
    private View ivCloseView;
    private View confirmView;
    private View cancelView;

    @UiThread
    public ConfirmRefundDialog_ViewBinding(final ConfirmRefundDialog confirmRefundDialog, View view) {
        this.target = confirmRefundDialog;
        confirmRefundDialog.tvMessage = Utils.findRequiredViewAsType(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        // Required lookup: a missing id throws with this description, so the layout must contain
        // ivClose, bltTvConfirm from the bill module and bltTvCancel.
        View closeView = Utils.findRequiredView(view, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        confirmRefundDialog.ivCloseView = closeView;
        this.ivCloseView = closeView;
        // The debouncing listener ignores a quick repeated click, so a fast double tap reaches
        // onClick once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                confirmRefundDialog.onClick(clickedView);
            }
        });
        View confirmButton = Utils.findRequiredView(view, com.bradevik.bill.R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onClick'");
        confirmRefundDialog.confirmView = confirmButton;
        this.confirmView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                confirmRefundDialog.onClick(clickedView);
            }
        });
        View cancelButton = Utils.findRequiredView(view, com.bradevik.bill.R.id.bltTvCancel, "field 'bltTvCancel' and method 'onClick'");
        confirmRefundDialog.cancelView = cancelButton;
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                confirmRefundDialog.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmRefundDialog confirmRefundDialog = this.target;
        // target is cleared just below on the first call, so a second call throws.
        if (confirmRefundDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        confirmRefundDialog.tvMessage = null;
        confirmRefundDialog.ivCloseView = null;
        confirmRefundDialog.confirmView = null;
        confirmRefundDialog.cancelView = null;
        // Detaching the listeners removes the anonymous classes' reference to the dialog, so the
        // views no longer hold it.
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
