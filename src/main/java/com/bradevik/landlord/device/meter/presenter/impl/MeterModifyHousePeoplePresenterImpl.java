/*
 * Loads the people-count options for a house and saves a chosen count, each with one BltRequest.
 * The list load uses a LoadingHttpObserver tied to the hosting activity, and the save uses a
 * LoadingObserver. Only the success results are handed to the view here.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterModifyHousePeoplePresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterModifyHousePeopleView;
import com.bradevik.landlord.entity.MeterPeopleNumListEntity;
import app.callback.LoadingObserver;

import java.util.List;

public class MeterModifyHousePeoplePresenterImpl extends BasePresenter<MeterModifyHousePeopleView> implements MeterModifyHousePeoplePresenter {


    public MeterModifyHousePeoplePresenterImpl(MeterModifyHousePeopleView view) {
        super(view);
    }

    @Override
    public void getMeterPeopleNumList(String houseId) {
        new BltRequest.RequestStarter(getActivity())
                .get("Meter/getMeterPeopleNumList")
                .addParam("house_id", houseId)
                .build()
                .execute(new LoadingHttpObserver<List<MeterPeopleNumListEntity>>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(List<MeterPeopleNumListEntity> list) {
                        // The base observer's handling runs first, then the view receives the
                        // list.
                        super.onResultOk(list);
                        view.showSuccess(list);
                    }
                });
    }

    @Override
    public void setMeterHousePeople(String houseId, String houseNum) {
        // Both values are sent as strings. Only success is handled here; any other outcome is left
        // to LoadingObserver.
        new BltRequest.RequestStarter(getActivity())
                .post("Meter/setMeterHousePeople")
                .addParam("house_id", houseId)
                .addParam("house_num", houseNum)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.showModifyPeopleSuc("设置成功");
                    }
                });
    }
}
