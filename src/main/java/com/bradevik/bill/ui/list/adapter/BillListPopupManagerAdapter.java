/*
 * Holds the filter popup's three pages and the choices to restore in them, and forwards each
 * choice a page reports to the bill list view. setViewPager attaches the pager and keeps every
 * page alive once it is built. showPage switches page and makes the pager visible. The date index,
 * item ids and date range have to be stored before a page is instantiated, since instantiateItem
 * is the only place that pushes them into the providers. Activity results are passed on to every
 * provider.
 */
package com.bradevik.bill.ui.list.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.bill.entity.BillItemContent;
import com.bradevik.bill.ui.BillContract;
import com.bradevik.bill.ui.list.provider.AllUnitProvider;
import com.bradevik.bill.ui.list.provider.BaseProvider;
import com.bradevik.bill.ui.list.provider.BillItemsProvider;
import com.bradevik.bill.ui.list.provider.BillListDateRangeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ViewPager-backed filter popup with three pages: date range, bill items and all units. It passes
 * each provider's choices on to the billListView, and hiding the pager is what dismisses the popup.
 */
public class BillListPopupManagerAdapter extends PagerAdapter {
    /**
     * Null until setViewPager is called; while it is null, showPage and dismiss do nothing.
     */
    private ViewPager viewPager;
    /**
     * -1 means no date option is stored; instantiateItem applies only values of 0 or more.
     */
    private int selectedDateIndex = -1;
    /**
     * Null or empty means there are no item ids to restore.
     */
    private List<String> selectedItems = null;
    /**
     * The range is restored only when both dates are non-null.
     */
    private Date startDate, endDate;
    /**
     * Fixed order: 0 is the date range, 1 the bill items, 2 all units. instantiateItem casts by
     * these positions, so reordering the adds breaks those casts.
     */
    private final List<BaseProvider> providers = new ArrayList<>(3);
    private BillListPopupManagerAdapter.OnPopupDismissListener dismissListener;
    private BillListPopupManagerAdapter.onPageShowListener pageShowListener;
    private BillContract.BillListView billListView;

    /**
     * Each provider gets this adapter so it can report choices through the forwarding methods
     * below; billListView is assigned only after the providers are built.
     */
    public BillListPopupManagerAdapter(BillContract.BillListView billListView) {
        providers.add(new BillListDateRangeProvider(this));//时间
        providers.add(new BillItemsProvider(this));//账单类型
        providers.add(new AllUnitProvider(this));//所有项目
        this.billListView = billListView;
    }

    @Override
    public int getCount() {
        return providers != null ? providers.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is keyed by its own View, because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Builds and initialises the provider's view, attaches it, then reapplies stored choices.
        // A page can be instantiated again after destroyItem, and restoring here keeps it in step
        // with the stored state.
        BaseProvider provider = providers.get(position);
        View view = provider.getContentView(container);
        provider.init();
        // A click that reaches the page's root view dismisses the popup.
        view.setOnClickListener(this::onContentClick);
        container.addView(view);
        /**
         * 如果已经选择了日期，在把界面显示出来的时候，告诉Provider选中该项
         */
        if (selectedDateIndex >= 0 && position == 0) {
            ((BillListDateRangeProvider) providers.get(0)).checkItem(selectedDateIndex);
        }

        // Runs for whichever position is being created, so provider 1 gets the ids even when
        // another page is the one instantiated.
        if (AppUtils.isCollectionNotEmpty(selectedItems)) {
            ((BillItemsProvider) providers.get(1)).setSelectedIds(selectedItems);
        }

        // Also runs for every position and applies the range to the date provider whenever both
        // ends are stored.
        if (startDate != null && endDate != null) {
            ((BillListDateRangeProvider) providers.get(0)).setDateRange(startDate, endDate);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The adapter is set first so the pager can build pages; a limit equal to the page count,
        // here 3, keeps all pages in memory once created.
        this.viewPager.setAdapter(this);
        this.viewPager.setOffscreenPageLimit(providers.size());
    }

    /**
     * Instrumented for the analytics SDK's click tracking, which records the click after the popup
     * is already hidden.
     */
    @SensorsDataInstrumented
    private void onContentClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Every provider receives every result, so each one has to filter by requestCode itself.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (AppUtils.isCollectionNotEmpty(providers)) {
            for (BaseProvider p : providers) {
                p.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Without a pager nothing happens, including the dismiss listener call.
     */
    public void dismiss() {
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /**
     * This and the forwarding methods below are the providers' route to billListView; the adapter
     * keeps none of the values they pass.
     */
    public void clearBillItemFilter() {
        billListView.clearBillItemFilter();
    }

    public void clearDateFilter() {
        billListView.clearDateFilter();
    }

    /**
     * 设置账单items
     */
    public void setBillItems(List<BillItemContent> items) {
        billListView.showBillItems(items);
    }

    public void setSubdistrictIds(List<Long> subdistrictIds) {
        billListView.setSelectedSubdistrictIds(subdistrictIds);
    }

    /**
     * 根据日期筛选账单
     */
    public void filterByDate(Date startDate, Date endDate) {
        billListView.setDateRange(startDate, endDate);
    }

    public void filterByType(int type) {
        billListView.setDateType(type);
    }

    public void clearSubdistrictFilter() {
        billListView.clearSubdistrictFilter();
    }

    /**
     * Only stored; the ids reach the bill items provider the next time any page is instantiated.
     */
    public void setSelectedItems(List<String> ids) {
        this.selectedItems = ids;
    }


    /**
     * 显示界面时调用的方法，跟进index选择项
     */
    public void setSelectedDateIndex(int selectedDateIndex) {
        this.selectedDateIndex = selectedDateIndex;
    }

    /**
     * Only stored; the date provider gets the range when a page is next instantiated, and only if
     * both dates are non-null.
     */
    public void setDateRange(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setOnPageShowListener(onPageShowListener pageShowListener) {
        this.pageShowListener = pageShowListener;
    }

    public BillListPopupManagerAdapter.onPageShowListener getPageShowListener() {
        return pageShowListener;
    }

    /**
     * 展示到那一页，如果界面隐藏的把界面显示出来
     *
     * @param page 显示到第几页 ，从0开始
     */
    public void showPage(int page) {
        // A missing pager or a page out of range is ignored; for example, page 3 with three
        // providers returns without showing anything.
        if (viewPager == null || page < 0 || page >= getCount()) {
            return;
        }

        // Read before switching so the listener can receive the old page. setCurrentItem without
        // smooth scrolling jumps straight to the page, and the pager is made visible afterwards.
        int previousPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(page, false);
        viewPager.setVisibility(View.VISIBLE);

        if (pageShowListener != null) {
            pageShowListener.onPageShow(previousPage, page);
        }
    }

    public void setOnPopupDismissListener(OnPopupDismissListener listener) {
        this.dismissListener = listener;
    }

    public BillListPopupManagerAdapter.OnPopupDismissListener getOnPopupDismissListener() {
        return dismissListener;
    }

    public interface OnPopupDismissListener {
        void onDismiss();
    }

    public interface onPageShowListener {
        /**
         * previousPage is the page shown before the switch, even if the popup was hidden at the time.
         */
        void onPageShow(int previousPage, int currentPage);
    }
}
