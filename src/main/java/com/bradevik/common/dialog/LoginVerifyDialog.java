/*
 * Shows a verification web page in a dialog and reports the result. Callers construct it with a
 * URL, which goes into the arguments, set a VerifyListener and call show. onCreate reads the URL
 * back, onCreateDialog builds the WebView that loads it, and onResume sizes the window. The page
 * answers through a JavaScript prompt: the chrome client parses the prompt message as JSON, hands
 * ticket and randstr to the listener when ret is 0, and closes the dialog.
 */
package com.bradevik.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.widgets.LollipopFixedWebView;
import com.bradevik.common.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginVerifyDialog extends DialogFragment {
    /**
     * Set in onAttach and used to build the dialog and the WebView and to measure the screen, so
     * it is null until the fragment is attached.
     */
    private Context context;
    /**
     * Filled in onCreate, which runs before onCreateDialog loads it into the WebView.
     */
    private String url;

    private VerifyListener listener;

    /**
     * Used by the system when it restores the dialog; the URL comes back from the arguments.
     */
    public LoginVerifyDialog() {
    }

    /**
     * The URL is kept in the arguments so that it survives recreation through the no-argument
     * constructor.
     */
    public LoginVerifyDialog(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments bundle was set.
        url = requireArguments().getString("url");
        // A restored dialog has lost the listener its opener set, so its ticket would go nowhere:
        // it closes, and the user asks for the code again.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    public void setVerifyListener(VerifyListener listener) {
        this.listener = listener;
    }

    public interface VerifyListener {
        void onVerifySucc(String ticket, String randStr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        // Both attach overloads store the same field, so the context is set whichever one the
        // framework calls.
        super.onAttach(activity);
        this.context = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.alertView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The WebView is created and starts loading here, which relies on onCreate having already
        // set url.
        dialog.setContentView(createWebView());
        return dialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // getDialog is dereferenced without a null check, and only the window is checked.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width and height both come from the screen width, which makes the window square. For
            // example, on a 1080 px wide screen both are (int)(1080 * 0.8) = 864 px. The cast
            // needs the attached context to be an Activity.
            params.width = (int) (getScreenWidth((Activity) context) * 0.8);
            params.height = (int) (getScreenWidth((Activity) context) * 0.8);
            params.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(params);
            // A ColorDrawable created without a color draws nothing, so only the page's own
            // content is visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void show(FragmentManager manager) {
        try {
            // Any exception from show is dropped silently.
            super.show(manager, "LoginVerifyDialogFragment");
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        WebView webView = new LollipopFixedWebView(context);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call prompt(), which is the only channel back to
        // this dialog.
        settings.setJavaScriptEnabled(true);
        // With no caching, each load fetches the page fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // An HTTPS page may not load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebChromeClient(chromeClient);
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
        return webView;
    }

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            try {
                JSONObject json = new JSONObject(message);
                if (json.optInt("ret") == 0) {//请求验证成功，返回ticket和randstr
                    String ticket = json.optString("ticket");
                    String randStr = json.optString("randstr");
                    if (listener != null) {
                        listener.onVerifySucc(ticket, randStr);
                    }
                }

                // The dialog closes after any message that parses as JSON, whether or not
                // verification succeeded; a message that is not JSON leaves it open.
                dismissAllowingStateLoss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cancelling the result and returning true means no native prompt box appears, and the
            // page's prompt() call receives null.
            result.cancel();
            return true;
        }
    };

    private int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the width in pixels of the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
