package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 即将还款的presenter层的接口
 */

public interface PayBillPresenter extends BasePresenterInterface {

    /**
     * Loads payment channels; applyNos is passed as one string.
     */
    void getPayChannelList(String rentCity,String applyId,String applyNos);
    void doRepay(String selection, String paymentChannelId, String isJtt,String applyId,String selectid,int mType);
}
