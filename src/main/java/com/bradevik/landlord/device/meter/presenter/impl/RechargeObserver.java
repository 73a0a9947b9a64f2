/*
 * Delivers the result of one operation-record request from MeterRecordPresenterImpl to its
 * MeterRecordView, together with the type and index it was subscribed with. On failure it closes
 * the loading view and shows an error, as the other record observers do, and it also calls
 * showDataPage.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterRecordView;
import com.bradevik.landlord.entity.MeterRechargeEntity;

class RechargeObserver extends BasePresenter<MeterRecordView>.ResultObserver<MeterRechargeEntity> {
    private final String type;
    private final int index;
    private final MeterRecordPresenterImpl presenter;

    RechargeObserver(MeterRecordPresenterImpl presenter, String type, int index) {
        // ResultObserver is an inner class of BasePresenter, so the presenter is passed as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
        this.type = type;
        this.index = index;
    }

    @Override
    public boolean handleBusinessError(String message) {
        presenter.getRecordView().closeLoadingView();
        presenter.getRecordView().showError(message);
        return super.handleBusinessError(message);
    }

    @Override
    public void onSuccess(MeterRechargeEntity result) {
        // The type is parsed as an integer and reduced by one, so "2" selects slot 1.
        presenter.getRecordView().showRechargeSuccess(result, Integer.parseInt(type) - 1, index);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getRecordView().closeLoadingView();
        // Of the three record observers, only this one calls showDataPage before showing the
        // error.
        presenter.getRecordView().showDataPage();
        presenter.getRecordView().showError("请求失败，请重试...");
    }

}
