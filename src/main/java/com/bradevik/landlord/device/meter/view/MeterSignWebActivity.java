/*
 * Shows an agreement page in a WebView and, for the signable kinds, lets the user tick an agree
 * box and submit a signature to the server. The typeFrom extra picks the kind. In initWebView it
 * sets the toolbar title and whether the sign controls show; in submitSign it picks the endpoint.
 * initData2 reads the intent extras before initWebView, because the page load needs documentUrl
 * and the title depends on typeFrom. The sign button, wired through the view binding, calls
 * trySign, which checks the box before any request is sent. The WebView is paused, resumed and
 * destroyed along with the activity.
 */
package com.bradevik.landlord.device.meter.view;

import app.callback.LoadingObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.application.entity.BestProtocolInfo;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.ActivityWebViewClient;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.bill.ui.payment.PaymentBankVerifyActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.SignProtocolResp;

import java.util.Map;

@Route(path = "/deviceModule/meterSignAgreement")
public class MeterSignWebActivity extends BaseActivity {
    /**
     * Same value as REQUEST_CODE_APPLY_SUCCESS, so the result of the apply-success screen started
     * after a meter signature passes the check in onActivityResult.
     */
    private static final int REQUEST_CODE_SIGN = 801;

    public WebView webView;

    public BltToolbar toolbar;

    public CheckBox cbAgree;

    public BltTextView tvSign;

    public Space spacer;

    /**
     * The page to show, taken from the mDocumentUrl extra.
     */
    private String documentUrl;
    /**
     * The agreement kind, taken from the typeFrom extra; null or an unknown value falls to the
     * smart-meter branch in both initWebView and submitSign.
     */
    private String typeFrom;
    /**
     * Sent as agreement_type in the meter-agreement request; nothing in this class changes it.
     */
    private String agreementType = "1";
    private static final int REQUEST_CODE_APPLY_SUCCESS = 801;


    /**
     * The server id of the agreement, sent as protocol_id, rule_id or push_id depending on the
     * kind; it is empty when present extras lack the key.
     */
    private String protocolId;
    /**
     * The TYPE_ constants are the values compared against typeFrom.
     */
    public static final String TYPE_SHOW_CONTRACT = "showContract";
    //垫付协议
    public static final String TYPE_ADVANCE_PAY_PROTOCOL = "advance_pay_protocol";
    //退房规则协议
    public static final String TYPE_CHECK_OUT_PROTOCOL = "check_out_protocol";
    //统一签署协议
    public static final String TYPE_MULTIPLE_PROTOCOL = "Type_multiple_protocol";


    @Override
    public BasePresenterInterface createPresenter() {
        // There is no presenter; this activity makes its requests directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meter_signweb;
    }


    private void initWebView() {
        // Contract view is read only.
        if (!TextUtils.isEmpty(this.typeFrom) && TYPE_SHOW_CONTRACT.equals(this.typeFrom)) {
            // Hiding tvSign means trySign cannot be triggered for this kind, so it never reaches
            // submitSign's fallback branch.
            this.cbAgree.setVisibility(View.GONE);
            this.tvSign.setVisibility(View.GONE);
            this.toolbar.setCustomTitle("电子租约协议");
        } else if (TYPE_ADVANCE_PAY_PROTOCOL.equals(this.typeFrom)) {
            this.cbAgree.setVisibility(View.VISIBLE);
            this.tvSign.setVisibility(View.VISIBLE);
            this.toolbar.setCustomTitle("示例公司垫付协议");
        } else if (TYPE_CHECK_OUT_PROTOCOL.equals(this.typeFrom)) {
            this.cbAgree.setVisibility(View.VISIBLE);
            this.tvSign.setVisibility(View.VISIBLE);
            this.toolbar.setCustomTitle("退房规则");
        } else if (TYPE_MULTIPLE_PROTOCOL.equals(this.typeFrom)) {
            this.cbAgree.setVisibility(View.VISIBLE);
            this.tvSign.setVisibility(View.VISIBLE);
            this.toolbar.setCustomTitle("签署协议");
        } else {
            // Reached for null typeFrom and for any value not matched above.
            this.cbAgree.setVisibility(View.VISIBLE);
            this.tvSign.setVisibility(View.VISIBLE);
            this.toolbar.setCustomTitle("智能电表使用协议");
        }
        WebSettings settings = this.webView.getSettings();
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        // Both clients are installed before loadUrl so that the first load already goes through
        // them.
        this.webView.setWebViewClient(new ActivityWebViewClient(this, this.documentUrl, true));
        // 神策埋点钩子，随后才真正加载页面
        JSHookAop.loadUrl(this.webView, this.documentUrl);
        this.webView.loadUrl(this.documentUrl);
    }

