/*
 * Delivers the result of one electric-record request from MeterRecordPresenterImpl to its
 * MeterRecordView. It carries the record type and list index given when the request was
 * subscribed, so the view knows where the data belongs.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterRecordView;
import com.bradevik.landlord.entity.MeterElectricEntity;

class ElectricObserver extends BasePresenter<MeterRecordView>.ResultObserver<MeterElectricEntity> {

    private final String type;
    private final int index;
    private final MeterRecordPresenterImpl presenter;

    ElectricObserver(MeterRecordPresenterImpl presenter, String type, int index) {
        // ResultObserver is an inner class of BasePresenter, so this qualified superclass call
        // supplies the presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;
        this.type = type;
        this.index = index;
    }


    @Override
    public boolean handleBusinessError(String message) {
        // The view shows the business message before closing the loading view; the outcome of the
        // base handler is returned unchanged.
        presenter.getRecordView().showError(message);
        presenter.getRecordView().closeLoadingView();
        return super.handleBusinessError(message);
    }

    @Override
    public void onSuccess(MeterElectricEntity result) {
        // The type must parse as an integer or this throws NumberFormatException; for example "1"
        // becomes slot 0 and "2" becomes slot 1.
        presenter.getRecordView().showElectricSuccess(result, Integer.parseInt(type) - 1, index);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getRecordView().closeLoadingView();
        presenter.getRecordView().showError("请求失败，请重试...");
    }
}
