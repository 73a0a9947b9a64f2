package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.landlord.entity.UploadPhotoResultBean;

import java.util.List;

/**
 * Uploads contract images for a meter and tracks temporary photo uploads.
 */
public interface MeterContractUploadPresenter extends BasePresenterInterface {

    void uploadContractImg(String houseId,String contractImgs,String certificateImgs,String otherImgs,String coId);

    /**
     * Uploads the images at imagePaths one after another from index, adding each result to
     * results.
     */
    void setUploadFeedbackTempImg(List<String> imagePaths, List<UploadPhotoResultBean> results, int index);
}
