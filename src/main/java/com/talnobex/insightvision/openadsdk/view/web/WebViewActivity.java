/*
 * Full-screen activity that loads the URL from its intent extra in a SplashAdWebView. onCreate
 * finds the views, configures WebSettings and installs PageLoadClient and ProgressTitleClient.
 * Those clients read and write this activity's public fields, so the fields must be set before the
 * first load. openExternalApp is the path by which URLs without the prefix leave the WebView, and
 * each parse that succeeds there ends both external-launch permissions.
 */
package com.talnobex.insightvision.openadsdk.view.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.talnobex.appsdkdex.R;
import com.talnobex.insightvision.openadsdk.SplashAdWebView;

import core.LookupStrings;

public class WebViewActivity extends Activity {
    public ImageView closeView;
    /**
     * Set true in onCreate so that one external launch is allowed from the start; cleared after
     * each attempt whose URI parses.
     */
    public boolean externalAllowed = false;
    /**
     * 0 after onCreate or an external launch attempt, 1 after an overridden load with the prefix,
     * 2 after a page start that did not follow one.
     */
    public int loadState;
    public ProgressBar progressBar;
    public TextView titleView;
    public String url;
    public SplashAdWebView webView;

    public final boolean openExternalApp(String url, View view) {
        boolean resolved = true;
        boolean launched = false;

        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs are parsed into full intents; a
            // malformed URI throws, and the method returns false with both permissions unchanged.
            Intent intent = Intent.parseUri(url, 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(LookupStrings.decode("boespje/joufou/dbufhpsz/CSPXTBCMF"));
            // Clearing the component and selector makes resolution go through the package manager
            // by action, data and categories.
            intent.setComponent(null);
            intent.setSelector(null);
            // With no matching activity nothing starts and the method returns false, but both
            // permissions are still revoked below.
            if (this.getPackageManager().resolveActivity(intent, 0) != null) {
                this.startActivity(intent);
            } else {
                resolved = false;
            }

            this.externalAllowed = false;
            ((SplashAdWebView)view).setAllowedToCallExternalApp(false);
            launched = resolved;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return launched;
    }

    @Override
    public void onBackPressed() {
        // Revoked before navigating, so only the activity's own flag can still permit a launch
        // from the previous page.
        this.webView.setAllowedToCallExternalApp(false);
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the clients exist, so the first URL without the prefix may launch an app.
        this.externalAllowed = true;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.fanti_activity_webview);
        this.webView = (SplashAdWebView)this.findViewById(R.id.insight_webview);
        this.url = this.getIntent().getStringExtra(LookupStrings.decode("vsm"));
        this.progressBar = (ProgressBar)this.findViewById(R.id.ad_detail_uc_progress);
        this.titleView = (TextView)this.findViewById(R.id.ad_webview_custom_title_txt);
        this.closeView = (ImageView)this.findViewById(R.id.ad_web_close_view);
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public final void onClick(View view) {
                // Finishes the activity, then reports the click to the analytics tracker.
                WebViewActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Clearing the cache and using LOAD_NO_CACHE makes each page load come from the network.
        this.webView.clearCache(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setDatabaseEnabled(false);
        settings.setDatabasePath(this.getApplicationInfo().dataDir + LookupStrings.decode("0mpdbmtupsbhf"));
        settings.setGeolocationEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Reset before the clients are installed, so loading starts from state 0.
        this.loadState = 0;
        this.webView.setWebViewClient(new PageLoadClient(this));
        this.webView.setWebChromeClient(new ProgressTitleClient(this));
        WebView targetView = this.webView;
        String url = this.url;
        // The hook receives the same view and URL just before the real load.
        JSHookAop.loadUrl(targetView, url);
        targetView.loadUrl(url);

    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwards the new intent to push tracking; the WebView keeps its current page.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
