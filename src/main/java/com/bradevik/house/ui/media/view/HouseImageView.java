/*
 * Callbacks through which image-screen logic reports room and public-area photo uploads, loaded
 * image data, deletions, submit errors and completion back to the displaying view.
 */
package com.bradevik.house.ui.media.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.componentservice.entity.PhotoEntity;
import com.bradevik.house.entity.HouseImageEntity;

public interface HouseImageView extends BaseView {


    void uploadRoomImageSuccess(PhotoEntity photoEntity);

    void uploadPublicAreaImageSuccess(PhotoEntity photoEntity);

    void showLoadData(HouseImageEntity phoData);

    void submitError(String mes);

    void deletePhotosSuccess();

    void uploadAllSuccess();

    void uploadSinglePhotoSuccess(boolean isRoomPhoto, PhotoEntity photoData);
}
