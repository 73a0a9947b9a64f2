/*
 * Drives the unpaid-bill list screen by holding one mutable filter request and reloading the list
 * through the presenter whenever a filter changes. Each filter setter updates the shared request,
 * resets it to page 1, asks for page 1 and updates the matching tab label. The presenter calls
 * back into showBillList for a fresh first page or appendBillList for a further page. Three tab
 * headers open pages of a popup pager, whose listeners keep the tab checked states in step. Row
 * clicks open a detail screen, and row buttons open confirm dialogs that call the presenter.
 */
package com.bradevik.bill.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvalio.baseui.dialog.BltMessageDialog;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppLauncher;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.ViewPagerEx;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.BillItemContent;
import com.bradevik.bill.entity.BillListEntity;
import com.bradevik.bill.entity.BillListRequestEntity;
import com.bradevik.bill.ui.BillContract;
import com.bradevik.bill.ui.complete.CompleteBillActivity;
import com.bradevik.bill.ui.list.adapter.BillListAdapter;
import com.bradevik.bill.ui.list.adapter.BillListPopupManagerAdapter;
import com.bradevik.bill.ui.list.popup.UrgeByOneKeyPopup;
import com.bradevik.bill.ui.list.popup.UrgeRentPopup;
import com.bradevik.bill.ui.unpaid.UnpaidBillDetailActivity;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.entity.AreaEntity;
import com.bradevik.componentservice.entity.SubdistrictEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class UnpaidBillListViewImpl extends BillContract.BillListView {
    private BltStatusBarManager statusBarManager;
    private BillListPopupManagerAdapter popupManagerAdapter;
    /**
     * Single filter state shared by every method here; it outlives init, so init can read back
     * conditions set earlier through loadBillList or loadBillListByDate.
     */
    private BillListRequestEntity requestEntity = new BillListRequestEntity();
    private BillListAdapter billListAdapter;

    /**
     * Intent extra key read in init; when its value is 6 the date tab and toolbar title are
     * relabelled.
     */
    interface Params {
        String KEY_DATE_RANGE_FILTER = "date_range";
    }

    /**
     * Creates the popup adapter lazily and wires it to the pager: dismissing a popup unchecks the
     * current tab, and a page change moves the checked state between tabs.
     */
    private void initPopupManager() {
        if (popupManagerAdapter == null) {
            popupManagerAdapter = new BillListPopupManagerAdapter(this);
        }
        popupManagerAdapter.setViewPager(viewPager);
        popupManagerAdapter.setOnPopupDismissListener(this::resetPopupTab);
        popupManagerAdapter.setOnPageShowListener(this::onPopupTabChanged);
    }

    public BltToolbar toolbar;

    public HighLightTextView dateRangeText;

    public FrameLayout dateRangeContainer;

    public HighLightTextView billItemsText;

    public FrameLayout billItemsContainer;

    public HighLightTextView unitsText;

    public FrameLayout unitsContainer;

    public LinearLayout containerTabs;

    public RecyclerView dataRecyclerView;

    public BltRefreshLayoutX refreshLayout;

    public CoordinatorLayout coordinatorLayout;

    public ViewPagerEx viewPager;

    public TextView billAmountText;

    public View urgeRentView;

    public View appBarLayoutView;

    /**
     * Bound in the order date range, bill items, units, so the indices 0, 1 and 2 match the pager
     * pages that togglePopup opens.
     */
    public HighLightTextView[] popupControllerViews;


    public UnpaidBillListViewImpl(Activity activity, BillContract.NotReceivedBillListPresenter presenter, BltStatusBarManager statusBarManager) {
        super(activity, presenter);
        this.statusBarManager = statusBarManager;
    }


    /**
     * Each of the three tab containers toggles its own popup page, and the urge-rent icon opens
     * the one-key urge popup; the tracking call runs for every click, handled or not.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_date_range) {
            togglePopup(0);
        } else if (id == R.id.fl_bill_items) {
            togglePopup(1);
        } else if (id == R.id.fl_all_units) {
            togglePopup(2);
        } else if (id == R.id.iv_urge_rent) {
            showUrgeByOneKeyPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Retry handler for the loading layout: it requests page 1 with the loading flag set to true,
     * unlike the pull-to-refresh path.
     */
    @SensorsDataInstrumented
    private void reloadBillList(View v) {
        mPresenter.httpBillList(requestEntity, 1, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Guards against an empty adapter before indexing; a paid row opens the receipt screen by head
     * and contract id, and any other row opens the unpaid detail screen by bill id.
     */
    private void onBillItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isCollectionNotEmpty(billListAdapter.getData())) {
            BillListEntity.ListBean bean = billListAdapter.getData().get(position);
            if ("1".equals(bean.getIsPaid())) {  // 已经账单已经支付完成，显示收款单信息
                CompleteBillActivity.Launcher.startActivity(getContext(), bean.getHeadId(), bean.getContractId());
            } else {    // 账单未经支付完成，显示账单信息
                UnpaidBillDetailActivity.Companion.startActivity(getContext(), bean.getBillAllId(), 1);
            }
        }
    }

    /**
     * Confirm-receipt and refuse buttons each open a confirm dialog that carries the row and its
     * position, so a later removeBillItem can drop that row.
     */
    private void onBillItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tvConfirmReceive) {    // 收款确认
            showOffLinePayDialog(billListAdapter.getData().get(position), position);
        } else if (view.getId() == R.id.tvConfirmRefuse) {  // 退回申请
            showRefuseDialog(billListAdapter.getData().get(position), position);
        }
    }


    /**
     * Pull-to-refresh reloads page 1 without the loading flag; showBillList then resets the page
     * counter.
     */
    private void refreshBillList() {
        mPresenter.httpBillList(requestEntity, 1, false);
    }

    /**
     * Asks for the page after the current one; the counter itself only advances in appendBillList,
     * so on page 2 this requests 3.
     */
    private void loadMoreBills() {
        mPresenter.httpBillList(requestEntity, requestEntity.getPage() + 1, false);
    }


    /**
     * Advances the page counter before the null check, so a null result still moves it; a null or
     * empty list ends load-more, and a non-empty one appends the rows and completes load-more.
     */
    @Override
    public void appendBillList(BillListEntity billListEntity) {
        requestEntity.setPage(requestEntity.getPage() + 1);
        if (billListEntity == null) {
            refreshLayout.endLoadMore();
            return;
        }
        if (AppUtils.isCollectionNotEmpty(billListEntity.getList())) {
            refreshLayout.completeLoadMore();
            dataRecyclerView.smoothScrollBy(0, -1);
            billListAdapter.addData(billListEntity.getList());
        } else {
            refreshLayout.endLoadMore();
        }
    }

    /**
     * Converts the chosen items to id strings for the cost-type filter and reloads page 1; one
     * item shows its name, while three show the number_of_bill_items format filled with 3. An
     * empty or null list changes nothing.
     */
    @Override
    public void showBillItems(List<BillItemContent> billItems) {
        if (AppUtils.isCollectionNotEmpty(billItems)) {
            List<String> selectedItems = new ArrayList<>(billItems.size());
            for (BillItemContent item : billItems) {
                selectedItems.add(String.valueOf(item.getBillItemId()));
            }
            requestEntity.setCostTypes(selectedItems);
            requestEntity.setPage(1);
            mPresenter.httpBillList(requestEntity, 1, true);
            if (billItems.size() == 1) {
                billItemsText.setText(billItems.get(0).getItemName());
            } else {
                billItemsText.setText(String.format(getString(R.string.number_of_bill_items), billItems.size()));
            }
            billItemsText.setHighLight(true);
        }

    }

    /**
     * Restores the bill-item tab label from saved ids only, since item names are not kept in the
     * request.
     */
    private void updateCostTypeLabel(List<String> costTypes) {
        if (AppUtils.isCollectionNotEmpty(costTypes)) {
            billItemsText.setText(costTypes.size() + "个类目");
            billItemsText.setHighLight(true);
        }
    }

    /**
     * An explicit range overrides any preset, so the date type is set to -1 and the tab shows the
     * generic date-range label.
     */
    @Override
    public void setDateRange(Date startDate, Date endDate) {
        dateRangeText.setText(getString(R.string.date_range));
        dateRangeText.setHighLight(true);
        requestEntity.setBeginTime(startDate);
        requestEntity.setEndTime(endDate);
        requestEntity.setDateType(-1);
        requestEntity.setPage(1);
        mPresenter.httpBillList(requestEntity, 1, true);
    }

    /**
     * Pickers pass a zero-based index, while the request uses one-based date types; index 0
     * becomes type 1 and shows the overdue label. Explicit begin and end times are cleared first
     * so that they do not also apply.
     */
    @Override
    public void setDateType(int type) {
        requestEntity.setBeginTime(null);
        requestEntity.setEndTime(null);

        int dateType = type + 1;
        requestEntity.setPage(1);
        requestEntity.setDateType(dateType);
        mPresenter.httpBillList(requestEntity, 1, true);
        updateDateRangeLabel(dateType);
    }


    /**
     * Types 1 to 5 and 7 get a label and keep the highlight; any other positive type, such as 6,
     * falls to default and turns the highlight off, and values of zero or below leave the label
     * untouched.
     */
    private void updateDateRangeLabel(int dateType) {
        if (dateType > 0) {
            dateRangeText.setHighLight(true);
            switch (dateType) {
                case 3:
                    dateRangeText.setText(R.string.accounts_receivable);
                    break;
                case 2:
                    dateRangeText.setText(R.string.due_today);
                    break;
                case 4:
                    dateRangeText.setText(R.string.accounts_receivable_at_this_week);
                    break;
                case 1:
                    dateRangeText.setText(R.string.overdue_debt);
                    break;
                case 5:
                    dateRangeText.setText("过去30天未收房租");
                    break;
                case 7:
                    dateRangeText.setText("待确认");
                    break;
                default:
                    dateRangeText.setHighLight(false);
                    break;
            }


        }
    }


    /**
     * Null ids drop the area filter entirely, and the tab then reads no limit.
     */
    @Override
    public void clearSubdistrictFilter() {
        requestEntity.setSubdistrictIds(null);
        requestEntity.setPage(1);
        mPresenter.httpBillList(requestEntity, 1, true);
        unitsText.setText(R.string.no_limit);
        unitsText.setHighLight(true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_not_receive_bill_list;
    }

    /**
     * Clears the bill-item filter and reloads page 1 with the label set to no limit.
     */
    @Override
    public void clearBillItemFilter() {
        requestEntity.setCostTypes(null);
        requestEntity.setPage(1);
        mPresenter.httpBillList(requestEntity, 1, true);
        billItemsText.setText(getString(R.string.no_limit));
        billItemsText.setHighLight(true);
    }


    /**
     * Clears every date condition and reloads page 1.
     */
    @Override
    public void clearDateFilter() {
        dateRangeText.setText(getString(R.string.no_limit));
        dateRangeText.setHighLight(true);
        requestEntity.setBeginTime(null);
        requestEntity.setEndTime(null);
        // -1 marks no preset range; init and updateDateRangeLabel only act on types above zero.
        requestEntity.setDateType(-1);
        requestEntity.setPage(1);
        mPresenter.httpBillList(requestEntity, 1, true);
    }

    /**
     * Binding must run first because every view field stays null until ButterKnife assigns it; the
     * loading view and the first page request follow, then the list, adapter and refresh listeners
     * are set up.
     */
    @Override
    public void init() {
        ButterKnife.bind(this, getContentView());
        initLoadingLayout(coordinatorLayout, this::reloadBillList);
        showLoadingView();
        mPresenter.httpBillList(requestEntity, 1, true);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        billListAdapter = new BillListAdapter();
        billListAdapter.bindToRecyclerView(dataRecyclerView);
        billListAdapter.setOnItemClickListener(this::onBillItemClick);
        billListAdapter.setOnItemChildClickListener(this::onBillItemChildClick);
        billListAdapter.setEmptyView(R.layout.part_no_data, dataRecyclerView);

        refreshLayout.setOnRefreshListener(this::refreshBillList);
        refreshLayout.setOnLoadMoreListener(this::loadMoreBills);


        // 恢复上一次请求条件
        if (requestEntity.getDateType() > 0) {
            updateDateRangeLabel(requestEntity.getDateType());
            if (popupManagerAdapter == null) {
                popupManagerAdapter = new BillListPopupManagerAdapter(this);
            }
            // The popup's date index is zero-based, so saved type 3 selects index 2, the inverse
            // of setDateType.
            popupManagerAdapter.setSelectedDateIndex(requestEntity.getDateType() - 1);
        }
        // Both ends of the range must be present before the range is passed back to the popup.
        if (requestEntity.getBeginTime() != null && requestEntity.getEndTime() != null) {
            dateRangeText.setHighLight(true);
            dateRangeText.setText("日期范围");
            if (popupManagerAdapter == null) {
                popupManagerAdapter = new BillListPopupManagerAdapter(this);
            }
            popupManagerAdapter.setDateRange(requestEntity.getBeginTime(), requestEntity.getEndTime());
        }
        if (AppUtils.isCollectionNotEmpty(requestEntity.getCostTypes())) {
            updateCostTypeLabel(requestEntity.getCostTypes());
            if (popupManagerAdapter == null) {
                popupManagerAdapter = new BillListPopupManagerAdapter(this);
            }
            popupManagerAdapter.setSelectedItems(requestEntity.getCostTypes());
        }

        // Missing extra yields -1; only 6 relabels the date tab and the toolbar, and the request
        // filter itself is left unchanged.
        int dateRangeFilter = getActivity().getIntent().getIntExtra(Params.KEY_DATE_RANGE_FILTER, -1);
        if (dateRangeFilter == 6) {
            dateRangeText.setHighLight(true);
            dateRangeText.setText("本月实收");
            toolbar.setCustomTitle("本月已收账单");
        }

    }

    /**
     * 设置筛选的小区
     */
    @Override
    public void setSelectedSubdistrictIds(List<Long> ids) {
        if (AppUtils.isCollectionNotEmpty(ids)) {
            List<String> selectedItems = new ArrayList<>(ids.size());
            for (Long item : ids) {
                selectedItems.add(String.valueOf(item));
            }
            // Ids are sent as strings, matching the cost-type list format; an empty or null list
            // leaves the current filter as it is.
            requestEntity.setSubdistrictIds(selectedItems);
            requestEntity.setPage(1);
            mPresenter.httpBillList(requestEntity, 1, true);
            unitsText.setText(String.format(getString(R.string.number_of_substrict), selectedItems.size()));
            unitsText.setHighLight(true);
        }
    }

    @Override
    public BltRefreshLayoutX getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    public void removeBillItem(int position) {
        billListAdapter.remove(position);
    }

    /**
     * Only stores the conditions without requesting; init later reads the date type and cost types
     * back to restore labels and popup selections.
     */
    @Override
    public void loadBillList(int dateType, List<String> costType) {
        requestEntity.setDateType(dateType);
        if (AppUtils.isCollectionNotEmpty(costType)) {
            requestEntity.setCostTypes(costType);
        }
    }

    /**
     * Like loadBillList, this stores the range for init to restore; a null or empty cost-type list
     * keeps any previous one.
     */
    @Override
    public void loadBillListByDate(Date beginTime, Date endTime, List<String> costType) {
        requestEntity.setBeginTime(beginTime);
        requestEntity.setEndTime(endTime);
        if (AppUtils.isCollectionNotEmpty(costType)) {
            requestEntity.setCostTypes(costType);
        }
    }

    /**
     * The urge icon follows showTabs, and the intro popup is shown only when both flags are true.
     */
    @Override
    public void setTabVisibility(boolean showTabs, boolean showUrgePopup) {
        urgeRentView.setVisibility(showTabs ? View.VISIBLE : View.GONE);
        if (showTabs && showUrgePopup) {
            new UrgeRentPopup(getContext()).apply().showAtLocation(viewPager.getRootView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Results only reach the popup pages once the popup adapter exists; before any popup has
     * opened they are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (popupManagerAdapter != null) {
            popupManagerAdapter.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only button index 0 calls the presenter; the dialog is dismissed for every button.
     */
    private void confirmOffLinePay(BillListEntity.ListBean data, int position, BltBaseDialog dialog, int which) {
        if (which == 0) {
            mPresenter.httpOffLinePay(data, position);
        }
        dialog.dismiss();
    }

    private void confirmRefuse(BillListEntity.ListBean data, int position, BltBaseDialog dialog, int which) {
        if (which == 0) {
            mPresenter.httpRefuseApply(data, position);
        }
        dialog.dismiss();
    }


    /**
     * Unchecks the tab of the page showing when the popup closed, guarded against indices outside
     * the three tabs.
     */
    private void resetPopupTab() {
        int currentShowIndex = viewPager.getCurrentItem();
        if (currentShowIndex > -1 && currentShowIndex < popupControllerViews.length) {
            popupControllerViews[currentShowIndex].setChecked(false);
        }
    }

    /**
     * Unchecks the previous tab unless it is the same page, then checks the new one; -1 on either
     * side means there is no such page.
     */
    private void onPopupTabChanged(int hideIndex, int showIndex) {
        if (hideIndex > -1 && hideIndex != showIndex) {
            popupControllerViews[hideIndex].setChecked(false);
        }
        if (showIndex > -1 && showIndex < popupControllerViews.length) {
            popupControllerViews[showIndex].setChecked(true);
        }
    }

    private void showOffLinePayDialog(BillListEntity.ListBean data, int position) {
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setMessage("是否确认收到这笔" + "¥" + data.getAmount() + "元的转账？");
        dialog.setTitle("收款确认");
        dialog.setButtonCount(2);
        dialog.setConfirmText("确认收到");
        dialog.setCancelText("取消");
        dialog.show(getSupportFragmentManager(), "showOffLinePayDialog");
        dialog.setOnButtonClickListener((d, which) -> confirmOffLinePay(data, position, d, which));
    }

    /**
     * Only indices 0 to 2 are valid. The first open builds the popup adapter, and clicking the tab
     * whose page is already visible closes the popup instead of reopening it.
     */
    private void togglePopup(int index) {
        if (index < 0 || index > 2) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            initPopupManager();
        }
        if (viewPager.getVisibility() != View.VISIBLE || viewPager.getCurrentItem() != index) {
            // The subdistrict list lives in a shared LiveData, so its checked flags have to be
            // cleared here for the popup to show nothing selected.
            if (!AppUtils.isCollectionNotEmpty(requestEntity.getSubdistrictIds())) {//如果未选过小区，重置所有小区状态为未选
                clearSubdistrictSelection();
            }

            popupManagerAdapter.showPage(index);


        } else {
            popupManagerAdapter.dismiss();
        }

    }

    private void showRefuseDialog(BillListEntity.ListBean data, int position) {
        BltMessageDialog dialog = new BltMessageDialog();
        dialog.setMessage("确认尚未收到租客" + data.getUsername() + "的转账？");
        dialog.setTitle("退回申请确认");
        dialog.setButtonCount(2);
        dialog.setConfirmText("确认");
        dialog.setCancelText("取消");
        dialog.show(getSupportFragmentManager(), "showRefuseDialog");
        dialog.setOnButtonClickListener((d, which) -> confirmRefuse(data, position, d, which));
    }

    private void showUrgeByOneKeyPopup() {
        if (AppLauncher.isWeChatInstalled(getContext())) {
            new UrgeByOneKeyPopup(getContext()).apply().showAtLocation(coordinatorLayout.getRootView(), Gravity.TOP, 0, 0);
        } else {
            AppUtils.showToastMessage("您似乎没有安装微信,不能一键催租哦～");
        }
    }

    /**
     * 清空选过的小区
     */
    private void clearSubdistrictSelection() {
        // Mutates the shared LiveData entries in place without posting a new value; areas without
        // subdistricts are skipped.
        List<AreaEntity> datas = (List<AreaEntity>) SubdistrictLiveData.getInstance().getValue();
        if (AppUtils.isCollectionNotEmpty(datas)) {
            for (AreaEntity area : Objects.requireNonNull(datas)) {
                if (AppUtils.isCollectionNotEmpty(area.getSubdistricts())) {
                    for (SubdistrictEntity s : area.getSubdistricts()) {
                        s.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * A null result keeps the current rows; otherwise the adapter gets the date type for row
     * display, and the page counter returns to 1 so load-more continues from page 2.
     */
    @Override
    public void showBillList(BillListEntity billListEntity) {
        if (billListEntity == null) {
            return;
        }
        billListAdapter.setFilterType(requestEntity.getDateType());
        billListAdapter.setNewData(billListEntity.getList());
        requestEntity.setPage(1);
        // A null amount shows the default summary text instead of formatting amount and count.
        if (billListEntity.getAmount() != null) {
            billAmountText.setText(String.format(getString(R.string.bill_amount_and_bill_count), billListEntity.getAmount(), billListEntity.getCount()));
        } else {
            billAmountText.setText(R.string.bill_amount_and_bill_count_default);
        }
    }


}
