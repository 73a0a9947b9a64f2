/*
 * Connects the dialog's fields to its views and routes clicks to it, then undoes all of that on
 * unbind. The constructor finds rvWays, bltTvCancel and bltTvConfirm in the source view, stores
 * them in the dialog's public fields and sends both button clicks to onViewClicked. It keeps the
 * two button views so unbind can detach their listeners.
 */
package com.bradevik.zaltanor.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.zaltanor.R;

public class ZaltaNorChooseRefundWayDialog_ViewBinding implements Unbinder {
    private ZaltaNorChooseRefundWayDialog target;

    private View cancelButtonView;
    private View confirmButtonView;

    @UiThread
    public ZaltaNorChooseRefundWayDialog_ViewBinding(ZaltaNorChooseRefundWayDialog target, View source) {
        this.target = target;

        // A missing id makes the lookup fail with an error naming the field and method, so the
        // layout must contain all three ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvWays, "field 'rvWays'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bltTvCancel, "field 'bltTvCancel' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(view, R.id.bltTvCancel, "field 'bltTvCancel'", BltTextView.class);
        cancelButtonView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bltTvConfirm, "field 'bltTvConfirm' and method 'onViewClicked'");
        target.confirmButton = Utils.castView(view, R.id.bltTvConfirm, "field 'bltTvConfirm'", BltTextView.class);
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException because target is cleared on the first
        // call.
        ZaltaNorChooseRefundWayDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.cancelButton = null;
        target.confirmButton = null;

        // Listeners are removed before the stored views are dropped, so the buttons no longer
        // reach the dialog through their click handlers.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
