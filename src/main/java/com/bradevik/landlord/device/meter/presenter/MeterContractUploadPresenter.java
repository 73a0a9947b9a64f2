package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.landlord.entity.UploadPhotoResultBean;

import java.util.List;

/**
 * Uploads contract images for a meter and tracks temporary photo uploads.
 */
public interface MeterContractUploadPresenter extends BasePresenterInterface {

    void uploadContractImg(String houseId,String contractId,String currType,String currTarget,String meterId);

    /**
     * photoTempNames and upLoadBeans are handed over together with a position.
     */
    void setUploadFeedbackTempImg(List<String> photoTempNames, List<UploadPhotoResultBean> upLoadBeans, int position);
}
