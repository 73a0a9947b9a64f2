/*
 * Connects BargainApplyActivity's toolbar, web view and apply button to views in its layout and
 * routes taps on the button to applyBargain. The one-argument constructor uses the activity
 * window's decor view as the search root. unbind reverses every assignment and removes the click
 * listener.
 */
package com.bradevik.house.ui.bargain;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class BargainApplyActivity_ViewBinding implements Unbinder {
    private BargainApplyActivity target;

    private View applyJoinView;

    @UiThread
    public BargainApplyActivity_ViewBinding(BargainApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BargainApplyActivity_ViewBinding(final BargainApplyActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or of the wrong type, and the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.bltTvApplyJoin, "field 'bltTvApplyJoin' and method 'onViewClicked'");
        target.bltTvApplyJoin = Utils.castView(view, R.id.bltTvApplyJoin, "field 'bltTvApplyJoin'", BltTextView.class);
        // Kept so unbind can detach the listener after the target's field has been cleared.
        applyJoinView = view;
        // The debouncing listener drops repeat taps that arrive before the first is handled, so a
        // quick double tap does not send two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyBargain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BargainApplyActivity target = this.target;
        // A second unbind fails fast instead of clearing bindings that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
        target.bltTvApplyJoin = null;

        applyJoinView.setOnClickListener(null);
        applyJoinView = null;
    }
}
