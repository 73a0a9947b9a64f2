package com.bradevik.landlord.message.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

public interface SubletAndCheckOutPresenter  extends BasePresenterInterface {
    void loadData(int pageNo);

    void setEntrance(int entrance);

    void setMessageType(int messageType);

    int getMessageType();

    /**
     * The implementation stores propertyId as the user id and sends it as user_id. The second
     * value goes out as subdistrict_id.
     */
    void setSearchInfo(String houseId, String subRegType, String propertyId);

    void agreeApply(final int position, Map<String, String> paramsMap);
}
