/*
 * Shows an agreement page in a custom dialog. A WebView displays the page at url, a close icon
 * dismisses the dialog, and an agree button calls the registered onAgreeClickListener without
 * dismissing. Call setUrl and setOnAgreeClickListener before the dialog is created, because
 * onCreateDialog reads url once and loads it only at that point. onDestroyView destroys the
 * WebView, and onResume resizes the window on every resume. onHiddenChanged, onPause,
 * onViewCreated and setUserVisibleHint call super and then report the event to the Sensors Data
 * fragment tracker.
 */
package com.bradevik.basic.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

/**
 * 协议确认弹窗
 **/
public class AgreeTreatyDialogFragment extends DialogFragment {

    private ImageView closeImage;
    private Button agreeButton;
    /**
     * Set by setOnAgreeClickListener; while it is null, the agree button only records the click
     * for tracking.
     */
    private onAgreeClickListener agreeClickListener;
    private WebView contractWebView;
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists does not reload the
     * page.
     */
    private String url;

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // The dialog stays open; the listener decides whether to dismiss it.
        if (agreeClickListener != null)
            agreeClickListener.onAgreeOnClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getUrl() {
        return url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built by hand rather than from a fragment view, so every view below is
        // looked up on the dialog right after setContentView.
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_agree_treaty);
        closeImage = dialog.findViewById(R.id.iv_close);
        agreeButton = dialog.findViewById(R.id.btn_Agreement);
        closeImage.setOnClickListener(view -> onCloseClick(view));
        agreeButton.setOnClickListener(view -> onAgreeClick(view));
        contractWebView = dialog.findViewById(R.id.wb_contract);
        contractWebView.getSettings().setSavePassword(false);
        // Removes these named JavaScript interfaces from the WebView before JavaScript is switched
        // on below.
        contractWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        contractWebView.removeJavascriptInterface("accessibility");
        contractWebView.removeJavascriptInterface("accessibilityTraversal");
        contractWebView.getSettings().setJavaScriptEnabled(true);
        contractWebView.getSettings().setAllowFileAccess(true);
        //证书校验失败时取消加载
        contractWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, HTTP resources inside an HTTPS page are never loaded; older versions
            // skip this setting.
            contractWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // A null or empty url leaves the WebView blank; otherwise JSHookAop.loadUrl receives the
        // same WebView and url before loadUrl itself is called.
        if (!TextUtils.isEmpty(url)) {
            JSHookAop.loadUrl(contractWebView, url);
            contractWebView.loadUrl(url);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The null check and the reset to null make a second call do nothing; any exception
            // thrown while tearing down the WebView is only printed.
            if (contractWebView != null) {
                contractWebView.removeAllViews();
                contractWebView.destroy();
                contractWebView = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // Sets the window to 90% of the screen width and wraps its height; a 1080 px wide screen
        // gives (int)(1080 × 0.9) = 972 px.
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (width * 0.9f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    //注册监听
    public void setOnAgreeClickListener(onAgreeClickListener listener) {
        this.agreeClickListener = listener;
    }
    //创建监听接口
    public interface onAgreeClickListener{
        void onAgreeOnClick();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
}
