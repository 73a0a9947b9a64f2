/*
 * Declares callbacks for share settings: a plain success, a share-info result with its own error,
 * and a general error message.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MeterShareInfoEntity;

public interface MeterShareWayView extends BaseView {

    void showSuccess();

    void showShareInfoSuc(MeterShareInfoEntity result);

    void showShareInfoErr(String message);

    void showError(String message);
}
