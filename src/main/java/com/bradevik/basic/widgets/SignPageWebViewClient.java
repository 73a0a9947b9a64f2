/*
 * Runs the same page-finish script as ActivityWebViewClient, but holds no activity and intercepts
 * no URLs. When injection is on and the finished URL equals signUrl, it sets bottom to 0 on the
 * first element with class fddh5-sign-bg. It uses evaluateJavascript from KITKAT on and a
 * javascript: URL before that.
 */
package com.bradevik.basic.widgets;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class SignPageWebViewClient extends WebViewClient {
    private String signUrl;
    /**
     * True for the one-argument constructor. It can be toggled later, and each page finish reads
     * it again.
     */
    private boolean injectEnabled = true;

    public SignPageWebViewClient(String signUrl) {
        this.signUrl = signUrl;
    }

    public SignPageWebViewClient(String signUrl, boolean injectEnabled) {
        this.signUrl = signUrl;
        this.injectEnabled = injectEnabled;
    }

    public boolean getInjectEnabled() {
        return injectEnabled;
    }

    public void setInjectEnabled(boolean injectEnabled) {
        this.injectEnabled = injectEnabled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (injectEnabled && url.equals(signUrl)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("document.getElementsByClassName('fddh5-sign-bg')[0].style.bottom=0", SignPageWebViewClient::onJsResult);
            } else {
                JSHookAop.loadUrl(view, "javascript:document.getElementsByClassName('fddh5-sign-bg')[0].style.bottom=0");
                view.loadUrl("javascript:document.getElementsByClassName('fddh5-sign-bg')[0].style.bottom=0");
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    private static void onJsResult(String jsResult) {
    }
}
