package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款历史的presenter
 */

public interface PaymentHistoryPresenter extends BasePresenterInterface{
        /**
         * Loads repayment history for an iou; the periods are passed as strings.
         */
        void getRepaymentHistory(String iouno,String period,String totalPeriod,int type);
}
