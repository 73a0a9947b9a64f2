/*
 * Presenter contract for the share screen: requests share text for given visibility flags, house
 * ids and entrance.
 */
package com.bradevik.house.ui.share.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.List;

public interface ShareEmptyHousePresenter extends BasePresenterInterface {

    void loadData(boolean showRoomDetail, boolean showRoomType, boolean showMonthRent,
                  List<String> houseIds,int entrance);

}
