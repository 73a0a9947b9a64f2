/*
 * Shows a contract preview in a web view and lets the user sign it once the consent box is ticked.
 * Signing opens the sign URL directly, or, when isAuth is 0, first posts it to userAuth and opens
 * the URL returned. Closing that web page triggers a ContractPreview request, and
 * ContractPreviewCallback hides the sign area on code 5. The urlList names become clickable spans:
 * a .pdf link goes to an external viewer, anything else to CommonWebViewActivity.
 */
package com.bradevik.landlord.main.upgrade;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.entity.SignUpgradeAgreementResp;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.SignAuthResp;
import com.bradevik.landlord.utils.PdfViewerHelper;

import java.util.ArrayList;

/**
 * 签署升级租客协议页面，已签署时隐藏底部签署区域
 */
@Route(path = "/agreement/SignUpgradeAgreementActivity")
public class SignUpgradeAgreementActivity extends BltBaseActivity {
    @Arg("data")
    public SignUpgradeAgreementResp data;
    @Arg("has_sign")
    public boolean hasSign;
    public BltToolbar toolbar;
    public WebView webView;
    public TextView tvTips;
    public TextView tvAgreements;
    public BltTextView bltTvSign;
    public CheckBox cbAgree;
    public View llBottomContainer;


    public static void start(Activity activity, SignUpgradeAgreementResp data, boolean hasSign) {
        Intent intent = new Intent(activity, SignUpgradeAgreementActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("has_sign", hasSign);
        activity.startActivity(intent);
    }

    private void initWebView() {
        // The toolbar shows whatever title the loaded page reports, so it follows each page the
        // view navigates to.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setCustomTitle(title);
            }
        });
        webView.setWebViewClient(new ActivityWebViewClient(this));
        String previewUrl = data.getPreviewUrl();
        JSHookAop.loadUrl(webView, previewUrl);
        webView.loadUrl(previewUrl);
    }

    private void openWebPage(String signUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", signUrl);
        // navigateForCallback hands the result to onWebResult, which re-checks the signing state
        // whatever comes back.
        Router.getInstance().navigateForCallback("/common/web", bundle, this::onWebResult);
    }

    /**
     * Used only when isAuth is 0: the server takes the sign URL and answers with the URL to open
     * instead, and a not-OK reply gets the default LoadingObserver handling.
     */
    private void requestSign() {
        new BltRequest.RequestStarter(this)
                .post("Electronicprotocolpush/userAuth")
                .addParam("sign_url", data.getSignUrl())
                .build()
                .execute(new LoadingObserver<SignAuthResp>(this) {
                    @Override
                    public void onResultOk(SignAuthResp response) {
                        openWebPage(response.getUrl());
                    }
                });
    }

    /**
     * Both parameters are ignored; the signed state is always taken from a fresh ContractPreview
     * request, answered by ContractPreviewCallback.
     */
    private void onWebResult(int resultCode, Intent data) {
        new BltRequest.RequestStarter(this)
                .post("Electronicprotocolpush/ContractPreview")
                .build()
                .execute(new ContractPreviewCallback(this, this));
    }

    /**
     * Called from the generated binding for bltTvSign, behind a debouncing listener; any isAuth
     * value other than 0 counts as already authenticated.
     */
    public void onClick(View v) {
        if (v == bltTvSign) {
            if (!cbAgree.isChecked()) {
                AppUtils.showToastMessage("请先阅读并同意我们的协议");
                return;
            }

            if (data.getIsAuth() == 0) {
                // 去第三方 签署 前需要验证
                requestSign();
            } else {
                // 已验证 直接打开签署页面
                openWebPage(data.getSignUrl());
            }

        }
    }

    /**
     * Request code matched in onActivityResult to pick out a return from the external pdf viewer.
     */
    private static final int pdfRequestCode = 291;

    /**
     * Both click handlers do the same thing: the first is attached to the first agreement span,
     * the second to every later one.
     */
    @SensorsDataInstrumented
    private void onAgreementClick(SignUpgradeAgreementResp.UrlListResp urlListResp, View v) {
        openAgreement(urlListResp);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAgreementItemClick(SignUpgradeAgreementResp.UrlListResp urlListResp, View v) {
        openAgreement(urlListResp);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openAgreement(SignUpgradeAgreementResp.UrlListResp urlListResp) {
        // A null URL fails this check and goes to the web view branch; only a lowercase .pdf
        // suffix counts, so a link ending in .PDF also opens in CommonWebViewActivity.
        if (urlListResp.getUrl() != null && urlListResp.getUrl().endsWith(".pdf")) {
            Uri uri = Uri.parse(urlListResp.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // If no app can handle the intent, the catch falls back to the same dialog that
                // onActivityResult shows, whatever resultCode the viewer returns.
                startActivityForResult(intent, pdfRequestCode);
            } catch (ActivityNotFoundException e) {
                PdfViewerHelper.showOpenPdfDialog(this);
            }
        } else {
            CommonWebViewActivity.startActivity(this, urlListResp.getName(), urlListResp.getUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pdfRequestCode) {
            PdfViewerHelper.showOpenPdfDialog(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_upgrade_agreement);
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarColor(Color.WHITE);

        // With no data the layout stays as inflated: no page is loaded and no tips or agreement
        // text is set.
        if (data == null) {
            return;
        }

        if (hasSign) {
            tvTips.setVisibility(View.GONE);
            llBottomContainer.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            llBottomContainer.setVisibility(View.VISIBLE);
        }

        initWebView();
        tvTips.setText(data.getTextContent());

        ArrayList<SignUpgradeAgreementResp.UrlListResp> urlList = data.getUrlList();
        if (!AppUtils.isCollectionNotEmpty(urlList)) return;

        // Joins the names with 、 and then cuts the trailing separator: names A and B give A、B、 and
        // then A、B.
        StringBuilder sb = new StringBuilder();
        for (SignUpgradeAgreementResp.UrlListResp urlListResp : urlList) {
            sb.append(urlListResp.getName());
            sb.append("、");
        }

        RichTextHelper.RichText richText = RichTextHelper.from(this, sb.substring(0, sb.length() - 1));
        RichTextHelper.StyledSpan styledSpan = null;
        // Each name is appended again as its own span whose click listener opens that item; the
        // first span starts from richText and each later one chains from the previous span.
        for (SignUpgradeAgreementResp.UrlListResp urlListResp : urlList) {
            if (styledSpan == null) {
                styledSpan = richText.appendText(urlListResp.getName())
                        .setClickListener(v -> onAgreementClick(urlListResp, v));
            } else {
                styledSpan = ((RichTextHelper.StyledSpan) styledSpan.appendText(urlListResp.getName()))
                        .setClickListener(v -> onAgreementItemClick(urlListResp, v));
            }
        }

        // styledSpan is set only inside the loop, so this call needs urlList to hold at least one
        // item, which the early return above screens for.
        styledSpan.applyTo(tvAgreements);
    }
}
