/*
 * Declares the callbacks that a change-contract screen implements on top of BaseView. All fifteen
 * methods return void and take exactly one result value: a String (some named as JSON data), an
 * entity, a response object or a list. Whoever drives the screen calls the matching method when a
 * result is ready. The house callback and the cost callback both take ChangeLeaseHouseEntity, so
 * each implementation decides how to show that same type in the two cases.
 */
package com.bradevik.landlord.contract.detail.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.ChangeLeaseBillDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseBillWayEntity;
import com.bradevik.landlord.entity.ChangeLeaseDateEntity;
import com.bradevik.landlord.entity.ChangeLeaseHouseEntity;
import com.bradevik.landlord.entity.ChangeLeaseRentDay;
import com.bradevik.landlord.entity.ChangeSpecifyBillWayEntity;
import com.bradevik.landlord.entity.ContractSplitEntity;
import com.bradevik.landlord.entity.resp.ChangeContractPhotoInitResp;
import com.bradevik.landlord.entity.resp.ExtraRulesChangeInitResp;

import java.util.ArrayList;

/**
 * Implementers receive every result through these methods; none of them returns anything back to
 * the caller.
 */
public interface ContractChangeView extends BaseView {

    /**
     * 保存变更新增租金规则成功
     */
    public void setNewExtraRulesSuccess(String content);

    /**
     * Receives the split list as an ArrayList of ContractSplitEntity, which the implementer may
     * show or keep.
     */
    public void setTryBillWaySuc(ArrayList<ContractSplitEntity> splitList);

    /**
     * 保存待生效的变更租期
     */
    public void setChangeTermSuc(String content);
    /**
     * 保存新的拍照
     */
    public void saveContractPhotoSuccess(String dataJson);
    /**
     * 保存新的签署时间
     */
    public void saveNewLastSignDateSuccess(String dataJson);

    /**
     * 展示获取化类型日期成功
     */
    public void showGetBillDateSuc(ChangeLeaseBillDateEntity entity);

    /**
     * Takes a ChangeLeaseBillWayEntity, unlike showGetBillDateSuc, which takes the bill-date
     * entity.
     */
    public void showGetBillWaySuc(ChangeLeaseBillWayEntity entity);

    /**
     * 展示获取房屋日期成功
     */
    public void showGetHouseSuc(ChangeLeaseHouseEntity entity);


    /**
     * 展示获取租期日期成功
     */
    public void showGetRenterDateSuc(ChangeLeaseDateEntity entity);


    /**
     * 展示获取费用类型成功
     */
    public void showGetCostSuc(ChangeLeaseHouseEntity entity);

    /**
     * 展示指定化類型日期成功
     */
    public void showGetSpecifyBillWay(ArrayList<ChangeSpecifyBillWayEntity> listBean);

    /**
     * 展示预计起租日日期成功
     */
    public void showReadyRentDay(ChangeLeaseRentDay entity);

    /**
     * 获取变更合同拍照初始化数据成功
     */
    void getChangeContractPhotoInitDataSuccess(ChangeContractPhotoInitResp changeContractPhotoInitResp);

    /**
     *获取变更合同变更租金初始化数据成功
     */
    void getExtraRuleChangeInitDataSuccess(ExtraRulesChangeInitResp extraRulesChangeInitResp);

    /**
     * @param data 获取老的签署时间成功
    */
    void getOldLastSignDateSuccess(String data);
}
