/*
 * Returns true for every URL navigation request, so pages in the activity's WebView cannot move to
 * another URL on their own.
 */
package com.talnobex.insightvision.openadsdk.download;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 拦截所有URL跳转的WebViewClient
 */
public final class UrlBlockingWebViewClient extends WebViewClient {
    public UrlBlockingWebViewClient(DownloadAppActivity activity) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
