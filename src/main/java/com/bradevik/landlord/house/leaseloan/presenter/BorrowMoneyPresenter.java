package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 预借款界面的presenter
 */

public interface BorrowMoneyPresenter extends BasePresenterInterface{
     /**
      * Loads the pre-borrowing screen for a loan term, instalment flag and credit sum; tag is not
      * sent.
      */
     void getBorrowMoneyInfo(String month, String isInstallment, String landUserId, String creditSum, String coId, String tag);
}
