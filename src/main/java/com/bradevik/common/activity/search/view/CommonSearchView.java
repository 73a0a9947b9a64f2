/*
 * Callbacks the search presenter uses to show or append results, report load-more failures, and
 * set the hint, placeholder and load-more state.
 */
package com.bradevik.common.activity.search.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.common.entity.HouseSearchResult;

/**
 * 房源模糊搜索
 */

public interface CommonSearchView extends BaseView {

    void appendData(HouseSearchResult result);

    void loadMoreFail(String msg);

    void setCanLoadMore(boolean canLoadMore);

    void showData(String keyWords,
                  HouseSearchResult result, String emptyHint, boolean subdistrictEntered);

    void showHint(String hint);

    void showPlaceHolder(String placeHolder);
}
