/*
 * Connects AgreementDialogFragment to its layout. It assigns the close icon, agree button and
 * WebView fields by id, and gives the first two click handlers that both call onViewClicked with
 * the tapped view. The handlers are DebouncingOnClickListener instances, which drop a tap that
 * follows another too closely. unbind clears the fragment's fields, detaches both handlers and
 * throws if called a second time.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
    private AgreementDialogFragment target;

    /**
     * Kept so that unbind can remove the listeners even after the fragment's own fields have been
     * nulled.
     */
    private View closeClickView;
    private View agreeClickView;


    @UiThread
    public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws when the id is missing. The view is cast separately so that one
        // reference both fills the field and takes the listener.
        view = Utils.findRequiredView(source,
                R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.closeView = Utils
                .castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        view = Utils.findRequiredView(source,
                R.id.btn_Agreement, "field 'btnAgreement' and method 'onViewClicked'");
        target.agreeButton = Utils
                .castView(view, R.id.btn_Agreement, "field 'btnAgreement'", Button.class);
        agreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        // The WebView gets no click handler; only its field is set.
        target.webView = Utils.findRequiredViewAsType(source,
                R.id.wb_contract, "field 'wbContract'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgreementDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.closeView = null;
        target.agreeButton = null;
        target.webView = null;
        // Listeners are removed through the saved views, because the fragment fields were nulled
        // just above.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
    }
}
