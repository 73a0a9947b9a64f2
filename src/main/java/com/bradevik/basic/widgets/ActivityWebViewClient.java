package com.bradevik.basic.widgets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;

public class ActivityWebViewClient extends WebViewClient {
    /**
     * Being weak, this reference does not keep the activity from being garbage collected, so get()
     * may return null on any call.
     */
    private WeakReference<Activity> activityRef;
    private String signUrl;
    /**
     * Defaults to true, but the one-argument constructor sets it to false, and signUrl stays null
     * there.
     */
    private boolean injectEnabled = true;

    public ActivityWebViewClient(Activity activity) {
        injectEnabled = false;
        activityRef = new WeakReference<>(activity);
    }

    public ActivityWebViewClient(Activity activity, String signUrl) {
        activityRef = new WeakReference<>(activity);
        this.signUrl = signUrl;
    }

    public ActivityWebViewClient(Activity activity, String signUrl, boolean injectEnabled) {
        activityRef = new WeakReference<>(activity);
        this.signUrl = signUrl;
        this.injectEnabled = injectEnabled;
    }

    /**
     * Parses url with the intent: URI scheme and clears the component and selector, so only
     * implicit matching picks the target. It starts the intent only when resolveActivity finds a
     * default match. Returns true when the activity is already gone, so the URL counts as handled.
     * Returns false when nothing resolves or when parsing or the launch throws.
     */
    private boolean openExternalApp(String url) {
        try {
            Activity activity = activityRef.get();
            if (activity == null) {
                return true;
            }

            PackageManager packageManager = activity.getPackageManager();
            Intent appLaunchIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Do not let the page pick an explicit component inside this app
            appLaunchIntent.setComponent(null);
            appLaunchIntent.setSelector(null);
            if (packageManager.resolveActivity(appLaunchIntent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                return false;
            }

            activity.startActivity(appLaunchIntent);
            return true;
        } catch (Throwable ignore) {
        }

        return false;
    }

    public boolean getInjectEnabled() {
        return injectEnabled;
    }

    public void setInjectEnabled(boolean injectEnabled) {
        this.injectEnabled = injectEnabled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // equals is called on url, so a null signUrl never matches and no script runs.
        if (injectEnabled && url.equals(signUrl)) {
            // evaluateJavascript exists from KITKAT (API 19); older versions run the same
            // statement as a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript("document.getElementsByClassName('fddh5-sign-bg')[0].style.bottom=0", ActivityWebViewClient::onJsResult);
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

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Returns true even if the launch throws, so the WebView never tries to load this scheme
        // itself.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                Activity activity = activityRef.get();
                Intent wechatIntent = new Intent();
                wechatIntent.setAction(Intent.ACTION_VIEW);
                wechatIntent.setData(Uri.parse(url));
                activity.startActivity(wechatIntent);
            } catch (Throwable ignore) {
            }
            return true;
        }

        if (url.startsWith("alipays://")) {
            if (openExternalApp(url)) {
                return true;
            }
        }

        // The dialer is opened and the URL is consumed so the WebView does not load it.
        if (url.startsWith("tel://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityRef.get().startActivity(intent);
            } catch (Exception ignore) {
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The value the injected script returns is ignored.
     */
    private static void onJsResult(String jsResult) {
    }
}
