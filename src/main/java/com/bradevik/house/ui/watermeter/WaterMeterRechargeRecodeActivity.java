/*
 * Lists the recharge history of one water meter. onCreate reads the room number before initView so
 * the adapter receives it, and initData then reads the house and water ids from the intent and
 * posts them to "Smartwater/rechargeRecord". A successful response replaces the adapter's data;
 * any outcome dismisses the loading dialog.
 */
package com.bradevik.house.ui.watermeter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;
import com.bradevik.house.ui.watermeter.adapter.WaterMeterRechargeAdapter;
import com.bradevik.house.ui.watermeter.entity.RechargeWaterRecodeEntity;

import java.util.List;

import response.BltResponse;

/**
 *  充值记录页面
 */
public class WaterMeterRechargeRecodeActivity extends BltBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    /**
     * Both ids are replaced in initData by the "houseId" and "waterId" extras, which are null when
     * absent.
     */
    private String houseID = "";
    private String waterMeterId = "";
    private BltToolbar tbToolbar;
    private WaterMeterRechargeAdapter waterMeterRechargeAdapter;

    /**
     * Must be set before initView, which passes it to the adapter only once; later changes here do
     * not reach the adapter.
     */
    private String roomNum = "";

    /**
     * The loading dialog is shown before the request and closed in each of the three callbacks.
     */
    private void getWaterMeterRechageListData() {
        showLoadingDialog();
        new BltRequest.RequestStarter(this)
                .post("Smartwater/rechargeRecord")
                .addParam("house_id", houseID)
                .addParam("water_id", waterMeterId)
                .build()
                .execute(new LoadingObserver<List<RechargeWaterRecodeEntity>>(this) {
                    @Override
                    public void onResultOk(List<RechargeWaterRecodeEntity> rechargeWaterRecodeEntities) {
                        dismissLoadingDialog();
                        updateUI(rechargeWaterRecodeEntities);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<List<RechargeWaterRecodeEntity>> model) {
                        super.onResultNotOk(model);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    private void initData() {
        houseID = getIntent().getStringExtra("houseId");
        waterMeterId = getIntent().getStringExtra("waterId");
        getWaterMeterRechageListData();
    }

    private void initView() {
        tbToolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        waterMeterRechargeAdapter = new WaterMeterRechargeAdapter();
        waterMeterRechargeAdapter.setRoomNum(roomNum);
        // The adapter is attached here, before any data arrives, so the list stays empty until the
        // response is handed to updateUI.
        waterMeterRechargeAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_meter_recharge_recode);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        roomNum = getIntent().getStringExtra("roomNum");
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    // 刷新数据
    private void updateUI(List<RechargeWaterRecodeEntity> rechargeWaterRecodeEntities) {
        // Replaces the adapter's whole list with the response rather than appending to it.
        waterMeterRechargeAdapter.setNewData(rechargeWaterRecodeEntities);
    }


}
