/*
 * Ties the bill-list screen's presenter to its view. The presenter interface holds the network
 * calls: load a page of bills, mark one bill as paid offline, or refuse a renter's offline-payment
 * request. The abstract view takes the results back, either replacing or extending the list, or
 * removing one row by position. It also takes the date, subdistrict and bill-type filters. The
 * unpaid-bill activity implements the presenter and drives a view of this type.
 */
package com.bradevik.bill.ui;

import android.app.Activity;
import android.content.Intent;

import com.bradevik.basic.ui.mvp.BltBasePresenter;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.bill.entity.BillItemContent;
import com.bradevik.bill.entity.BillListEntity;
import com.bradevik.bill.entity.BillListRequestEntity;

import host.BaseView2;

import java.util.Date;
import java.util.List;

public class BillContract {
    public interface NotReceivedBillListPresenter extends BltBasePresenter {
        /**
         * In the unpaid-bill activity, mode 1 replaces the shown list and any other mode appends
         * to it; showLoading only matters when mode is 1.
         */
        void httpBillList(BillListRequestEntity entity, int mode, boolean showLoading);
        /**
         * The position is handed back so that, on success, just that row can be removed from the
         * view.
         */
        void httpOffLinePay(BillListEntity.ListBean item, int position);

        void httpRefuseApply(BillListEntity.ListBean item, int position);
    }

    /**
     * Built around an Activity and the presenter it calls back into; subclasses supply the actual
     * widgets and list handling.
     */
    public static abstract class BillListView extends BaseView2<NotReceivedBillListPresenter> {

        public BillListView(Activity view, NotReceivedBillListPresenter presenter) {
            super(view, presenter);
        }

        public abstract BltRefreshLayoutX getRefreshLayout();

        public abstract void showBillItems(List<BillItemContent> items);

        public abstract void setDateType(int dateType);

        public abstract void setDateRange(Date start, Date end);

        public abstract void setSelectedSubdistrictIds(List<Long> ids);

        /**
         * Callers in the unpaid-bill activity pass either a list of type codes or null.
         */
        public abstract void loadBillList(int dateType, List<String> types);
        public abstract void loadBillListByDate(Date start, Date end, List<String> types);
        public abstract void clearDateFilter();
        public abstract void removeBillItem(int position);
        public abstract void clearSubdistrictFilter();
        public abstract void clearBillItemFilter();
        /**
         * Used for pages after the first; showBillList replaces the whole list instead.
         */
        public abstract void appendBillList(BillListEntity entity);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void showBillList(BillListEntity entity);

        /**
         * The first flag shows or hides the tab, and the second says whether it starts selected.
         */
        public abstract void setTabVisibility(boolean visible,boolean selected);
    }
}
