/*
 * Delivers the result of one offline-record request from MeterRecordPresenterImpl to its
 * MeterRecordView, carrying the record type and list index chosen at subscription.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterRecordView;
import com.bradevik.landlord.entity.MeterOutLineEntity;

class OutLineObserver extends BasePresenter<MeterRecordView>.ResultObserver<MeterOutLineEntity> {

    private final String type;
    private final int index;
    private final MeterRecordPresenterImpl presenter;

    OutLineObserver(MeterRecordPresenterImpl presenter, String type, int index) {
        // ResultObserver is an inner class of BasePresenter, so the presenter must be given as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
        this.type = type;
        this.index = index;
    }


    @Override
    public boolean handleBusinessError(String message) {
        // The message is shown before the loading view is closed; RechargeObserver does these two
        // steps in the reverse order.
        presenter.getRecordView().showError(message);
        presenter.getRecordView().closeLoadingView();
        return super.handleBusinessError(message);
    }

    @Override
    public void onSuccess(MeterOutLineEntity result) {
        // The type must be numeric: "1" maps to slot 0. A non-numeric type throws
        // NumberFormatException inside the callback.
        presenter.getRecordView().ShowOutLineSuccess(result, Integer.parseInt(type) - 1, index);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getRecordView().closeLoadingView();
        presenter.getRecordView().showError("请求失败，请重试...");
    }

}
