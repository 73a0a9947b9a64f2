package com.bradevik.landlord.house.leaseloan.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface LeaseLoanPresenter extends BasePresenterInterface {
    /**
     * Loads the lease loan home page; entrance is passed as an int.
     */
    void leaseLoanHomePage(String coId, String landUserId, int entrance);

    void upgrade(String coId, String landUserId);

    void signProtocol(String coId, String landUserId, String protocolNo);

}
