package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Saves the make date settings of a meter worksheet.
 */
public interface MeterModifyTimePresenter extends BasePresenterInterface {

    void setSaveSheetMakeDate(String meterWorksheetId, String makeDate, String halfDay);
}
