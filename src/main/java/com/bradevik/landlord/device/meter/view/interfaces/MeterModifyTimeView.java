/*
 * Declares one success callback and one error callback that carries a message.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface MeterModifyTimeView extends BaseView {

    void showSuccess();

    void showError(String message);
}
