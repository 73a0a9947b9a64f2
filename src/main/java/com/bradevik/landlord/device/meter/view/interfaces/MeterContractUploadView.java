/*
 * Declares callbacks for a contract upload: success with a result string, failure with a message,
 * and a success delivering the temporary image upload results as a list.
 */
package com.bradevik.landlord.device.meter.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.UploadPhotoResultBean;

import java.util.List;

public interface MeterContractUploadView extends BaseView {

    void showContractUploadSuc(String result);

    void showContractUploadErr(String message);

    void showSetUploadTempImgSuc( List<UploadPhotoResultBean> listBeen);
}
