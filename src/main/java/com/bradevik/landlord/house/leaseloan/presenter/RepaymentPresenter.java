package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 还款计划的presenter
 */

public interface RepaymentPresenter extends BasePresenterInterface{
        /**
         * Loads the repayment plan list; repay acts on one iou number.
         */
        void getRepaymentList(String applyId, String applyNo, String iousNo, String zkId,int app);
        void repay(String iousNo);
}
