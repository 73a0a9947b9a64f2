/*
 * Connects AgreementFullDialog to its inflated view. It fills the label, checkbox and
 * confirm-button fields by id, and routes taps on the label and the confirm button to the
 * fragment's onClick through debouncing listeners. The checkbox gets no click handler here; the
 * fragment sets its change listener. unbind clears all three fields, removes the two listeners and
 * may run only once.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AgreementFullDialog_ViewBinding implements Unbinder {
    private AgreementFullDialog target;

    /**
     * Saved views let unbind detach the listeners after the fragment's fields are nulled.
     */
    private View agreementCheckContentView;
    private View sureView;

    @UiThread
    public AgreementFullDialog_ViewBinding(AgreementFullDialog target, View source) {
        this.target = target;

        View view;

        // A missing or wrongly typed view throws at bind time, with the field named in the
        // message.
        view = Utils.findRequiredView(source,
                R.id.tv_agree_check_content, "field 'tvAgreeCheckContent' and method 'onClick'");
        target.agreementCheckContent = Utils
                .castView(view, R.id.tv_agree_check_content, "field 'tvAgreeCheckContent'", TextView.class);
        agreementCheckContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // Only looked up and cast; no listener is attached here.
        target.protocolCheckBox = Utils.findRequiredViewAsType(source,
                R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);

        view = Utils.findRequiredView(source,
                R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.sureButton = Utils
                .castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AgreementFullDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.agreementCheckContent = null;
        target.protocolCheckBox = null;
        target.sureButton = null;
        // Listeners are detached through the saved views, since the fragment fields were nulled
        // just above.
        agreementCheckContentView.setOnClickListener(null);
        agreementCheckContentView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
