/*
 * Shows a paged list of contracts with sort, status and date filters, a company switcher and a
 * search bar. Each filter change goes into the presenter's ParamBuilder, and the list then reloads
 * from page 1. Setup happens in beforeFirstVisible: initViews wires the adapter and filter bars,
 * any preset filterType and sortWay is applied, and then the first load starts. The presenter
 * reports back through showData, showRequestError and loadMoreError. Company changes arrive
 * through the pipe, contract events through EventBus and search picks through onActivityResult. A
 * company change made while the fragment is hidden is held in pendingReload and replayed once it
 * becomes visible.
 */
package com.bradevik.landlord.main.fragment.contract.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.h_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BaseTabFragment;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DrawableUtils;
import com.bradevik.basic.utils.ObjectRegistry;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.SubdistrictLiveData;
import com.bradevik.componentservice.common.CompanyDataHolder;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.componentservice.util.CompanyTextUtils;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.renew.RenewActivity;
import com.bradevik.landlord.entity.ContractListEntity;
import com.bradevik.landlord.entity.LeaseSimpleEntity;
import com.bradevik.landlord.main.fragment.contract.NotifyListContractChangeListener;
import com.bradevik.landlord.main.fragment.contract.adapter.ContractListAdapter;
import com.bradevik.landlord.main.fragment.contract.presenter.ContractListPresenter;
import com.bradevik.landlord.main.fragment.contract.presenter.ContractListPresenterImpl;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.utils.PopupWindowsUtils;

import androidx.annotation.NonNull;
import event.ContractChangeEvent;
import contractevent.ContractEvent;

import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * While alive, the instance is stored in ObjectRegistry under LIST_ALONE_KEY when showBack is set,
 * otherwise under LIST_IN_MAIN_KEY. onDestroy removes the entry again.
 */
@SensorsDataFragmentTitle(title = "租约列表")
public class ContractListFragment extends BaseTabFragment<ContractListPresenter> implements ContractListView,NotifyListContractChangeListener, CompanyChangePipe{

    /**
     * Matched in onActivityResult so that only results started by onSearchClick or toSearchPage
     * are handled.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    public static final String LIST_IN_MAIN_KEY="contract_list_in_main";
    public static final String LIST_ALONE_KEY = "contract_list_alone";
    /**
     * Read from the host intent extra "LListEntrance" in createPresenter, defaulting to 2, and
     * passed to the presenter.
     */
    private int listEntrance;
    @Arg("showBack")
    public boolean showBack;
    /**
     * Index into statusNames: 0 means no status filter, and N maps to contract status N - 1, as in
     * onStatusSelected.
     */
    @Arg("filterType")
    public int filterType;
    /**
     * Index into the sort arrays; only values from 1 up to sortWayNames.length - 1 are applied in
     * beforeFirstVisible.
     */
    @Arg("sortWay")
    public int sortWay;
    @BindView(3160)
    public BltRefreshLayoutX refreshLayout;
    @BindView(2568)
    public RecyclerView recyclerView;
    private ContractListAdapter adapter;

