/*
 * Reads and saves how meter charges are shared. The shareType given to the constructor is sent as
 * the entrance on both requests, so each instance serves one share type. getMeterSharesInfo loads
 * the current settings with a LoadingHttpObserver. setMeterShareWay posts new weights and modes
 * with a LoadingObserver.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterShareWayPresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterShareWayView;
import com.bradevik.landlord.entity.MeterShareInfoEntity;
import app.callback.LoadingObserver;

public class MeterShareWayPresenterImpl extends BasePresenter<MeterShareWayView> implements MeterShareWayPresenter {

    /**
     * Fixed per instance and passed to setEntrance on every request.
     */
    private final int shareType;

    public MeterShareWayPresenterImpl(MeterShareWayView view, int shareType) {
        super(view);
        this.shareType = shareType;
    }


    @Override
    public void getMeterSharesInfo(String houseId, int maker) {
        new BltRequest.RequestStarter(getActivity())
                .post("Meter/getMeterSharesInfo")
                .setEntrance(shareType)
                .addParam("house_id", houseId)
                .addIntParam("maker", maker)
                .build()
                .execute(new LoadingHttpObserver<MeterShareInfoEntity>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(MeterShareInfoEntity result) {
                        super.onResultOk(result);
                        view.showShareInfoSuc(result);
                    }
                });
    }

    @Override
    public void setMeterShareWay(String houseWeight, int maker, int sharesMode, int shareWay, String totalWeight) {
        // Unlike the info request, no house_id is sent; the request carries the entrance, maker,
        // modes and the two weight strings.
        new BltRequest.RequestStarter(getActivity())
                .post("Meter/setMeterShares")
                .setEntrance(shareType)
                .addParam("house_weight", houseWeight)
                .addIntParam("maker", maker)
                .addIntParam("share_mode", sharesMode)
                .addIntParam("share_way", shareWay)
                .addParam("total_weight", totalWeight)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        view.showSuccess();
                    }
                });
    }
}
