/*
 * Binds the title, message and button views into the tip dialog's public fields and routes a
 * debounced button click to performSureClick; unbind clears them and detaches the listener,
 * throwing if called twice.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class DepositLeaseTipDialogFragment_ViewBinding implements Unbinder{
    private DepositLeaseTipDialogFragment target;

    private View sureClickView;

    @UiThread
    public DepositLeaseTipDialogFragment_ViewBinding(final DepositLeaseTipDialogFragment target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);

        // The button's reference is kept in sureClickView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.btn_Sure, "field 'btnSure' and method 'onViewClicked'");
        target.sureButton = Utils.castView(view, R.id.btn_Sure, "field 'btnSure'", Button.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.performSureClick();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        DepositLeaseTipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.messageView = null;
        target.sureButton = null;

        sureClickView.setOnClickListener(null);
        sureClickView = null;
    }
}
