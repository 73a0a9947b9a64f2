/*
 * Loads a prompt from "Contract/getAlertMsg" and shows its title in bltTvRewardTips. Tapping
 * bltTvActivate opens LeaseLoanActivity with entrance 6. onCreate binds the views before anything
 * else uses them, then makes the first request. The loading status component over nsvContainer
 * shows load failures, and its retry calls the same loadAlertMsg. The request is sent with the
 * isAccurate launch argument.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.ContractAlterMsgResp;

import kotlin.Unit;

@Route(
        path = "/financeModule/DECORATION_LOAN_GUIDE" // 曝光合同预收界面
)
public class ExposurePreRentCollectActivity extends BltBaseActivity implements View.OnClickListener {

    public BltToolbar toolbar;
    public BltTextView bltTvRewardTips;
    public TextView bltTvRewardTips2;
    public BltTextView bltTvActivate;
    public NestedScrollView nsvContainer;

    /**
     * Filled from the launch arguments under the key "isAccurate" and sent as is_accurate; it
     * stays 0 when the argument is absent.
     */
    @Arg("isAccurate")
    public int isAccurate = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout inflated below goes through
        // the library.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exposure_pre_rent_collect);
        // Has to follow setContentView, since the binding looks the views up in the window; the
        // view fields are null until this call.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        bltTvActivate.setOnClickListener(this);

        // 加载失败时点击重试重新请求
        mLoadingStatusComponent.bindRetry(nsvContainer, this::retryLoad);
        loadAlertMsg();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Entrance 6 marks this screen as the entry point; LeaseLoanActivity reads it from the
        // extras and passes it to every home-page request.
        Bundle bundle = new Bundle();
        bundle.putInt("entrance", 6);
        Intent intent = new Intent(this, LeaseLoanActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns Unit because bindRetry takes a Kotlin function value rather than a Runnable.
     */
    private Unit retryLoad() {
        loadAlertMsg();
        return Unit.INSTANCE;
    }

    private void loadAlertMsg() {
        new BltRequest.RequestStarter(this)
                .post("Contract/getAlertMsg")
                .addParam("is_accurate", isAccurate)
                .build().execute(new LoadingHttpObserver<ContractAlterMsgResp>(mLoadingStatusComponent) {
            @Override
            public void onResultOk(ContractAlterMsgResp resp) {
                super.onResultOk(resp);
                showTitle(resp);
            }
        });
    }

    private void showTitle(ContractAlterMsgResp resp) {
        // A null response leaves bltTvRewardTips with the text it already has.
        if (resp == null) {
            return;
        }
        bltTvRewardTips.setText(resp.getTitle());
    }
}
