/*
 * Routes taps on the popup's confirm button to UrgeRentPopup.confirm through a debouncing
 * listener, so rapid repeat taps are dropped. unbind clears the listener and references, and
 * calling it twice throws IllegalStateException.
 */
package com.bradevik.bill.ui.list.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.bill.R;

public class UrgeRentPopup_ViewBinding implements Unbinder {
    private UrgeRentPopup target;

    private View confirmView;

    @UiThread
    public UrgeRentPopup_ViewBinding(UrgeRentPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no blt_tv_confirm, so the popup layout must
        // include it.
        view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
