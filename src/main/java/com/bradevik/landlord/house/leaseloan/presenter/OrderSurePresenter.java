package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface OrderSurePresenter extends BasePresenterInterface {
    /**
     * Confirms the loan order for a house in the given city.
     */
    void orderConfirm(String houseId, String zkId, String pm_id, String city);

    void httpPushBack(String IOUS_NO, String is_jtt, String last_repay_day);
}
