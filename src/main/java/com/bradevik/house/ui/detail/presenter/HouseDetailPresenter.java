/*
 * Declares what a house detail screen can ask of its presenter: one load of the house detail by
 * id, and a set of edits that each change some attribute of the house named by houseId. The base
 * presenter contract comes from BasePresenterInterface, and HouseDetailPresenterImpl supplies the
 * behaviour.
 */
package com.bradevik.house.ui.detail.presenter;

import android.util.SparseArray;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.componentservice.entity.FacilityEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * HouseDetailPresenterImpl reports each successful edit to the view using the arguments given
 * here, not the server reply. So display strings such as directionText, roomTypeText or the
 * linkman name should be passed alongside the codes that are actually sent.
 */
public interface HouseDetailPresenter extends BasePresenterInterface {
    /**
     * Three consecutive mode codes: 0, 1 and 2.
     */
    int MODE_FIRST = 0x00;
    int MODE_SECOND = 0x01;
    int MODE_THIRD = 0x02;

    /**
     * SOURCE retention means the compiler drops ModeDef, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ModeDef {
    }

    /**
     * 房源钥匙操作记录
     *
     * @param houseId
     * @param houseKey
     * @param memo
     */
    void addHouseKeyRecord(String houseId, int houseKey, String memo);

    /**
     * 修改房间面积
     *
     * @param houseId
     * @param area
     */
    void changeHouseArea(String houseId, int area);

    /**
     * 修改电梯楼层
     *
     * @param houseId
     */
    void changeHouseFloor(String houseId, String isLevator, String floor);

    /**
     * 修改联系人
     */
    void changeHouseLinkman(String coId, String subdistrictId, String userMobile, String houseId, String name);

    /**
     * 修改房源租金
     */
    void changeHouseMonthRent(String houseId, String houseStatus, String monthRent, int onlyOnePrice, boolean isSinglePrice);

    /**
     * 修改房源名称
     */
    void changeHouseRoomName(String houseId, String roomName);

    /**
     * 修改房间状态
     */
    void changeHouseStatus(String houseId, String houseStatus, String houseKey, String keyPassword, String tripTimeSetting, String leaseInception);

    /**
     * 修改房间朝向及房间类型
     */
    void changeOrientationAndRoomType(String houseId, int roomDirection, String directionText, int roomType, String roomTypeText);

    /**
     * 配置房源属性
     */
    void httpSaveHouseProperties(String houseId, SparseArray<FacilityEntity> attributes);

    /**
     * The implementation forwards type to the request as its entrance value and passes the loaded
     * HouseDetailEntity to the view's showData.
     */
    void loadData(String id, int type);

    /**
     * 保存房间标题及详细描述
     */
    void updateHouseTitleOrHouseDesc(String houseId, String title, String desc);

    /**
     * 房源的私有设施
     */
    void updatePrivateFacilities(String houseId, SparseArray<FacilityEntity> array);

    /**
     * 房源的公共设施
     */
    void updatePublicFacilities(String houseId, SparseArray<FacilityEntity> array);

    /**
     * 房源的私密备注
     */
    void updateRemarks(String houseId, String remarks);

    /**
     * 编辑带看交通时间设置
     *
     * @param tripTime
     */
    void updateTripTimeSetting(String houseId, String tripTime);
}
