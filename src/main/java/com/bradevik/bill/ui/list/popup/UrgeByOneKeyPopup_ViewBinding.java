/*
 * Finds the submit button in the inflated popup view and routes its taps to sendUrgeMessage
 * through a debouncing listener that drops rapid repeat taps. findRequiredView throws if the
 * layout lacks the button. unbind removes the listener and both references, and a second unbind
 * throws IllegalStateException.
 */
package com.bradevik.bill.ui.list.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.bill.R;

public class UrgeByOneKeyPopup_ViewBinding implements Unbinder {
    private UrgeByOneKeyPopup target;

    private View urgeSubmitView;

    @UiThread
    public UrgeByOneKeyPopup_ViewBinding(UrgeByOneKeyPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.blt_tv_urge_submit, "method 'onViewClicked'");
        urgeSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendUrgeMessage();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the view's hold on this binding and, through it, on the
        // popup.
        urgeSubmitView.setOnClickListener(null);
        urgeSubmitView = null;
    }
}
