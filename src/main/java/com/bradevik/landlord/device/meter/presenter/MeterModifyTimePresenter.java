package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Saves the meter reading date settings for a house.
 */
public interface MeterModifyTimePresenter extends BasePresenterInterface {

    void setSaveSheetMakeDate(String houseId, String sanZhouQiShu, String meterId);
}
