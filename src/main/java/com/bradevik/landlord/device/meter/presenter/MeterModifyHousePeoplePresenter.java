/*
 * Presenter contract with two house-keyed calls: one loads a meter people-number list, the other
 * saves houseNum.
 */
package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface MeterModifyHousePeoplePresenter extends BasePresenterInterface {
    void getMeterPeopleNumList(String houseId);

    void setMeterHousePeople(String houseId,String houseNum);
}
