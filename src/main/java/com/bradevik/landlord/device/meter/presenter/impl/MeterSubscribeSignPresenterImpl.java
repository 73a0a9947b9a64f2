/*
 * Loads the data for a meter subscription sign screen: the receipt confirmation for one worksheet,
 * and the contract data. Each is a GET whose result goes to its own view method, and no call order
 * between the two is required.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterSubscribeSignPresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterSubscribeSignView;
import com.bradevik.landlord.entity.MeterSignInfoEntity;
import com.bradevik.landlord.entity.MeterSubscribeContractEntity;

/**
 * Both loads use get and LoadingHttpObserver, so the activity must implement
 * LoadingHttpObserver.LoadingPageable or the casts throw ClassCastException.
 */
public class MeterSubscribeSignPresenterImpl extends BasePresenter<MeterSubscribeSignView> implements MeterSubscribeSignPresenter {


    public MeterSubscribeSignPresenterImpl(MeterSubscribeSignView view) {
        super(view);
    }

    @Override
    public void getMeterConfirmReceive(String meterWorksheetId) {
        // The worksheet id is sent as meter_worksheet_id, while the contract data request below
        // takes no parameters.
        new BltRequest.RequestStarter(getActivity())
                .get("Meter/getMeterConfirmReceive")
                .addParam("meter_worksheet_id", meterWorksheetId)
                .build()
                .execute(new LoadingHttpObserver<MeterSignInfoEntity>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(MeterSignInfoEntity result) {
                        // The base observer's handling runs before the view receives the sign
                        // info.
                        super.onResultOk(result);
                        view.showSignInfoSuccess(result);
                    }
                });
    }

    @Override
    public void getMeterContractData() {
        new BltRequest.RequestStarter(getActivity())
                .get("Meter/getMeterContractData")
                .build()
                .execute(new LoadingHttpObserver<MeterSubscribeContractEntity>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(MeterSubscribeContractEntity result) {
                        // The base handling again runs first, then the view receives the contract
                        // data.
                        super.onResultOk(result);
                        view.showListSignSuccess(result);
                    }
                });
    }
}
