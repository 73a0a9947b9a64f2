/*
 * WebView whose constructors all pass the context through wrapContext before the superclass sees
 * it, then apply one fixed set of WebSettings. The settings turn on JavaScript, DOM storage,
 * database and app cache storage, automatic image loading and wide viewport, and leave password
 * saving off.
 */
package com.bradevik.basic.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(wrapContext(context));
        configureWebSettings();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        configureWebSettings();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        configureWebSettings();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(wrapContext(context), attrs, defStyleAttr, defStyleRes);
        configureWebSettings();
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(wrapContext(context), attrs, defStyleAttr, privateBrowsing);
        configureWebSettings();
    }

    /**
     * Below API 23, wraps the context in one created from an empty configuration.
     */
    public static Context wrapContext(Context base) {
        // On API 23 and above the caller's context is returned unchanged. Below that, a
        // configuration context is built from a new, unset Configuration, so the view's resources
        // are resolved against that configuration rather than the caller's own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final Configuration configurationForFd = new Configuration();
            return base.createConfigurationContext(configurationForFd);
        }
        return base;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        // Runs once per constructor, after super has built the view. LOAD_DEFAULT keeps the
        // standard cache policy, reusing cached responses while they are valid.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
    }


}
