/*
 * Shows an agreement preview page in a WebView and lets the user sign once a consent checkbox is
 * ticked. The SignDiscountResp argument, delivered under the key "data", drives everything. Its
 * preview URL is loaded on create, and its list of named URLs becomes clickable links under the
 * page. Its sign URL is opened when the user signs. Signing opens a shared web route for a result;
 * when that route reports back, the activity returns RESULT_OK and closes. Views are bound by the
 * view binding, which also wires the sign button to onSignClicked.
 */
package com.bradevik.zaltanor.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.entity.SignDiscountResp;
import com.bradevik.zaltanor.R;

@Route(path = "/zaltaNorModule/sign")
public class SignZaltaNorAgreementActivity extends BltBaseActivity {

    /**
     * Filled from the launching bundle. When it is null, no page is loaded and signing does
     * nothing.
     */
    @Arg(value = "data")
    public SignDiscountResp signDiscountResp;

    public BltToolbar toolbar;
    public WebView webView;
    public TextView tvTips;
    public CheckBox cbAgree;
    public TextView tvAgreements;
    public BltTextView bltTvSign;
    public LinearLayout llBottomContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_rent_well_agreement);
        // Binding must follow setContentView, since the required view lookups search the layout
        // that was just set.
        ButterKnife.bind(this);

        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        if (signDiscountResp != null) {
            // The toolbar title follows the title of whatever page the WebView loads.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    toolbar.setCustomTitle(title);
                }
            });

            webView.setWebViewClient(new ActivityWebViewClient(this));
            String previewUrl = signDiscountResp.getPreviewUrl();
            // Lets the analytics SDK hook the page before it is loaded
            JSHookAop.loadUrl(webView, previewUrl);
            webView.loadUrl(previewUrl);
            // Links are built only for a non-empty list, and setupAgreementLinks relies on that
            // when it trims its separator.
            if (AppUtils.isNotEmpty(signDiscountResp.getUrlList()))
                setupAgreementLinks();
        }
    }

    public void onSignClicked() {
        // Without consent, a toast asks the user to agree first and nothing is opened.
        if (!cbAgree.isChecked()) {
            AppUtils.showToast("请先阅读并同意我们的协议");
            return;
        }
        if (signDiscountResp != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", signDiscountResp.getSignUrl());

            // The callback ignores requestCode and data, so any return from the web route counts
            // as success.
            Router.getInstance().navigateForCallback("/common/web", bundle,
                    (requestCode, data) -> {
                        setResult(RESULT_OK);
                        finish();
                    });
        }
    }


    /**
     * Builds one clickable span per agreement name in tvAgreements. Each span opens the shared web
     * route, passing that item's URL and using its name as the title.
     */
    private void setupAgreementLinks() {
        // For names "A" and "B", the builder holds "A、B、" and the trimmed text is "A、B". An empty
        // list would make the end index -1 and throw.
        StringBuilder sb = new StringBuilder();
        for (SignDiscountResp.UrlListResp item : signDiscountResp.getUrlList())
            sb.append(item.getName()).append("、");
        // Drop the trailing separator
        RichTextHelper.RichText richText = RichTextHelper.create(this,
                sb.substring(0, sb.length() - 1));

        RichTextHelper.SpanBuilderBase base = null;
        // The first span is started on the rich text and each later one is chained from the
        // previous, so spans follow list order. Each lambda captures its own loop item.
        for (SignDiscountResp.UrlListResp item : signDiscountResp.getUrlList()) {
            if (base == null)
                base = richText.span(item.getName())
                        .onClick(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            bundle.putString("title", item.getName());
                            Router.getInstance().navigateWithBundle("/common/web", bundle);
                            // The click is also reported to the analytics SDK as a view click.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
            else
                base = ((RichTextHelper.StyledSpan) base.nextSpan(item.getName()))
                        .onClick(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getUrl());
                            bundle.putString("title", item.getName());
                            Router.getInstance().navigateWithBundle("/common/web", bundle);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });

        }
        // into applies the whole span chain to the text view. base stays null only for an empty
        // list.
        if (base != null) base.into(tvAgreements);
    }
}
