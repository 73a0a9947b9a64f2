/*
 * Binds the three buttons of ShakeDialogFragment's dialog to its fields and routes their clicks:
 * the cancel button goes to onCancel, the confirm button to toFeedbackPage, and the close button
 * to onCloseForever. Each view must exist under source, or the lookup throws, and each click goes
 * through a debouncing listener. The views are kept in fields so that unbind can detach their
 * listeners after clearing the fragment's fields, and unbind can run only once.
 */
package com.bradevik.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.common.R;

public class ShakeDialogFragment_ViewBinding implements Unbinder {
    private ShakeDialogFragment target;

    private View view9;
    private View view8;
    private View view10;

    @UiThread
    public ShakeDialogFragment_ViewBinding(final ShakeDialogFragment target, View source) {
        this.target = target;

        // The quoted text only appears in the error raised when the id is missing; it does not
        // affect which field is set or which method is called.
        View view = Utils.findRequiredView(source, R.id.super_button_cancel, "field 'superButtonCancel' and method 'cancel'");
        target.cancelButton = Utils.castView(view, R.id.super_button_cancel, "field 'superButtonCancel'", TextView.class);
        // view8 holds the cancel button, view9 the confirm button and view10 the close button.
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.super_button_confirm, "field 'superButtonConfirm' and method 'toShakeFeedbackPage'");
        target.confirmButton = Utils.castView(view, R.id.super_button_confirm, "field 'superButtonConfirm'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFeedbackPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.super_button_close, "field 'superButtonClose' and method 'closeForever'");
        target.closeButton = Utils.castView(view, R.id.super_button_close, "field 'superButtonClose'", TextView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseForever();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShakeDialogFragment target = this.target;

        // A second unbind throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.closeButton = null;

        // Detaching each listener drops the captured reference to the fragment that the anonymous
        // listener holds.
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
    }
}
