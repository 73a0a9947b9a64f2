/*
 * Declares the callbacks a house-detail screen implements: a full load through showData, success
 * callbacks after single-field edits, dialog openers that receive facility option lists, and error
 * reports through updateRemarksFail and submitError.
 */
package com.bradevik.house.ui.detail.view;

import android.util.SparseArray;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.componentservice.entity.FacilityEntity;
import com.bradevik.componentservice.entity.HouseDetailEntity;

import java.util.List;

public interface HouseDetailView extends BaseView {

    void setBanners();

    void showChangeMsg();

    /**
     * 展示详情数据
     */
    void showData(HouseDetailEntity entity);

    void changeHouseStatusSuccess(String houseStatus, String houseKey, String tripTimeSetting, String keyPassword);

    void openChangeHouseDescPage(String houseDesc);

    /**
     * 修改面积
     */
    void changeAreaSuccess(int area);

    /**
     * 修改朝向房型
     */
    void changeOrientationAndRoomTypeSuccess(String directionName, String roomType);

    /**
     * 修改房间称号
     * */
    void changeRoomNameSuccess(String roomNameAlias);

    /**
     * 修改楼层
     * */
    void updateHouseFloorSuccess(String floor);

    /**
     * 修改房源称号
     * */
    void updateHouseTitleOrHouseDescSuccess(String houseTitle, String houseDesc);

    /**
     * 修改联系人
     * */
    void updateHouseLinkmanSuccess(String linkman);

    void selectPublicUseDialog(List<FacilityEntity> facilities);

    /**
     * Takes the selection as an int-keyed SparseArray, while the matching selectPublicUseDialog
     * takes a List; the private-facility and house-property pairs below have the same shape.
     */
    void updatePublicFacilitiesSuccess(SparseArray<FacilityEntity> entries);

    void selectPrivateUseDialog(List<FacilityEntity> facilities);

    void updatePrivateFacilitiesSuccess(SparseArray<FacilityEntity> entries);

    void selectHousePropertiesDialog(List<FacilityEntity> entities);

    void uploadHousePropertiesSuccess(SparseArray<FacilityEntity> entries);

    void updateRemarksSuccess(String remarks);

    /**
     * Carries the attempted remarks along with the error message, unlike submitError, which
     * carries only the message.
     */
    void updateRemarksFail(String remarks, String msg);

    void changKeySuccess(int houseKey, int originalHouseKey, String remark, int position);

    void updateTripTimeSuc(String result);

    void submitError(String msg);

    void changePriceSuccess(String price, boolean isSinglePrice);
}
