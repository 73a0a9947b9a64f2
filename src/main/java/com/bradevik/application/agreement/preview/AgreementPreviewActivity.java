/*
 * Shows an agreement before signing: a WebView loads the preview page from the injected
 * BestProtocolInfo, a flex row lists one tappable link per protocol item, and a checkbox controls
 * whether the sign button is enabled. onCreate must inflate the layout and let ButterKnife's
 * generated binding fill the public view fields before setupViews and initWebView use them. The
 * binding routes sign-button taps to onClick, which opens the sign URL in the shared "/common/web"
 * route and then closes this screen. The @Arg fields data and title are filled by the generated
 * bundle injector, and both setup methods skip their data-driven work when data is null.
 */
package com.bradevik.application.agreement.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.application.R;
import com.bradevik.application.entity.BestProtocolInfo;
import com.bradevik.application.entity.BestProtocolRuleItem;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;

/**
 * ARouter opens this screen by this path, so callers must use the same string.
 */
@Route(path = "/applicationModule/agreementPreview")
public class AgreementPreviewActivity extends BltBaseActivity implements View.OnClickListener {

    /**
     * The view fields are public because the generated _ViewBinding class assigns them directly,
     * and it sets them back to null on unbind.
     */
    public BltToolbar toolbar;

    public ProgressBar progressBar;

    public WebView webView;

    public CheckBox agreeCheckBox;

    public BltTextView signButton;

    public FlexboxLayout protocolLayout;

    /**
     * This supplies the preview URL, the sign URL and the protocol list; setupViews and
     * initWebView check it for null before reading it.
     */
    @Arg("data")
    public BestProtocolInfo data;

    /**
     * When this is non-empty it is the first toolbar title, but onReceivedTitle later replaces it
     * with the loaded page's title.
     */
    @Arg("title")
    public String title;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The background library must be injected before the layout is inflated, so this runs
        // ahead of super.onCreate and setContentView.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_preview);
        // Binding must follow setContentView because it looks the views up in the inflated
        // hierarchy, and the two setup calls below need the bound fields.
        ButterKnife.bind(this);
        setupViews();
        initWebView();
    }

    private void setupViews() {
        new BltStatusBarManager(this).applyPaddingToViews(toolbar);
        if (!TextUtils.isEmpty(title)) {
            this.toolbar.setCustomTitle(title);
        }

        // Until the first checked change, the sign button keeps whatever enabled state and colour
        // the layout gives it.
        this.agreeCheckBox.setOnCheckedChangeListener(this::onAgreeChanged);

        // 动态添加协议
        if (data != null && AppUtils.isListNotEmpty(data.getUrl_list())) {
            // 默认文案
             LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // dpToPx turns the 3dp start margin into pixels, so on a density-2.0 screen the label
            // gets a 6px margin.
            params.setMarginStart(dpToPx(this, 3));
            TextView protocolTv = new TextView(this);
            protocolTv.setLayoutParams(params);
            protocolTv.setText("我已阅读并同意");
            protocolTv.setGravity(Gravity.CENTER);
            protocolTv.setTextColor(getResources().getColor(R.color.grey_5a5c5d));
            protocolTv.setTextSize(14);
            protocolLayout.addView(protocolTv);
            // 动态协议
            for (final BestProtocolRuleItem item : data.getUrl_list()) {
                 LinearLayout.LayoutParams tempParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                 TextView tv = new TextView(this);
                tv.setLayoutParams(tempParams);
                // A null or empty name gives an empty view that still has the click listener.
                if (TextUtils.isEmpty(item.getName())) {
                    tv.setText("");
                } else {
                    tv.setText(item.getName());
                }
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.blue_4e8cee));
                tv.setTextSize(14);
                // The lambda captures this loop's item, so each link opens its own URL.
                tv.setOnClickListener(v -> openProtocol(item, v));
                protocolLayout.addView(tv);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registers this WebView with the Sensors Data SDK before any page is loaded.
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the WebView draws with a software layer instead of hardware
            // acceleration.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress passes 90, so it disappears before 100 arrives: a
                // value of 90 still shows it, and 91 hides it.
                if (newProgress <= 90) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every page title the WebView reports overwrites the toolbar title, including one
                // set from the title argument.
                toolbar.setCustomTitle(title);
            }
        });

        if (this.data != null && !TextUtils.isEmpty(this.data.getPreview_url())) {
            WebView webView = this.webView;
            String previewUrl = this.data.getPreview_url();
            // The URL is passed to the Sensors Data JS hook before the WebView is told to load it.
            JSHookAop.loadUrl(webView, previewUrl);
            webView.loadUrl(previewUrl);
        }
    }

    @SensorsDataInstrumented
    private void onAgreeChanged(CompoundButton buttonView, boolean checked) {
        this.agreeCheckBox.setButtonDrawable(getResources().getDrawable(checked ?
                R.drawable.ic_sign_checked : R.drawable.ic_sign_unchecked));
        this.signButton.setEnabled(checked);
        signButton.setSolidColor(getResources().getColor(checked ? R.color.color_text_blue_pressed : R.color.color_cccccc));
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private static void openProtocol(BestProtocolRuleItem item, View view) {
        if (!TextUtils.isEmpty(item.getUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getUrl());
            Router.getInstance().navigateWithBundle("/common/web", bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 2.75 gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * density + 0.5f);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.blt_tv_agree) {
            if (!TextUtils.isEmpty(this.data.getSign_url())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", this.data.getSign_url());
                bundle.putString("from", "agreement_sign");
                Router.getInstance().navigateWithBundle("/common/web", bundle);
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
