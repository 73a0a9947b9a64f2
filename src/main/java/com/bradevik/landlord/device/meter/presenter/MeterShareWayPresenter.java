package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Saves a meter's sharing mode and loads its sharing info.
 */
public interface MeterShareWayPresenter extends BasePresenterInterface {

    void setMeterShareWay(String houseId, int shareCodeType, int shareRange, int shareCount, String meterId);

    void getMeterSharesInfo(String houseId, int shareRange);
}
