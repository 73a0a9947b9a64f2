package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款计划的presenter
 */

public interface RepaymentPresenter extends BasePresenterInterface{
        /**
         * Loads the repayment plan list; repay acts on the given instalment ids.
         */
        void getRepaymentList(String landUserId, String coId, String isThis, String iousType,int entrance);
        void repay(String instalmentIds);
}
