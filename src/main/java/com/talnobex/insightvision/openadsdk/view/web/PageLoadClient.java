/*
 * WebViewClient for WebViewActivity that drives its progress bar and tracks navigation in the
 * activity's public loadState field. shouldOverrideUrlLoading sets loadState to 1 for URLs with
 * the decoded prefix and lets the WebView load them. Other URLs go to openExternalApp only while
 * an external launch is permitted. onPageStarted then uses loadState to decide whether to revoke
 * that permission.
 */
package com.talnobex.insightvision.openadsdk.view.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnobex.insightvision.openadsdk.SplashAdWebView;

import core.LookupStrings;

public final class PageLoadClient extends WebViewClient {
    private final WebViewActivity activity;

    public PageLoadClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A page start that did not follow an overridden load marked 1 is recorded as 2, and the
        // WebView loses its permission to launch apps.
        if (this.activity.loadState != 1) {
            this.activity.loadState = 2;
            this.activity.webView.setAllowedToCallExternalApp(false);
        }

        super.onPageStarted(view, url, favicon);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(LookupStrings.decode("XfcWjfxBdujwjuz"), new StringBuilder(LookupStrings.decode("tipvmePwfssjefVsmMpbejoh!vsm!;!")).append(url).toString());
        // Returning false lets the WebView load the URL itself; returning true stops the load.
        if (!url.startsWith(LookupStrings.decode("iuuq"))) {
            // Requires the WebView to be a SplashAdWebView; either its own flag or the activity's
            // flag is enough to attempt a launch.
            if (((SplashAdWebView)view).allowedToCallExternalApp || this.activity.externalAllowed) {
                boolean launched = this.activity.openExternalApp(url, view);
                this.activity.loadState = 0;
                return launched;
            }

            // Blocked: nothing is loaded or launched.
            return true;
        } else {
            this.activity.loadState = 1;
            return false;
        }
    }
}
