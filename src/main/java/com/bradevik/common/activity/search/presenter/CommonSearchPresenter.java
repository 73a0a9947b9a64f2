/*
 * Actions the search screen calls: keyword query, next page, repeat of the last query, and search
 * type.
 */
package com.bradevik.common.activity.search.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface CommonSearchPresenter extends BasePresenterInterface {

    void fuzzyQueryNextPage();

    void fuzzyQuery(String query);

    //返回搜索类型
    int getType();

    void reQuery();
}
