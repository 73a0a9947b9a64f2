/*
 * Shows an agreement page from a caller-supplied URL inside a WebView, in a dialog 0.9 of the
 * screen width, with an agree button and a close icon. setUrl must be called before the dialog is
 * created, because onCreateDialog reads url once to start loading; with no URL the WebView stays
 * blank. ButterKnife.bind in onCreateDialog assigns the views and routes both taps to
 * onViewClicked. onDestroyView destroys the WebView and releases those bindings.
 */
package com.bradevik.landlord.base.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class AgreementDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    public WebView webView;
    public Button agreeButton;
    public ImageView closeView;

    private onAgreeClickListener agreeListener;
    private String url;

    /**
     * Agree only notifies the listener and leaves the dialog open, while the close icon dismisses
     * it; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Agreement:
                if (null != agreeListener) {
                    agreeListener.onAgreeOnClick();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setAgreeListener(onAgreeClickListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_agreement);
        // Binding must come before the settings below, because it is what assigns webView,
        // agreeButton and closeView.
        unbinder = ButterKnife.bind(this, dialog);

        webView.getSettings().setSavePassword(false);
        //填补webView-XSS漏洞，不添加，您的程序容易受到XSS攻击
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        // Any certificate error cancels the request, so a page with an invalid certificate does
        // not load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

        // Mixed content mode exists from API 21; on that level and above, HTTP resources inside an
        // HTTPS page are blocked.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (!TextUtils.isEmpty(url)) {
            // The same URL string goes to the tracking hook and then to the WebView.
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The WebView is torn down before unbinding; any exception from it is printed and does
            // not stop the unbind below, which throws if run twice for one bind.
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();

        // Sized on every resume: width is the screen width times 0.9, truncated, so a 1000 px
        // screen gives 900 px; height wraps the content.
        DisplayMetrics dm = AppUtils.getDisplayMetrics(getActivity());
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.9f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Fired only by the agree button; it takes no arguments.
     */
    public interface onAgreeClickListener {
        void onAgreeOnClick();
    }

}
