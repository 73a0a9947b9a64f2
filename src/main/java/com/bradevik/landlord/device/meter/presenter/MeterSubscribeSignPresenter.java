/*
 * Presenter contract that loads meter contract data and confirms receipt for a given meter
 * worksheet ID.
 */
package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface MeterSubscribeSignPresenter extends BasePresenterInterface {

    void getMeterContractData();

    void getMeterConfirmReceive(String meterWorksheetId);
}
