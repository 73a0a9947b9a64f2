/*
 * Declares two success/error pairs: one delivers a list of people-count entities, and the other
 * reports a people change with a result string or an error message.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterPeopleNumListEntity;

import java.util.List;

public interface MeterModifyHousePeopleView extends BaseView {

    void showSuccess(List<MeterPeopleNumListEntity> meterPeopleNumListEntity);

    void showError(String message);

    void showModifyPeopleSuc(String result);

    void showModifyPeopleErr(String message);
}
