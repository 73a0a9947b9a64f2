/*
 * Declares callbacks for booking: a problem list on load, an appointment entity when booking
 * succeeds, and a booking error kept apart from a general error.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterAppointmentEntity;
import com.bradevik.landlord.entity.MeterProblemEntity;

import java.util.List;

public interface MeterSubscribeView extends BaseView {

    void showSuccess(List<MeterProblemEntity> list);

    void showSubscribeSuc(MeterAppointmentEntity meterAppointmentEntity);

    void showSubscribeErr(String message);

    void showError(String message);

}
