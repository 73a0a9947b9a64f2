package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款历史的presenter
 */

public interface PaymentHistoryPresenter extends BasePresenterInterface{
        /**
         * Loads the repayment history of one iou type for the company and landlord user.
         */
        void getRepaymentHistory(String coId,String landUserId,String iouType,int entrance);
}
