/*
 * Connects UpdateDialogFragment to its views. The constructor finds the two required text views
 * and places them in the fragment's fields. It then finds the update button and the close icon and
 * gives each a debounced listener that calls onConfirm or close. unbind nulls every field and
 * removes both listeners, can succeed only once, and is called from the fragment's onDestroyView.
 */
package com.bradevik.landlord.base.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;

public class UpdateDialogFragment_ViewBinding<T extends UpdateDialogFragment> implements Unbinder {
    protected T target;

    private View updateButtonView;

    private View closeView;

    @UiThread
    public UpdateDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView.
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onConfirm'");
        target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", SuperButton.class);
        updateButtonView = view;
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirm();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
        // ivClose is declared as a plain View, so it needs no cast.
        target.ivClose = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNewVersion = null;
        target.tvTips = null;
        target.btUpdate = null;
        target.ivClose = null;

        // The views are released through these fields because the fragment's own fields were
        // already nulled above.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
