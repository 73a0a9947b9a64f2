/*
 * Binds the views of a CommonWebViewActivity's layout to its fields and routes clicks on the sign
 * button to the activity's onViewClicked through a debouncing listener. The constructor looks up
 * each view by id under a source view and fails if a required view is absent. unbind clears the
 * fields and removes the listener, and can run only once per binding.
 */
package com.bradevik.common.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    private CommonWebViewActivity target;

    private View view11;

    @UiThread
    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        // The source defaults to the window's decor view, so ids anywhere in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);

        // A single lookup feeds both the field and the click handler. The view is also kept in
        // view11 so that unbind can remove its listener later.
        View view = Utils.findRequiredView(source, R.id.bltTvSign, "field 'bltTvSign' and method 'onViewClicked'");
        target.signContractButton = Utils.castView(view, R.id.bltTvSign, "field 'bltTvSign'", BltTextView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind throws here instead of
        // clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.signContractButton = null;
        target.webView = null;

        view11.setOnClickListener(null);
        view11 = null;
    }
}
