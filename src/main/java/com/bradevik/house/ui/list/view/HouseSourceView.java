/*
 * Callbacks the list presenter drives: list data and refresh state, subdistrict loading, the
 * filter pages and highlights, search, and the result of the shelves refresh.
 */
package com.bradevik.house.ui.list.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.house.entity.HouseResourceResult;

public interface HouseSourceView extends BaseView {

    void showData(HouseResourceResult result);

    void loadMoreError();


    void setCanRefresh(boolean canRefresh);

    /**
     * Supplies the refresh layout for list requests. The presenter also casts the view to
     * LoadingHttpObserver.LoadingPageable, so an implementation needs that type too.
     */
    BltRefreshLayoutX provideBltRefreshLayout();

    void loadSubsSuccess();

    void showSelectSub(String subId);

    void showSearchTitle(String roomDetail);

    void setTitleInCenter();

    void showMoreFilterHighLight();

    void showAllUnitPage();

    void showMoreFilterPage();


    void showRentStatusPage();

    void showBusinessStatusPage();

    void toSearchPage();

    void showRentStatusHighLight(boolean hasRented);

    /**
     * 刷新上架房源成功
     */
    void refreshShelvesSuccess();

    /**
     * 刷新上架房源失败
     */
    void refreshShelvesFail(String message);
}
