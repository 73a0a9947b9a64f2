/*
 * WebChromeClient that feeds page load progress into the activity's progress bar and shows the
 * page title in its title view; each step is skipped when its view is null.
 */
package com.talnobex.insightvision.openadsdk.view.web;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import core.LookupStrings;

public final class ProgressTitleClient extends WebChromeClient {
    private final WebViewActivity activity;

    public ProgressTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setProgress(newProgress);
        }

    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles, and titles that start with the decoded prefix, leave the current text
        // unchanged.
        if (this.activity.titleView != null && !TextUtils.isEmpty(title) && !title.startsWith(LookupStrings.decode("iuuq"))) {
            this.activity.titleView.setText(title);
        }

    }
}
