/*
 * Callbacks a contract-list presenter drives on its screen: showing a loaded ContractListEntity,
 * toggling refresh, reporting a load-more failure and handing out the refresh layout.
 */
package com.bradevik.landlord.main.fragment.contract.view;

import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.entity.ContractListEntity;

public interface ContractListView extends BaseView, LoadingHttpObserver.LoadingPageable {

    void showData(ContractListEntity entity);

    BltRefreshLayoutX proviceBltRefreshLayout();

    void setTitleInCenter();

    void loadMoreError();

    void setRefreshing(boolean refreshing);
}
