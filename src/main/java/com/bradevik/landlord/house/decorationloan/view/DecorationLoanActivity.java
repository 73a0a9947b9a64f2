/*
 * Hosts the decoration loan page. On start it reads the company and user ids from preferences and
 * the entry point from the intent extras, then asks the presenter for the page data. The returned
 * URL loads into a WebView that has JavaScript on, saved passwords off, mixed content blocked and
 * SSL errors cancelled. The presenter's success callback and its code-1 callback both show the
 * repayment audit dialog. The repayment icon opens DecorationRepaymentActivity with entrance 101,
 * and onDestroy detaches and destroys the WebView.
 */
package com.bradevik.landlord.house.decorationloan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.RepaymentAuditDialogFragment;
import com.bradevik.landlord.entity.Decoration;
import com.bradevik.landlord.house.decorationloan.presenter.DecorationLoanPresenter;
import com.bradevik.landlord.house.decorationloan.presenter.impl.DecorationLoanPresenterImpl;
import com.bradevik.landlord.house.decorationloan.view.interfaces.IDecorationLoanView;

@Route(path = "/financeModule/decorationLoanMain")
public class DecorationLoanActivity extends BaseActivity<DecorationLoanPresenter> implements IDecorationLoanView {
    /**
     * The view fields are public because the view binding assigns them directly.
     */
    public BltToolbar toolbar;
    public WebView webView;
    public ImageView ivRepayment;
    /**
     * Stays 0 when the intent has no extras, and bundle.getInt also returns 0 for a missing
     * "entrance" key.
     */
    private int entrance;
    private String coId;
    private String landUserId;
    private String extra;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setSavePassword(false);
        // These names are removed before JavaScript is enabled, so page scripts cannot reach any
        // object registered under them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel aborts the load on any certificate error instead of proceeding with it.
                handler.cancel();
            }
        });
        // setMixedContentMode only exists from API 21, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Connects the Sensors analytics SDK to this WebView so page scripts can report through
        // it.
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    @Override
    public void applySuccess() {
        new RepaymentAuditDialogFragment().show(getFragmentManager(), "repaymentAuditDialogFragment");
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        coId = AppPreferences.getCoId();
        landUserId = AppPreferences.getBltUserId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entrance = bundle.getInt("entrance");
        }
        // The request goes out before initWebView runs. The URL only reaches the WebView later,
        // through showDecoration.
        presenter.getDecoration(coId, landUserId, entrance);
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decoration_loan;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and its history and child
            // views are cleared. Nulling the field makes a repeat call skip this block.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public DecorationLoanPresenter createPresenter() {
        return new DecorationLoanPresenterImpl(this, this);
    }

    @Override
    public void showDecoration(Decoration decoration) {
        String decoration_url = decoration.getDecoration_url();
        // The same URL is handed both to the Sensors hook and to the WebView's own loadUrl.
        JSHookAop.loadUrl(webView, decoration_url);
        webView.loadUrl(decoration_url);
    }

    @Override
    public void submitted() {
        new RepaymentAuditDialogFragment().show(getFragmentManager(), "repaymentAuditDialogFragment");
    }

    @Override
    public void retryLoading() {
        // Repeats the initial fetch, using the ids and entrance captured in initData2.
        presenter.getDecoration(coId, landUserId, entrance);

    }

    public void openRepayment() {
        Intent intent = new Intent(this, DecorationRepaymentActivity.class);
        intent.putExtra("land_user_id", AppPreferences.getBltUserId());
        intent.putExtra("coId", AppPreferences.getCoId());
        // The repayment screen uses 101 for its list request and passes it on to payment history.
        // Its bill detail launch uses 102 instead.
        intent.putExtra("entrance", 101);
        startActivity(intent);
    }

}
