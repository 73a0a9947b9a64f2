/*
 * Shows an agreement page in a web view. Depending on displayType it offers either a go-sign
 * button or a toolbar text menu, and both lead to the same ContractPreview request. An OK reply
 * opens SignUpgradeAgreementActivity unsigned and closes this page. Code 5 either opens the
 * preview pdf in an external viewer or opens the sign page marked signed. Other not-OK codes get
 * the inherited handling.
 */
package com.bradevik.landlord.main.upgrade;

import app.callback.LoadingObserver;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.SignUpgradeAgreementResp;
import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.PdfViewerHelper;
import response.BltResponse;

/**
 * 升级租客协议展示页面
 */
public class UpgradeShowActivity extends BltBaseActivity {
    public WebView webView;
    public BltTextView bltTvGoSign;
    public BltToolbar toolbar;
    /**
     * Keys match the extras written in start and the ones read by
     * UpgradeShowActivityBundleInjector; displayType 1 selects the go-sign button layout.
     */
    @Arg("url")
    public String url;

    @Arg("display_type")
    public int displayType;

    public static void start(Context context, String url, int displayType) {
        Intent intent = new Intent(context, UpgradeShowActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("display_type", displayType);
        context.startActivity(intent);
    }

    /**
     * Queries the signing state, then closes this page in favour of the next one (a pdf viewer
     * opened for its result leaves it open).
     */
    public void onClick(View v) {
        if(v == bltTvGoSign){
            new BltRequest.RequestStarter(this)
                    .post("Electronicprotocolpush/ContractPreview")
                    .build()
                    .execute(new LoadingObserver<SignUpgradeAgreementResp>(this) {
                        @Override
                        public void onResultOk(SignUpgradeAgreementResp response) {
                            // 协议未签署
                            SignUpgradeAgreementActivity.start(UpgradeShowActivity.this, response, false);
                            // Finishing here means that going back from the sign page skips this
                            // one.
                            UpgradeShowActivity.this.finish();
                        }

                        @Override
                        public void onResultNotOk(BltResponse<SignUpgradeAgreementResp> response) {
                            if (response.getCode() == 5) {
                                // 签署完成
                                String previewUrl = response.getData().getPreviewUrl();
                                // A ".pdf" preview opens in an external viewer, and this page
                                // stays for its result. Anything else opens the sign page with
                                // hasSign set to true, which hides the sign area.
                                if (previewUrl != null && previewUrl.endsWith(".pdf")) {
                                    Uri uri = Uri.parse(response.getData().getPreviewUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // When getActivity returns null, nothing is opened and this
                                    // page stays as it is.
                                    if (getActivity() != null) {
                                        try {
                                            // The result comes back under REQUEST_PDF, which this
                                            // class's onActivityResult answers with the open-pdf
                                            // dialog when it receives it.
                                            getActivity().startActivityForResult(intent, REQUEST_PDF);
                                        } catch (ActivityNotFoundException e) {
                                            PdfViewerHelper.showOpenPdfDialog(UpgradeShowActivity.this);
                                            return;
                                        }
                                    }
                                } else {
                                    SignUpgradeAgreementActivity.start(getActivity(), response.getData(), true);
                                    UpgradeShowActivity.this.finish();
                                }
                            } else {
                                // Other not-OK codes fall back to the LoadingObserver's own
                                // handling, unlike ContractPreviewCallback, which shows the
                                // message itself.
                                super.onResultNotOk(response);
                            }
                        }
                    });
        }
    }

    /**
     * Both arguments are ignored; passing bltTvGoSign makes the identity check in onClick pass, so
     * the menu triggers the same request even while the button is hidden.
     */
    private void onMenuClick(View v, int index) {
        onClick(bltTvGoSign);
    }

    /**
     * Shares the value 291 with SignUpgradeAgreementActivity, but each activity checks it only in
     * its own onActivityResult.
     */
    private static final int REQUEST_PDF = 291;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shown whatever resultCode the viewer returned.
        if (requestCode == REQUEST_PDF) {
            PdfViewerHelper.showOpenPdfDialog(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_show);
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarColor(Color.WHITE);

        // The toolbar title follows the title each loaded page reports.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setCustomTitle(title);
            }
        });

        // The third argument is true only when url is non-null and contains the given host string.
        webView.setWebViewClient(new ActivityWebViewClient(this, url, url != null && url.contains("fadada.com")));
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);


        // Only displayType 1 shows the button; every other value hides it and adds the menu
        // instead, including the default 0 when the extra is absent.
        if (displayType == 1) {
            bltTvGoSign.setVisibility(View.VISIBLE);
            toolbar.clearMenus();
        } else {
            bltTvGoSign.setVisibility(View.GONE);
            toolbar.clearMenus();
            toolbar.addMenuText("查看协议");
            toolbar.setMenuClickListener(this::onMenuClick);
        }
    }
}
