/*
 * Saves a chosen date and half-day choice for a meter worksheet and tells the view once the server
 * accepts it. Loading and failures are left to a LoadingHttpObserver tied to the hosting activity.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterModifyTimePresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterModifyTimeView;

public class MeterModifyTimePresenterImpl extends BasePresenter<MeterModifyTimeView> implements MeterModifyTimePresenter {


    public MeterModifyTimePresenterImpl(MeterModifyTimeView view) {
        super(view);
    }

    @Override
    public void setSaveSheetMakeDate(String meterWorksheetId,
                                     String makeDate, String halfDay) {
        new BltRequest.RequestStarter(getActivity())
                .post("Meter/saveSheetMakeDate")
                .addParam("sheet_id", meterWorksheetId)
                .addParam("make_date", makeDate)
                .addParam("half_day", halfDay)
                .build()
                .execute(new LoadingHttpObserver<String>((LoadingHttpObserver.LoadingPageable) getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // The base handling runs before the view is told of success.
                        super.onResultOk(result);
                        view.showSuccess();
                    }
                });
    }
}
