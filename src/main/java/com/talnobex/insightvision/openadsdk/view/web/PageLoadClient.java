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
        if (WebViewActivity.getProgressBar(this.activity) != null) {
            WebViewActivity.getProgressBar(this.activity).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (WebViewActivity.getLoadState(this.activity) != 1) {
            WebViewActivity.setLoadState(this.activity, 2);
            WebViewActivity.getWebView(this.activity).setAllowedToCallExternalApp(false);
        }

        super.onPageStarted(view, url, favicon);
        if (WebViewActivity.getProgressBar(this.activity) != null) {
            WebViewActivity.getProgressBar(this.activity).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (WebViewActivity.getProgressBar(this.activity) != null) {
            WebViewActivity.getProgressBar(this.activity).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(LookupStrings.decode("XfcWjfxBdujwjuz"), new StringBuilder(LookupStrings.decode("tipvmePwfssjefVsmMpbejoh!vsm!;!")).append(url).toString());
        if (!url.startsWith(LookupStrings.decode("iuuq"))) {
            if (((SplashAdWebView)view).allowedToCallExternalApp || WebViewActivity.isExternalAllowed(this.activity)) {
                boolean launched = WebViewActivity.launchExternal(this.activity, url, view);
                WebViewActivity.setLoadState(this.activity, 0);
                return launched;
            }

            return true;
        } else {
            WebViewActivity.setLoadState(this.activity, 1);
            return false;
        }
    }
}
