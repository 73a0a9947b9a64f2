package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 月度账单的presenter
 */

public interface MonthlyBillPresenter extends BasePresenterInterface{
        /**
         * Fetches the monthly bill for one house in a given city.
         */
        void getMonthBill(String houseId, String cityId, String centStrategyType,String zkId);
}
