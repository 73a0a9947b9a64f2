/*
 * Renders the agreement detail screen: binds the layout's views, shows the title in the toolbar,
 * loads the agreement page in a WebView and toggles the bottom sign area. The WebView follows the
 * activity's lifecycle through onResume, onPause and onDestroy. Tapping the agree button asks the
 * presenter to sign only when the checkbox is ticked; otherwise it shows a warning.
 */
package com.bradevik.application.agreement.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.application.R;
import com.bradevik.application.entity.AgreementsContract;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

public class AgreementDetailViewImpl extends AgreementsContract.AgreementDetailViw {

    public BltToolbar toolbar;
    public CheckBox agreeCheckBox;
    public BltTextView agreeButton;
    public LinearLayout bottomContainer;
    public WebView webView;

    /**
     * Used in init to tint the status bar white, matching the white window background the activity
     * sets.
     */
    private BltStatusBarManager statusBarManager;

    public AgreementDetailViewImpl(Activity activity, AgreementsContract.AgreementDetailPresenter presenter, BltStatusBarManager statusBarManager) {
        super(activity, presenter);
        this.statusBarManager = statusBarManager;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_agreement_detail;
    }

    @Override
    public void init() {
        // The activity calls setContentView before init, so the toolbar, checkbox, button,
        // container and WebView can be found and filled in here.
        ButterKnife.bind(this, getContentView());
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void setTitleText(String titleText) {
        if (toolbar != null) {
            toolbar.setCustomTitle(titleText);
            toolbar.setTitleTextColor(getColor(R.color.color_text_black));
        }
    }

    @Override
    public void loadUrl(Activity activity, String url) {
        // An empty or null URL skips all setup, leaving the WebView blank and without its clients.
        if (!TextUtils.isEmpty(url)) {
            WebSettings settings = webView.getSettings();
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new ActivityWebViewClient(getActivity(), url, true));
            WebView webView = this.webView;
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void setShowSignButton(boolean showSignButton) {
        // GONE rather than INVISIBLE, so the hidden sign area takes up no layout space.
        bottomContainer.setVisibility(showSignButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed along with the screen and must not be used after this.
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the WebView restart and halt its work as the screen is
        // shown and hidden.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    public void onClick(View v) {
        // Only the agree button is routed here, through the click listener set up in
        // AgreementDetailViewImpl_ViewBinding.
        if (v.getId() == R.id.blt_tv_agree) {
            // 同意签署协议
            if (agreeCheckBox.isChecked()) {
                mPresenter.signAgreement();
            } else {
                showWarningMessage("请先阅读并同意《租赁权转移协议》");
            }
        }
    }
}
