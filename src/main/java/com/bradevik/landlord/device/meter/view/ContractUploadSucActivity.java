/*
 * Shows one of two result layouts chosen by the isFrom extra and, on leaving, posts an EventBus
 * event that matches that origin before finishing. startActivity writes the isFrom and meterEntity
 * extras that showResultInfo reads. showResultInfo also stores the origin in fromSource, which
 * onBackPressed checks, so initData2 must have run for back to post anything. A toolbar tap is
 * routed through onBackPressed.
 */
package com.bradevik.landlord.device.meter.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;
import com.bradevik.landlord.entity.MeterAppointmentEntity;

import event.GoHouseListEvent;
import com.bradevik.landlord.entity.HouseChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交结果页-从合同上传/电表申请
 */
public class ContractUploadSucActivity extends BaseActivity {

    public static final String FROM_CONTRACT = "meterContract";
    public static final String FROM_APPLY = "meterApply";

    public BltToolbar mToolbar;
    public TextView tvMeterContractTitle;
    public TextView tvMeterContractCue;
    public TextView tvMeterSubscribeTime;


    /**
     * Stays null if the intent carries no isFrom extra, and then back posts no event.
     */
    private String fromSource;

    /**
     * These extra keys must match the ones read in showResultInfo; meterEntity is read only when
     * isFrom is not FROM_CONTRACT.
     */
    public static void startActivity(Activity activity, String isFrom, MeterAppointmentEntity entity) {
        Intent intent = new Intent(activity, ContractUploadSucActivity.class);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("meterEntity", entity);
        activity.startActivity(intent);
    }

    private void showResultInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            fromSource = intent.getStringExtra("isFrom");
            // Any value other than FROM_CONTRACT takes the apply branch and reads the entity,
            // including null, empty or FROM_APPLY. For example, "meterApply" shows the entity's
            // title and info with the time row visible, while "meterContract" shows fixed text and
            // hides that row.
            if (TextUtils.isEmpty(fromSource) || !fromSource.equals(FROM_CONTRACT)) {
                MeterAppointmentEntity entity = intent.getParcelableExtra("meterEntity");
                mToolbar.setCustomTitle("智能电表申请");
                tvMeterContractTitle.setText(entity.getRetTitle());
                tvMeterSubscribeTime.setVisibility(View.VISIBLE);
                tvMeterSubscribeTime.setText(entity.getRetInfo());
                tvMeterContractCue.setText("稍后将为您更新电工兔信息");
            } else {
                mToolbar.setCustomTitle("包租合同提交成功");
                tvMeterContractTitle.setText("提交成功");
                tvMeterSubscribeTime.setVisibility(View.GONE);
                tvMeterContractCue.setText("示例平台将在3个工作日为您审核完毕");
            }
        }
    }

    @Override
    public BasePresenterInterface createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.bradevik.landlord.R.layout.activity_meter_upload_suc;
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        showResultInfo();
    }

    @Override
    public void onBackPressed() {
        // Only the two known origins post an event; any other value just finishes. super is not
        // called, so finish is what closes the screen.
        if (FROM_APPLY.equals(fromSource)) {
            EventBus.getDefault().post(new GoHouseListEvent());
        } else if (FROM_CONTRACT.equals(fromSource)) {
            EventBus.getDefault().post(new HouseChangeEvent());
        }
        finish();
    }

    public void onViewClicked(View view) {
        // This R is com.bradevik.caldavan.R, the same class the binding uses for the toolbar id, so
        // a toolbar tap acts exactly like back, event included.
        if (view.getId() == R.id.toolbar) {
            onBackPressed();
        }
    }

}
