package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface OrderSurePresenter extends BasePresenterInterface {
    /**
     * Confirms the loan order for the loan term, credit sum and instalment flag.
     */
    void orderConfirm(String coId, String month, String creditSum, String isInstalment);

    void httpPushBack(String landUserId, String coId, String pushId);
}
