/*
 * Binds the sign activity's views from a root view and sends clicks on the sign button to
 * onSignClick through a debouncing listener. unbind clears every bound field and removes that
 * listener.
 */
package com.bradevik.landlord.device.meter.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class MeterSubscribeSignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind can be detected.
     */
    private MeterSubscribeSignActivity target;

    /**
     * Held only so unbind can remove the click listener from it.
     */
    private View signButtonView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set.
     */
    @UiThread
    public MeterSubscribeSignActivity_ViewBinding(MeterSubscribeSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeterSubscribeSignActivity_ViewBinding(final MeterSubscribeSignActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text is used in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, com.bradevik.bill.R.id.webView, "field 'webView'", WebView.class);
        target.agreeCheckBox = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
        View view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
        target.signButton = Utils.castView(view, com.bradevik.landlord.R.id.tv_sign, "field 'mTvSign'", BltTextView.class);
        signButtonView = view;
        // The debouncing listener drops rapid repeated taps, which limits duplicate sign requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignClick();
            }
        });
        target.spacer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.spacer, "field 'mSpacer'", Space.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterSubscribeSignActivity target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.webView = null;
        target.agreeCheckBox = null;
        target.signButton = null;
        target.spacer = null;

        signButtonView.setOnClickListener(null);
        signButtonView = null;
    }
}
