/*
 * Presenter contract for the house photo screen: loading a house's stored photos and submitting
 * new room and public-area photos together with ids to delete.
 */
package com.bradevik.house.ui.media.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.util.List;

public interface HouseImagePresenter extends BasePresenterInterface {

    void httpGetHousePhotos(String houseId);

    /**
     * 上传图片，首先上传房间图片，然后再上传公共区域图片
     */
    void trySubmit(String houseId,
                   List<PhotoEntity> roomPhotos,
                   List<PhotoEntity> publicPhotos,
                   List<String> deletePhotoIds,
                   int networkType);

}