    @BindView(2077)
    public View backBar;
    @BindView(2933)
    public ImageView shadowView;
    @BindView(3118)
    public ViewStub searchStub;
    private TextView et_content;
    @BindView(2052)
    public FrameLayout statusContainer;
    @BindView(2091)
    public FrameLayout dateContainer;
    @BindView(2150)
    public FrameLayout sortContainer;
    @BindView(1617)
    public HighLightTextView sortText;
    @BindView(1237)
    public HighLightTextView dateFilterText;
    @BindView(1292)
    public HighLightTextView statusText;
    @BindView(1469)
    public LinearLayout filterBar;
    private View et_containor;
    @BindView(1512)
    public View toolbar;
    /**
     * Position 0 is the "all" entry, which clears the status filter; later positions are offset by
     * one from the status code sent to the presenter.
     */
    public String[] statusNames;
    public String[] sortWayNames;
    /**
     * Labels shown on sortText, indexed by the same position that is passed to setSortWay (0
     * default, 1 ascending, 2 descending).
     */
    private String[] defaultSortNames = {"默认排序", "升序", "降序"};
    @BindView(1309)
    public CheckedTextView companyButton;
    /**
     * Set by onCompanyChange when the fragment is not visible; setUserVisibleHint and onResume
     * consume it with a page-1 load and clear it.
     */
    private boolean pendingReload =false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_lease_list;
    }

    @Override
    public void initData3(Bundle bundle) {

    }

    /**
     * The empty view is set after bindToRecyclerView, so an empty result shows part_no_data.
     * Scrolling to the end triggers loadNextPage through the refresh layout.
     */
    private void bindAdapterListeners() {
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        adapter.setOnItemClickListener(this::onItemClick);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    @SuppressLint("CheckResult")
    private void initCompanyButton() {
        // Labels the button with the company already held, if any; later changes come through
        // onCompanyChange.
        CompanyData companyData = CompanyDataHolder.getInstance().getData();
        if (companyData != null) {
            updateCompanyLabel(companyData);
        }

        companyButton.setOnClickListener(this::onCompanyClick);
    }

    private void initViews() {
        // The adapter must exist before bindAdapterListeners runs further down in this method.
        adapter = new ContractListAdapter(statisticsProperties);
        backBar.setVisibility(showBack ? View.VISIBLE : View.GONE);
        if (showBack) {
            this.setTitleInCenter();
            ObjectRegistry.getInstance().put(LIST_ALONE_KEY,this);
        }else{
            ObjectRegistry.getInstance().put(LIST_IN_MAIN_KEY,this);
        }
        // The ripple drawables are built only on API 21 and above; older devices keep their layout
        // backgrounds.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            shadowView.setBackground(DrawableUtils.createCircleRipple(0, ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_text_blue_pressed)));
            backBar.setBackground(DrawableUtils.createCircleRipple(0, ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_text_blue_pressed)));
        }

        initStatusBar(toolbar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 5dp above the first row only, so the list does not touch the filter bar. Example:
        // position 0 holding a contract gets top = dp2px(5); position 0 holding the empty view and
        // every later row get no offset.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view); // item position
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (null != adapter) {
                    int viewType = adapter.getItemViewType(position);
                    if (position == 0) {
                        if (viewType == BaseQuickAdapter.EMPTY_VIEW) {

                        } else {
                            outRect.set(0, AppUtils.dp2px(parent.getContext(), 5f), 0, 0);
                        }
                    }
                }
            }
        });
        bindAdapterListeners();
        sortContainer.setOnClickListener(this::onSortClick);
        statusContainer.setOnClickListener(this::onStatusClick);
        dateContainer.setOnClickListener(this::onDateRangeClick);
        refreshLayout.setOnRefreshListener(this::onRefreshData);
        initCompanyButton();
    }

    /**
     * Contracts whose getContractNeedRenew() is "1" open the renew screen with code 8; all others
     * open the detail screen with code 1. The click is ignored if the item or host activity is
     * gone.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LeaseSimpleEntity contractListEntity = this.adapter.getItem(position);
        if (contractListEntity == null || getActivity() == null) {
            return;
        }
        if ("1".equals(contractListEntity.getContractNeedRenew())) {
            AppLogger.logInfo(String.format(" 续租id：%s", contractListEntity.getContractId()));
            RenewActivity.start(getActivity(), contractListEntity.getContractId(), 8);
        } else {
            ContractDetailActivity.startActivity(getActivity(), String.valueOf(contractListEntity.getContractId()), 1);
        }
    }

    /**
     * Requests the page after the one the ParamBuilder currently holds; for example, page 3 leads
     * to loadData(4).
     */
    private void loadNextPage() {
        int page = presenter.getParamBuilder().getPage();
        presenter.loadData(++page);
    }

    private void resetCompanyArrow() {
        companyButton.setChecked(false);
    }

    @SensorsDataInstrumented
    private void onCompanyClick(View view) {
        AppLogger.logInfo(String.format(" 点击机构：%s", view.getTag()));
        if(getActivity()==null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        companyButton.setChecked(true);
        new CompanyManagePopup(getActivity())
                .setPopupWidth(this.recyclerView.getWidth())
                .setPopupHeight(this.toolbar.getHeight()+refreshLayout.getHeight())
                .setFocusAndOutsideEnable(true)
                .setOnDismissListener(this::resetCompanyArrow)
                .showAsDropDown(this.toolbar);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * The tag keeps the resource name at this position, so the next popup can preselect it; the
     * visible text comes from defaultSortNames. The chosen position is used directly as the sort
     * code, followed by a reload from page 1.
     */
    private void onSortSelected(String[] sortNames, BaseQuickAdapter adapter, View view, int position) {
        sortText.setHighLight(true);
        sortText.setTag(sortNames[position]);
        sortText.setText(this.defaultSortNames[position]);
        presenter.getParamBuilder().setSortWay(position);
        presenter.loadData(1);
    }

    private void onSortDismiss(PopupWindow popupWindow) {
        sortText.setChecked(false);

    }

    @SensorsDataInstrumented
    private void onSortClick(View view) {
        String filterName = (String) sortText.getTag();
        filterName = filterName == null ? "默认排序" : filterName;
        String[] sortNames = getResources().getStringArray(R.array.leaseSortWays);
        sortText.setChecked(true);
        PopupWindowsUtils.showStringListPopup(sortContainer,
                sortNames,
                recyclerView.getMeasuredHeight(),
                filterName,
                (adapter, view1, position) -> onSortSelected(sortNames, adapter, view1, position),
                this::onSortDismiss);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Example: position 0 clears the status filter; position 3 shows statusNames[3] and sends
     * status 2.
     */
    private void onStatusSelected(BaseQuickAdapter adapter, View view, int position) {
        statusText.setHighLight(true);
        statusText.setText(statusNames[position]);
        if (position == 0) {
            presenter.getParamBuilder().clearContractStatus();
        } else {
            int status = position - 1;
            presenter.getParamBuilder().setContractStatus(status);
        }

        presenter.loadData(1);
    }

    private void onStatusDismiss(PopupWindow popupWindow) {

        statusText.setChecked(false);
    }

    @SensorsDataInstrumented
    private void onStatusClick(View view) {

        statusText.setChecked(true);

        // While the label still reads the placeholder "租约状态", the popup preselects "租期中" instead
        // of the placeholder text.
        String filterName = statusText.getText().toString();
        if ("租约状态".equals(filterName)) {
            filterName = "租期中";
        }

        PopupWindowsUtils.showStringListPopup(statusContainer,
                statusNames,
                recyclerView.getMeasuredHeight(),
                filterName,
                this::onStatusSelected,
                this::onStatusDismiss);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Each of the two ranges must be either fully set or fully empty. A half-filled range shows a
     * warning and returns before dismiss, so the popup stays open for correction. Each filter that
     * is set is formatted and stored, and each one left empty is cleared. The label is highlighted
     * if at least one of the three filters is set. Example: only a checkout date gives both ranges
     * cleared, the checkout date set and highlighted true.
     */
    private void onDateRangeSelected(PopupWindow popupWindow, Date contractStartDateBegin, Date contractStartDateEnd, Date contractEndDateBegin, Date contractEndDateEnd, Date checkoutDate) {
        if (contractStartDateBegin == null && contractStartDateEnd != null) {
            SnackbarHelper.show(getActivity(), "请选择租约开始日的开始日期", Prompt.WARNING);
            return;
        }

        if (contractStartDateBegin != null && contractStartDateEnd == null) {
            SnackbarHelper.show(getActivity(), "请选择租约开始日的结束日期", Prompt.WARNING);
            return;
        }

        if (contractEndDateEnd == null && contractEndDateBegin != null) {
            SnackbarHelper.show(getActivity(), "请选择租约结束日的结束日期", Prompt.WARNING);
            return;
        }

        if (contractEndDateEnd != null && contractEndDateBegin == null) {
            SnackbarHelper.show(getActivity(), "请选择租约结束日的开始日期", Prompt.WARNING);
            return;
        }
        boolean highlighted = false;

        if (contractStartDateBegin != null) {
            highlighted = true;
            String beginDate = DateFormatHelper.getInstance().formatDate(contractStartDateBegin);
            String endDate = DateFormatHelper.getInstance().formatDate(contractStartDateEnd);
            presenter.getParamBuilder().setStartDateRange(beginDate, endDate);
        } else {
            presenter.getParamBuilder().clearStartDateRange();
        }

        if (contractEndDateBegin != null) {
            highlighted = true;
            String beginDate = DateFormatHelper.getInstance().formatDate(contractEndDateBegin);
            String endDate = DateFormatHelper.getInstance().formatDate(contractEndDateEnd);
            presenter.getParamBuilder().setEndDateRange(beginDate, endDate);
        } else {
            presenter.getParamBuilder().clearEndDateRange();
        }

        if (checkoutDate != null) {
            highlighted = true;
            String date = DateFormatHelper.getInstance().formatDate(checkoutDate);
            presenter.getParamBuilder().setCheckoutDate(date);
        } else {
            presenter.getParamBuilder().clearCheckoutDate();
        }

        dateFilterText.setHighLight(highlighted);

        // Dismissing comes last, so it happens only after the input has passed validation and the
        // reload has started.
        presenter.loadData(1);
        popupWindow.dismiss();
    }

    private void onDateRangeDismiss(PopupWindow popupWindow) {
        dateFilterText.setChecked(false);
    }

    @SensorsDataInstrumented
    private void onDateRangeClick(View view) {
        dateFilterText.setChecked(true);
        PopupWindowsUtils.showDateRangePopup(dateContainer,
                recyclerView.getMeasuredHeight(),
                this::onDateRangeSelected,
                this::onDateRangeDismiss);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public ContractListPresenter createPresenter() {
        // Reads the host activity's intent, so a host activity must already be attached when this
        // runs.
        listEntrance = getActivity().getIntent().getIntExtra("LListEntrance", 2);
        return new ContractListPresenterImpl(this, this, listEntrance);
    }

    @Override
    public BltRefreshLayoutX proviceBltRefreshLayout() {
        return refreshLayout;
    }

    public void closeHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRetry() {
        presenter.loadData(1);
    }

    @Override
    public void showData(ContractListEntity data) {
        if (companyButton == null || data == null) {
            return;
        }
        if (presenter.getParamBuilder().getPage() == 1) {
            adapter.setNewData(data.getContractList());
        } else {
            if (AppUtils.isCollectionNotEmpty(data.getContractList())) {
                adapter.addData(data.getContractList());
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showRequestError(String errMsg) {
        SnackbarHelper.show(getActivity(), errMsg, Prompt.WARNING);
        if (pageManager != null) {
            pageManager.showError();
        }
    }

    @Override
    public void loadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showLoadingPage() {

        // On the first call, the page view is attached over the refresh layout; later calls reuse
        // pageManager to show the loading state.
        if (pageManager == null) {
            this.attachPageView(refreshLayout.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void beforeFirstVisible() {
        super.beforeFirstVisible();
        EventBus.getDefault().register(this);
        PipeManager.getInstance().register(this);
        if(getActivity() !=null) {
            h_2.i(this, getActivity().getIntent());
        }
        if (getActivity()==null) {
            return;
        }
        initViews();
        // A preset status is applied the same way as a popup pick: the label comes from
        // statusNames[filterType] and the status code is filterType - 1.
        if (filterType > 0 && filterType < statusNames.length) {
            String filterName = statusNames[filterType];
            statusText.setText(filterName);
            statusText.setHighLight(true);
            presenter.getParamBuilder().setContractStatus(filterType - 1);
        }


        String[] sortNames = getActivity().getResources().getStringArray(R.array.leaseSortWays);

        // A preset sort sets the label twice: it ends up as defaultSortNames[sortWay], and the
        // resource name goes into the tag, as in onSortSelected.
        if (sortWay > 0 && sortWay < sortWayNames.length) {
            String sortName = sortWayNames[sortWay];
            sortText.setText(sortName);
            sortText.setHighLight(true);
            sortText.setTag(sortNames[sortWay]);
            sortText.setText(this.defaultSortNames[sortWay]);
            presenter.getParamBuilder().setSortWay(sortWay);
        }
        presenter.loadData(1);
    }

    @Override
    public void onDestroyView() {
        // Only the EventBus registration is undone here; the PipeManager registration made in
        // beforeFirstVisible is removed in onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // Passes the current search text so the search screen opens pre-filled; the result comes
        // back in onActivityResult under REQUEST_CODE_SEARCH.
        CommonSearchActivity.startActivityForResult(this, REQUEST_CODE_SEARCH, 4, et_content.getText().toString(), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchCancelClick(View view) {
        companyButton.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);
        et_containor.setVisibility(View.GONE);
        resetAllFilters();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void resetAllFilters() {
        presenter.getParamBuilder().reset();
        resetFilterLabels();
        presenter.loadData(1);
    }

    private void resetFilterLabels() {
        // Returns early when the views are not bound yet, because onCompanyChange can run before
        // beforeFirstVisible has bound them.
        if (dateFilterText==null){
            return;
        }
        dateFilterText.setText("日期范围");
        statusText.setText("租约状态");
        sortText.setText("默认排序");

        sortText.setTag(null);
        statusText.setTag(null);
        dateFilterText.setTag(null);

        dateFilterText.setHighLight(false);
        statusText.setHighLight(false);
        sortText.setHighLight(false);
    }

    private void updateCompanyLabel(CompanyData companyData) {
        if (companyData != null) {
            CompanyTextUtils.setCompanyText(companyButton, companyData);
            // Index 2 of getCompoundDrawables is the right-hand drawable. The arrow is added only
            // when that slot is empty, so repeated updates do not reset it.
            Drawable[] compoundsDrawable = companyButton.getCompoundDrawables();
            if (compoundsDrawable[2] == null) {
                companyButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_or_down_white, 0);
            }
        }
    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        presenter.getParamBuilder().reset();
        resetFilterLabels();
        if (isUserVisible()) {
            presenter.loadData(1);
        } else {
            pendingReload = true;
        }
        updateCompanyLabel(companyData);
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {
        updateCompanyLabel(companyData);
    }

    /**
     * The stub is inflated only on the first show: while getParent() is non-null it has not been
     * replaced yet. The search views and their click listeners are set up once, and later calls
     * only toggle visibility. Hiding does nothing until the stub has been inflated.
     */
    private void toggleSearchBar(boolean show) {
        if (companyButton==null){
            return;
        }
        if(show){
            if(searchStub.getParent()!=null){
                View container = searchStub.inflate();
                et_content = container.findViewById(R.id.et_content);
                View tvCancel =container.findViewById(com.bradevik.basic.R.id.tvCancel);
                et_containor=container;
                et_content.setOnClickListener(this::onSearchClick);
                tvCancel.setOnClickListener(this::onSearchCancelClick);
            }
            companyButton.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            et_containor.setVisibility(View.VISIBLE);
            // Showing search clears the checked state of the shared subdistrict selection.
            SubdistrictLiveData.getInstance().clearChecked();
        }else{
            if (et_containor!=null){
                companyButton.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
                et_containor.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled only when search succeeded for this request and the view hierarchy still exists
        // (toolbar non-null). Only the first extra present is used, checked in the order
        // subdistrict, renter, room; its name becomes the search string, and the list reloads from
        // page 1.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_SEARCH && toolbar != null) {
            Subdistrict subdistrict;
            UserSearchItem renter;
            RoomDetailEntity room;
            String searchKey = null;
            if (data.hasExtra("searchContent")) {
                searchKey = data.getStringExtra("searchContent");
            }
            if (data.hasExtra("subdistrict")) {
                subdistrict = data.getParcelableExtra("subdistrict");
                showSearchKeyword(searchKey);
                presenter.getParamBuilder().setSearchStr(subdistrict.getSubdistrictName());
                presenter.loadData(1);
            } else if (data.hasExtra("renter")) {
                renter = data.getParcelableExtra("renter");
                showSearchKeyword(searchKey);
                presenter.getParamBuilder().setSearchStr(renter.getUsername());
                presenter.loadData(1);
            } else if (data.hasExtra("room")) {
                room = data.getParcelableExtra("room");
                showSearchKeyword(searchKey);
                presenter.getParamBuilder().setSearchStr(room.getRoomDetail());
                presenter.loadData(1);
            }
        }
    }

    /**
     * 重置筛选标签，显示搜索栏并填入搜索关键字
     */
    private void showSearchKeyword(String key) {
        this.resetFilterLabels();
        toggleSearchBar(true);
        et_content.setText(key);

    }

    public void toSearchPage(){
        // Opens search with no initial text; the result is handled by onActivityResult like a
        // search started from the bar.
        CommonSearchActivity.startActivityForResult(this, REQUEST_CODE_SEARCH, 4,  null, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveContractEvent(ContractEvent event) {
        if (!isVisibleHandled()) {

            return;
        }
        toggleSearchBar(false);
        ContractListPresenter.ParamBuilder filter = presenter.getParamBuilder();
        filter.reset();
        resetFilterLabels();
        switch (event.getType()) {
            case 6:
                filter.setContractStatus(5);
                statusText.setText("逾期欠款");
                break;
            case 5:
                filter.setContractStatus(4);
                statusText.setText("即将逾期");
                break;
            case 4:
                filter.setContractStatus(3);
                statusText.setText("待签署");
                break;
            case 3:
                filter.setContractStatus(2);
                statusText.setText("租约快到期");
                break;
        }

        presenter.loadData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContractChange(ContractChangeEvent event) {
        if (!isVisibleHandled()) {
            return;
        }
        presenter.loadData(1);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    private void onRefreshData() {
        // The pull spinner is stopped at once; the page-1 load follows through the presenter.
        refreshLayout.setRefreshing(false);
        presenter.loadData(1);
    }


    @Override
    public void onDestroy() {
        // The registry key is chosen by the host class, not by showBack: MainActivity hosts use
        // LIST_IN_MAIN_KEY and any other host uses LIST_ALONE_KEY.
        if(getActivity() !=null && getActivity().getClass().equals(MainActivity.class)){
            ObjectRegistry.getInstance().remove(LIST_IN_MAIN_KEY);
        }else{
            ObjectRegistry.getInstance().remove(LIST_ALONE_KEY);
        }
        PipeManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTitleInCenter() {
        if (companyButton != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) companyButton.getLayoutParams();
            // A bias of 0.5 centres the company button between its constraints; initViews calls
            // this only when showBack is set.
            layoutParams.horizontalBias = 0.5f;
            companyButton.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pendingReload &&isUserVisible()){
            presenter.loadData(1);
            pendingReload = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingReload &&isUserVisible()){
            presenter.loadData(1);
            pendingReload = false;
        }
    }

    /**
     * 续签签署完成后，在列表中标记对应租约（仅在页面可见时处理）。
     */
    @Override
    public void onRenewContractSignComplete(String contractId) {
        // Both visibility checks must pass; otherwise the mark is not applied and the list stays
        // as it is.
        if (!isUserVisible() || !isVisibleHandled()) {
            return;
        }
        adapter.markContractRenewed(contractId);
    }
}
