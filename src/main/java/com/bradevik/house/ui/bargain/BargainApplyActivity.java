/*
 * Shows a web page in a full-screen WebView with a toolbar and an apply button, and drives the
 * first step of signing a bargain agreement. Opened through launch or the route path, it reads a
 * page URL and a has-signed flag, binds its views through ButterKnife, loads the page and mirrors
 * each page title into the toolbar. Tapping the apply button calls applyBargain. For an
 * already-signed user, that opens the house list. Otherwise it asks the server to create an
 * agreement and opens SignBargainAgreementDialog with the returned view URL.
 */
package com.bradevik.house.ui.bargain;

import app.callback.LoadingObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;
import com.bradevik.house.entity.CreateBargainProtocolResp;
import com.bradevik.house.ui.list.HouseListActivity;
import response.BltResponse;

@Route(path = "/houseModule/noBargain")
public class BargainApplyActivity extends BltBaseActivity {
    /**
     * Assigned by BargainApplyActivity_ViewBinding during ButterKnife.bind in onCreate and set
     * back to null by its unbind, so they are null outside that window.
     */
    public BltToolbar toolbar;
    public WebView webView;
    public BltTextView bltTvApplyJoin;

    @Arg("url")
    public String backgroundUrl;
    @Arg("has_sign")
    public boolean hasSign;

    /**
     * A false hasSign sends a later applyBargain to the server request, while true makes it
     * redirect to the house list.
     */
    public static void launch(Context context, String url, boolean hasSign) {
        Intent intent = new Intent(context, BargainApplyActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("has_sign", hasSign);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_apply);
        // Must follow setContentView, since the binding looks up views in the already inflated
        // window.
        ButterKnife.bind(this);

        BltStatusBarManager bltStatusBarManager = new BltStatusBarManager(this);
        // The ARGB value 0xffffffff is opaque white.
        bltStatusBarManager.setStatusBarTintColor(0xffffffff);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JSHookAop.loadUrl(view,url);
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setCustomTitle(title);
            }
        });
        // Runs after both clients are set so the first page's title and links already go through
        // them.
        loadWebContent();

    }

    private void loadWebContent() {
        JSHookAop.loadUrl(webView,backgroundUrl);
        webView.loadUrl(backgroundUrl);
    }

    public void applyBargain() {
        // This activity stays open after the redirect; only the toast and the house-list start
        // happen.
        if (hasSign) {
            AppUtils.showToastMessage("您已经签署过了哦~");
            HouseListActivity.startWithStatus(this, 0, 13);
            return;
        }
        new BltRequest.RequestStarter(this)
                .post("Landlord/createBargainProtocol")
                .setEntrance(1).build().execute(new LoadingObserver<CreateBargainProtocolResp>(this) {
            @Override
            public void onResultOk(CreateBargainProtocolResp response) {
                // A null body or empty view URL stops here with a toast, so the dialog never opens
                // without a page to show.
                if (response == null || TextUtils.isEmpty(response.getViewUrl())) {
                    AppUtils.showToastMessage("合同链接居然是空值");
                    return;
                }
                // Entrance 1 matches the value sent with the create request above, and the dialog
                // sends it again when signing.
                SignBargainAgreementDialog.newInstance(response.getViewUrl(), 1)
                        .show(BargainApplyActivity.this.getSupportFragmentManager());
            }

            @Override
            public void onResultNotOk(BltResponse<CreateBargainProtocolResp> response) {
                // -1024: this account may not sign the agreement
                if (response != null && response.getCode() == -1024) {
                    BargainApplyActivity.this.showMessageDialog(BargainApplyActivity.this.getString(R.string.tips),
                            BargainApplyActivity.this.getString(R.string.tips_cannot_sign));
                } else {
                    // Any other failure, or a null response, falls back to LoadingObserver's
                    // default handling.
                    super.onResultNotOk(response);
                }
            }
        });
    }

}
