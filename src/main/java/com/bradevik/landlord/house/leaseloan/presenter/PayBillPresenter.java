package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 即将还款的presenter层的接口
 */

public interface PayBillPresenter extends BasePresenterInterface {

    /**
     * Loads payment channels for the contract and landlord user; from is sent as one string.
     */
    void getPayChannelList(String coId,String userId,String from);
    void doRepay(String coId, String landUserId, String topIds,String payMethod,String amount,int entrance);
}
