package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款详情的presenter
 */

public interface PayBillDetailPresenter extends BasePresenterInterface{
    /**
     * Both calls take the same order id and int isJtt flag.
     */
    void getRepayBillInfo(String orderId, int isJtt);

    void repay(String orderId, int isJtt);
}
