/*
 * Runs three paged record queries for a meter through the Retrofit ApiStores interface: electric
 * records, operation records and offline records. Each method shows a loading message, builds a
 * parameter map and passes it through RetrofitUtil.removeEmptyValues and ioToMainTransformer. It
 * then subscribes a package-level observer (ElectricObserver, RechargeObserver or
 * OutLineObserver). That observer gets this presenter, the type and the index, and reaches the
 * view through getRecordView.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterRecordPresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterRecordView;
import com.bradevik.landlord.net.ApiStores;

import java.util.HashMap;
import java.util.Map;

public class MeterRecordPresenterImpl extends BasePresenter<MeterRecordView> implements MeterRecordPresenter {


    public MeterRecordPresenterImpl(MeterRecordView view) {
        super(view);
    }

    // Lets the record observers in this package reach the protected view
    MeterRecordView getRecordView() {
        return view;
    }

    @Override
    public void getByMeterElectric(String houseId, String meterId, final String type, String page, String year, String month, final int index) {
        view.showLoadingMsg("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id", meterId);
        map.put("type", type);
        map.put("page", page);
        map.put("year", year);
        map.put("month", month);
        map.put("house_id", houseId);
        // On errors the observer closes the loading view; its success path only passes the data
        // on.
        RetrofitUtil.getRetrofit().create(ApiStores.class).getByMeterElectric(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new ElectricObserver(this, type, index));
    }

    @Override
    public void getByMeterOperation(String houseId, String meterId, final String type, int page, final int index) {
        view.showLoadingMsg("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id", meterId);
        map.put("type", type);
        // page is an int here, so the map holds an Integer, unlike the String page in the other
        // two queries.
        map.put("page", page);
        map.put("house_id", houseId);
        RetrofitUtil.getRetrofit().create(ApiStores.class).getByMeterOperation(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new RechargeObserver(this, type, index));
    }

    @Override
    public void getByMeterOutLine(String houseId, String meterId, final String type, String page, final int index) {
        view.showLoadingMsg("加载中...");
        Map<String, Object> map = new HashMap<>();
        map.put("meter_id", meterId);
        map.put("type", type);
        map.put("page", page);
        map.put("house_id", houseId);
        RetrofitUtil.getRetrofit().create(ApiStores.class).getByMeterOutLine(RetrofitUtil.removeEmptyValues(map))
                .compose(ioToMainTransformer())
                .subscribe(new OutLineObserver(this, type, index));
    }

}
