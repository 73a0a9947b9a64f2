/*
 * Connects ShakeDialogFragment to its dialog's views. The constructor looks up the three required
 * buttons under source, stores them in the fragment's fields and attaches debounced click
 * listeners that call cancel, toShakeFeedbackPage and closeForever. unbind reverses each step by
 * nulling the fields and removing the listeners, and it can succeed only once per instance. The
 * fragment's onDestroyView calls unbind.
 */
package com.bradevik.landlord.base.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;

public class ShakeDialogFragment_ViewBinding<T extends ShakeDialogFragment> implements Unbinder {
    protected T target;

    /**
     * The button views are kept here so unbind can still remove their listeners after the
     * fragment's fields are cleared.
     */
    private View cancelButtonView;

    private View confirmButtonView;

    private View closeButtonView;

    @UiThread
    public ShakeDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes this text when the id is absent from
        // the layout; the string serves only that message.
        view = Utils.findRequiredView(source, R.id.super_button_cancel, "field 'superButtonCancel' and method 'cancel'");
        target.superButtonCancel = Utils.castView(view, R.id.super_button_cancel, "field 'superButtonCancel'", SuperButton.class);
        cancelButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after another handled click,
        // so a double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.super_button_confirm, "field 'superButtonConfirm' and method 'toShakeFeedbackPage'");
        target.superButtonConfirm = Utils.castView(view, R.id.super_button_confirm, "field 'superButtonConfirm'", SuperButton.class);
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShakeFeedbackPage();
            }
        });

        view = Utils.findRequiredView(source, R.id.super_button_close, "field 'superButtonClose' and method 'closeForever'");
        target.superButtonClose = Utils.castView(view, R.id.super_button_close, "field 'superButtonClose'", SuperButton.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeForever();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.superButtonCancel = null;
        target.superButtonConfirm = null;
        target.superButtonClose = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        this.target = null;
    }
}
