/*
 * Shows a protocol page in a WebView with links to any additional agreements, and keeps the user
 * here until they agree. Back presses are ignored, and the only exit is a successful readProtocol
 * call. The confirm button stays disabled until the countdown has finished, which sets agreed, and
 * the checkbox is checked. startCountdown and onCheckChanged each check this pair again when their
 * side changes.
 */
package com.bradevik.landlord.common.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.callback.LoadingObserver;
import observer.DebounceObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.PrivateAggrementEntity;

import api.params.RxLifecycleUtils;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PrivateAgreementActivity extends BltBaseActivity {

    @BindView(R.id.agreement_construct)
    public FlexboxLayout agreementContainer;

    @BindView(R.id.checkbox)
    public CheckedTextView checkBox;

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.confirm)
    public BltTextView confirmButton;

    @Arg("data")
    public PrivateAggrementEntity data;

    /**
     * 默认时间
     */
    private int countdownSeconds = 15;

    /**
     * Set only when the countdown completes; onCheckChanged requires it before enabling confirm.
     */
    private boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_agreement);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Back is swallowed so the agreement cannot be dismissed without confirming.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    private void initData() {
        if (data == null) {
            return;
        }

        startCountdown(data);
        // 加载链接的url地址
        if (AppUtils.isStringValid(data.getProtocolUrl())) {
            JSHookAop.loadUrl(webView, data.getProtocolUrl());
            webView.loadUrl(data.getProtocolUrl());
        }

        // 有附加的协议，则添加点击事件；没有则不处理
        if (AppUtils.isCollectionNotEmpty(data.getAdditionalAgreement())) {
            for (int n = 0; n < data.getAdditionalAgreement().size(); ++n) {
                final PrivateAggrementEntity.AggrementEntity entity = data.getAdditionalAgreement().get(n);
                TextView textView = new TextView(this);
                textView.setText(entity.getName());
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_4e8cee));
                textView.setTextSize(14);
                textView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", entity.getUrl());
                    Router.getInstance().navigateWithBundle("/common/web", bundle);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                agreementContainer.addView(textView);
                // A "、" separator follows every link except the last; with three agreements,
                // commas go after the first and second.
                if (n < data.getAdditionalAgreement().size() - 1) {
                    TextView comma = new TextView(this);
                    comma.setText("、");
                    comma.setTextColor(getResources().getColor(R.color.black_333333));
                    comma.setTextSize(14);
                    agreementContainer.addView(comma);
                }
            }
        }

        // 签署confirm
        checkBox.setOnClickListener(this::onCheckChanged);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onCheckChanged(View v) {
        // CheckedTextView does not flip its own state on click, so the listener toggles it and
        // then re-evaluates the button.
        checkBox.toggle();
        if (checkBox.isChecked() && agreed) {
            confirmButton.setClickable(true);
            confirmButton.setSolidColor(getResources().getColor(R.color.blue_4e8cee));
        } else {
            confirmButton.setClickable(false);
            confirmButton.setSolidColor(getResources().getColor(R.color.color_cccccc));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        readProtocol();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts the read acknowledgement; only a successful result finishes the activity, and other
     * outcomes leave it open.
     */
    private void readProtocol() {
        new BltRequest.RequestStarter(PrivateAgreementActivity.this).post("Home/readProtocol")
                .build().execute(new LoadingObserver<String>(PrivateAgreementActivity.this) {
            @Override
            public void onResultOk(String entity) {
                PrivateAgreementActivity.this.finish();
            }
        });
    }

    private void startCountdown(PrivateAggrementEntity entity) {
        // A valid countdown string from the entity replaces the 15-second default and is parsed
        // with Integer.parseInt.
        if (AppUtils.isStringValid(entity.getCountdown())) {
            this.countdownSeconds = Integer.parseInt(entity.getCountdown());
        }
        // Emits 0 through countdownSeconds, the first at once and then one per second; with 15 the
        // label runs from 确定(15s) down to 确定(0s) before onComplete. The stream is bound to the
        // activity lifecycle through RxLifecycleUtils.
        Observable.intervalRange(0, (countdownSeconds + 1), 0, 1, TimeUnit.SECONDS)
                .compose(RxLifecycleUtils.ioToMainObservable())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new DebounceObserver<Long>() {
                    @Override
                    public void onNext(Long elapsedSeconds) {
                        confirmButton.setText(String.format("确定(%ds)", (countdownSeconds - elapsedSeconds)));
                        confirmButton.setClickable(false);
                    }

                    @Override
                    public void onComplete() {
                        // The button is enabled here only if the box is already checked; otherwise
                        // the next checkbox click enables it.
                        agreed = true;
                        confirmButton.setText("确定");
                        if (checkBox.isChecked()) {
                            confirmButton.setClickable(true);
                            confirmButton.setSolidColor(getResources().getColor(R.color.color_0578F3));
                        }
                    }
                });
    }
}
