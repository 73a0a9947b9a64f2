/*
 * Presenter contract that saves a meter share setup from weights and mode ints, and loads share
 * info per house.
 */
package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface MeterShareWayPresenter extends BasePresenterInterface {

    void setMeterShareWay(String houseWeight, int maker, int sharesMode, int shareWay, String totalWeight);

    void getMeterSharesInfo(String houseId, int maker);
}