    /**
     * Adds no protocol_id, so a screen started through this helper has an empty protocolId.
     */
    public static void launch(@NonNull Activity activity, String mDocumentUrl, String typeFrom) {
        Intent intent = new Intent(activity, MeterSignWebActivity.class);
        intent.putExtra("typeFrom", typeFrom);
        intent.putExtra("mDocumentUrl", mDocumentUrl);
        activity.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void readArguments(Bundle arguments) {
        // Null extras leave all three fields untouched, so typeFrom stays null and the smart-meter
        // branch is used.
        if (arguments != null) {
            // The current field value serves as the default, so a missing key keeps what the field
            // already holds.
            this.documentUrl = arguments.getString("mDocumentUrl", this.documentUrl);
            this.typeFrom = arguments.getString("typeFrom", this.typeFrom);
            this.protocolId = arguments.getString("protocol_id", "");
        }
    }

    public void trySign() {
        // With the box unchecked, a warning is shown and no request is sent.
        if (!this.cbAgree.isChecked()) {
            SnackbarHelper.showSnackbar(this, "请先阅读并同意以上协议", Prompt.WARNING);
        } else {
            submitSign();
        }
    }

    private void submitSign() {
        if (TYPE_ADVANCE_PAY_PROTOCOL.equals(this.typeFrom)) {//垫付协议
            // Sends protocolId as protocol_id; on success the screen closes without setting a
            // result.
            new BltRequest.RequestStarter(this).post("AdvancePaymentProtocol/signProtocol").param("protocol_id", this.protocolId).build().execute(new LoadingObserver<String>(this) {
                @Override
                public void onResultOk(String data) {
                    SnackbarHelper.showSnackbar(MeterSignWebActivity.this, "垫资协议确认成功", Prompt.SUCCESS);
                    MeterSignWebActivity.this.finish();
                }
            });
        } else if (TYPE_CHECK_OUT_PROTOCOL.equals(this.typeFrom)) {//退房规则协议
            // Same flow as above, but the id goes out as rule_id.
            new BltRequest.RequestStarter(this).post("AdvancePaymentProtocol/confirmRule").param("rule_id", this.protocolId).build().execute(new LoadingObserver<String>(this) {
                @Override
                public void onResultOk(String data) {
                    SnackbarHelper.showSnackbar(MeterSignWebActivity.this, "退房规则协议确认成功", Prompt.SUCCESS);
                    MeterSignWebActivity.this.finish();
                }
            });
        } else if (TYPE_MULTIPLE_PROTOCOL.equals(this.typeFrom)) {//签署协议
            // extParam carries the push id as a JSON string; for example, protocolId "p1" is sent
            // as {"push_id":"p1"}.
            Map<String, Object> map = new ArrayMap<>();
            map.put("push_id", this.protocolId);

            // protocol_type is fixed at 26. This request and the signElec request below are both
            // started at once, without waiting on each other.
            new BltRequest.RequestStarter(this).post("Agreement/createBestProtocol")
                    .paramInt("protocol_type", 26).param("extParam", GsonUtil.getGson().toJson(map))
                    .build().execute(new LoadingObserver<BestProtocolInfo>(this) {
                @Override
                public void onResultOk(BestProtocolInfo data) {
                    // Opens the returned web_url in the common web page only when data is non-null
                    // and the activity still exists; the page's result goes to onWebRouteResult.
                    if (data != null && getActivity() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", data.getWeb_url());
                        Router.getInstance().navigateForCallback("/common/web", bundle,
                                ((resultCode, data1) -> onWebRouteResult(resultCode, data1)));
                    }
                }
            });

                //签署
            new BltRequest.RequestStarter(this).post("ElectronicProtocolPush/signElec").param("push_id", this.protocolId).paramInt("entrance", 1).build().execute(new LoadingObserver<SignProtocolResp>(this) {
                @Override
                public void onResultOk(SignProtocolResp data) {
                    // A non-empty bind_card_type opens bank verification. It passes the card type
                    // and the backTag flag this screen was started with, which is false when
                    // absent.
                    if (!TextUtils.isEmpty(data.getBind_card_type())) {
                        Intent intent = new Intent(MeterSignWebActivity.this, PaymentBankVerifyActivity.class);
                        intent.putExtra("bankType", data.getBind_card_type());
                        intent.putExtra("backTag",MeterSignWebActivity.this.getIntent().getBooleanExtra("backTag",false));
                        MeterSignWebActivity.this.startActivity(intent);
                    }
                    SnackbarHelper.showSnackbar(MeterSignWebActivity.this, "签署协议成功", Prompt.SUCCESS);
                    // RESULT_OK is set and the screen finishes whether or not bank verification
                    // was opened.
                    MeterSignWebActivity.this.setResult(RESULT_OK);
                    MeterSignWebActivity.this.finish();
                }
            });
        } else {
            // Smart-meter fallback: on success it opens ApplySuccessActivity for a result instead
            // of finishing.
            new BltRequest.RequestStarter(this).post("Meter/signMeterAgreement").param("agreement_type", this.agreementType).build().execute(new LoadingObserver<String>(this) {
                @Override
                public void onResultOk(String data) {
                    Intent intent = new Intent(MeterSignWebActivity.this, ApplySuccessActivity.class);
                    MeterSignWebActivity.this.startActivityForResult(intent, REQUEST_CODE_APPLY_SUCCESS);
                }
            });
        }
    }

    // 网页返回结果无需处理
    private static void onWebRouteResult(int resultCode, Intent data) {
    }


    @Override
    public void initData2(Bundle savedInstanceState) {
        // The intent extras are read on every start, including after recreation.
        readArguments(getIntent().getExtras());
        initWebView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: ApplySuccessActivity, started with 801, returns RESULT_OK; the sign button then
        // shows the signed text and stops taking taps.
        if (REQUEST_CODE_SIGN == requestCode && resultCode == RESULT_OK) {
            this.tvSign.setText("已签署");
            this.tvSign.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        this.webView.destroy();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Pauses the page together with the activity; onResume resumes it in the same way.
        this.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        this.webView.onResume();
        super.onResume();
    }
}
