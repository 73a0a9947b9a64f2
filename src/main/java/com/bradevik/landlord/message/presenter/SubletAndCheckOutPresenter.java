/*
 * Presenter contract for the sublet and check-out message list. It pages the list, filters it by
 * entrance, message type and search info, and confirms an application for a row position.
 */
package com.bradevik.landlord.message.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

public interface SubletAndCheckOutPresenter  extends BasePresenterInterface {
    void loadData(int pageNo);

    void setEntrance(int entrance);

    /**
     * The type stored here is sent with each later loadData call.
     */
    void setMessageType(int messageType);

    int getMessageType();

    /**
     * The values are sent as house_id, subdistrict_id and user_id.
     */
    void setSearchInfo(String houseId, String subdistrictId, String userId);

    void agreeApply(final int position, Map<String, String> paramsMap);
}
