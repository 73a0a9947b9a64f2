package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款详情的presenter
 */

public interface PayBillDetailPresenter extends BasePresenterInterface{
    /**
     * Both calls take instalment ids and the int entrance of the request.
     */
    void getRepayBillInfo(String instalmentId, int entrance);

    void repay(String instalmentIds, int entrance);
}
