package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface LeaseLoanPresenter extends BasePresenterInterface {
    /**
     * Loads the lease loan home page; type is passed as an int.
     */
    void leaseLoanHomePage(String houseId, String zkId, int type);

    void upgrade(String os, String version);

    void signProtocol(String rentCity, String productType, String housingTerminationTime);

}
