/*
 * Declares callbacks for a meter application: one delivers a document bean, one the application
 * data, plus a bare success and an error carrying a message.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterApplyBean;
import com.bradevik.landlord.entity.MeterDocumentBean;

public interface MeterApplyView extends BaseView {


    void ShowDoCumentUrl(MeterDocumentBean meterApplyBean);

    void showData(MeterApplyBean meterApplyBeans);


    void showSuccess();


    void showError(String message);
}
