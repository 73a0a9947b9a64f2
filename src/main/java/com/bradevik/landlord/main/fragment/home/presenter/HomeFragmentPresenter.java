/*
 * Declares the home screen presenter's operations: loading home data with or without a loading
 * page, fetching protocol notices, messages, agreements and popup dialogs, checking the
 * self-apartment flag, and confirming clearing or push signing.
 */
package com.bradevik.landlord.main.fragment.home.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * 首页presenter接口
 */
public interface HomeFragmentPresenter extends BasePresenterInterface {

    void advancePayProtocolNotice();

    void changeCheckSelfApartment();

    void checkoutRuleNotice();

    void clearingProtocolNotice(String entrance);

    void getDingMsg();

    void getPrivateAgreement();

    void httpPushSign(String name, String idCard, String pushId, String isSubmit);

    void loadData(boolean refresh);

    void loadData();

    void loadDataNotShowLoading();

    void loadElasticFrame();

    void loadNewDialogs();

    void sureClearingProtocol(String clearing_id);

}
