/*
 * Screen operations a refund list presenter can call besides those in BaseView: getting the
 * refresh layout, showing a page of bills, reporting a load-more failure and toggling
 * pull-to-refresh.
 */
package com.bradevik.bill.ui.refund.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.bill.entity.RefundBillEntity;

import java.util.List;

public interface RefundView extends BaseView {
    BltRefreshLayoutX getBltRefreshLayout();

    void showData(int page, List<RefundBillEntity> refundBills);

    void loadMoreError(String errorMsg);

    void setCanRefresh(boolean bool);
}
