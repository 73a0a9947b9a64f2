package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 月度账单的presenter
 */

public interface MonthlyBillPresenter extends BasePresenterInterface{
        /**
         * Fetches the monthly bill of a month for the company and user; typeId is not sent.
         */
        void getMonthBill(String coId, String userId, String monthDate,String typeId);
}
