package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Description
 * 预借款界面的presenter
 */

public interface BorrowMoneyPresenter extends BasePresenterInterface{
     /**
      * Loads the pre-borrowing screen for a house, city and product type.
      */
     void getBorrowMoneyInfo(String houseId, String zkId, String rentMode, String cityCode, String productType, String salery);
}
