/*
 * Connects SignBargainAgreementDialog's title, web view, sign button, container and close view to
 * views under the fragment's root view, and sends taps on the sign and close views to handleClick.
 * Only the two-argument constructor exists, so the caller must supply the root view, as
 * onViewCreated does. unbind clears all five fields and both listeners in one pass.
 */
package com.bradevik.house.ui.bargain;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class SignBargainAgreementDialog_ViewBinding implements Unbinder {
    private SignBargainAgreementDialog target;

    /**
     * signView and closeView keep the clicked views so unbind can remove their listeners after the
     * target's fields are null.
     */
    private View signView;

    private View closeView;

    @UiThread
    public SignBargainAgreementDialog_ViewBinding(SignBargainAgreementDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.bltTvSign, "field 'bltTvSign' and method 'onViewClicked'");
        target.bltTvSign = Utils.castView(view, R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
        signView = view;
        // Both listeners pass the clicked view, and handleClick tells sign from close by comparing
        // it with bltTvSign and ivClose, so those fields must be assigned before any tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        // clContainer gets no listener and is bound only as a field.
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        // ivClose is typed as a plain View, so no cast is needed.
        target.ivClose = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignBargainAgreementDialog target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;
        target.bltTvSign = null;
        target.clContainer = null;
        target.ivClose = null;

        // Removing the listeners drops the views' references to the dialog fragment.
        signView.setOnClickListener(null);
        signView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
