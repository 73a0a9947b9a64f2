/*
 * Declares callbacks for a subscription list: the loaded list arrives together with its applyType,
 * and cancelling an application has its own success and error pair.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterSubscribeListEntity;

public interface MeterSubscribeListView extends BaseView {


    void showSuccess(MeterSubscribeListEntity meterSubscribeListEntity,String applyType);


    void showError(String message);

    void showSetCancelApplySuc();

    void showSetCancelApplyErr(String message);
}
