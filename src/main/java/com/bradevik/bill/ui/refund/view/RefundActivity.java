/*
 * Shows a paged list of refund bills under three tabs, with search and company switching. Every
 * trigger (first setup, a tab change, pull-to-refresh, load-more, a search pick, search cancel, a
 * company change) ends in loadPage, which sends the current tab, search text and page to the
 * server and passes the reply to showData. showData replaces the adapter's rows and type for page
 * 1 and appends for later pages. The shared state is tabIndex, searchText and pageIndex, and
 * pageIndex only moves when a reply for the still-current tab arrives.
 */
package com.bradevik.bill.ui.refund.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.entity.BeanWrapper;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.bill.R;
import com.bradevik.bill.entity.RefundBillEntity;
import com.bradevik.bill.ui.refund.adapter.RefundListAdapter;
import com.bradevik.bill.ui.refund.presenter.RefundPresenter;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.componentservice.util.SearchResultCallback;

import presenters.RefundPresenterImpl;

import java.util.List;

@Route(path = "/billModule/prePayBillList")
public class RefundActivity extends BaseActivity<RefundPresenter> implements RefundView, CompanyChangePipe {
    /**
     * Rows requested per page, sent as the S parameter.
     */
    private static final int PAGE_SIZE = 10;
    public TextView tvContent;
    public View llSearch;
    /**
     * Filled by the binding in platform, renter, completed order, so an index here equals the
     * tabIndex and request type it selects.
     */
    public BltTextView[] tabs;
    public BltTextView tabPlatform;
    public BltTextView tabRenter;
    public BltTextView tabRefundComplete;
    public TextView tvCompanyTitle;
    public View llTab;
    public BltToolbar toolbar;
    public BltRefreshLayoutX refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Sent with every request; the value 5 hides the tab bar.
     */
    private int entrance;
    private BltStatusBarManager statusBarManager;
    private RefundListAdapter adapter;
    /**
     * 0->应退平台；1->应退租客；2->已退租客
     */
    private int tabIndex = 0;
    /**
     * Last page whose reply was shown for the current tab; loadMore asks for the one after it.
     */
    private int pageIndex = 1;
    /**
     * Set when the company changes while the screen is not resumed; onResume reloads once and
     * clears it.
     */
    private boolean pendingRefresh = false;

    /**
     * Search keyword sent as searchStr; null when no search is active.
     */
    private String searchText;

    /**
     * Built on first use and reused afterwards.
     */
    private CompanyManagePopup companyPopup;

    @Override
    public RefundPresenter createPresenter() {
        // Falls back to 1 when the launch intent has no entrance extra.
        entrance = getIntent().getIntExtra("entrance", 1);
        return new RefundPresenterImpl(this);
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    private void initTabs() {
        CheckGroupUtils.bindExclusiveChecked(tabs);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.blue_4e8cee), ContextCompat.getColor(this, R.color.grey_f7f7f7), tabs);
        // The first tab is checked before listeners are attached, so it starts no load; initData2
        // makes the first request itself.
        tabs[0].setChecked(true);
        for (BltTextView tab : tabs) {
            tab.addOnCheckChangeListener((v, isChecked) -> onTabChanged(v, isChecked));
        }
    }

    private void onTabChanged(BltTextView v, boolean isChecked) {
        // Unchecked events are ignored, so only the newly selected tab starts a load.
        if (!isChecked) {
            return;
        }
        if (v == tabs[0]) {
            tabIndex = 0;
        } else if (v == tabs[1]) {
            tabIndex = 1;
        } else if (v == tabs[2]) {
            tabIndex = 2;
        }
        // A tab switch always restarts at page 1 and keeps the current search text.
        loadPage(1);
    }

    private void initToolbar() {
        // The toolbar title is replaced by the company name view, which opens the company popup
        // when tapped.
        toolbar.setCustomTitle(null);
        tvCompanyTitle.setVisibility(View.VISIBLE);
        tvCompanyTitle.setText(AppPreferences.getLanCoName());
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        initToolbar();
        initTabs();
        adapter = new RefundListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnLoadMoreListener(this::loadMore);
        refreshLayout.setOnRefreshListener(this::refresh);
        PipeManager.getInstance().register(this);
        adapter.setOnItemClickListener(this::onItemClick);
        // Hiding the tab bar leaves the list on tab 0, the default tabIndex.
        if (entrance == 5) {
            llTab.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(this::reload);
        toolbar.setMenuClickListener(this::onMenuClick);
        // First load of the default tab.
        loadPage(1);
    }

    private void loadMore() {
        loadPage(pageIndex + 1);
    }

    private void refresh() {
        loadPage(pageIndex + 1);
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Completed refunds open nothing.
        if (tabIndex == 2) {
            return;
        }
        RefundBillEntity entity = adapter.getItem(position);
        if (entity != null) {
            // Checked in order: the contract route applies only on tab 1, the sublet route on tabs
            // 0 and 1, and anything else opens the bill's detail link in the web page.
            if (tabIndex == 1 && 18 == entity.getType() && !TextUtils.isEmpty(entity.getContractId())) {
                Bundle args = new Bundle();
                args.putString("contractId", entity.getContractId());
                Router.getInstance().navigateWithBundle("/contractModule/checkoutDeal", args);
            } else if (17 == entity.getType() && "0".equals(entity.getRefund_user_is_advance())) {
                Bundle args = new Bundle();
                args.putString("subletId", entity.getSubletId());
                args.putInt("CLCEntrance", 4);
                Router.getInstance().navigateWithBundle("/contractModule/subletCheckoutConfirm", args);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", entity.getDetailLink());
                Router.getInstance().navigateWithBundle("/common/web", bundle);
            }
        }
    }


    private void reload() {
        loadPage(1);
    }

    private void onMenuClick(View view, int position) {
        openSearch("");
    }

    private void loadPage(int pageIndex) {
        // Binds the views first when the fields are still empty, since the observer below needs
        // refreshLayout.
        if (refreshLayout == null) {
            ButterKnife.bind(this);
        }
        // Captures the tab so a reply can be matched against the tab shown when it arrives. For
        // example, page 2 of tab 0 is requested and the user switches to tab 1: the reply has
        // requestTab 0, not 1, and is dropped, so tab 0 rows are never appended to tab 1.
        final int requestTab = tabIndex;
        new BltRequest.RequestStarter(this).setUrl("Landlord/landRefund").setEntrance(entrance).addIntParam("P", pageIndex).addIntParam("type", tabIndex).addStringParam("searchStr", searchText).addIntParam("S", PAGE_SIZE).build().execute(new RefreshHttpObserver<BeanWrapper<List<RefundBillEntity>>>(this, refreshLayout, pageIndex) {
            @Override
            public void onResultOk(BeanWrapper<List<RefundBillEntity>> data) {
                // super runs before the tab check, so the base observer handles every reply, stale
                // ones included.
                super.onResultOk(data);
                if (requestTab != tabIndex) {
                    return;
                }
                // The parameter shadows the field, hence the qualified assignment; the field only
                // advances for replies that are shown.
                RefundActivity.this.pageIndex = pageIndex;
                showData(pageIndex, data != null ? data.getData() : null);
            }
        });
    }

    @Override
    public BltRefreshLayoutX getBltRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void showLoadingPage() {
        if (pageManager == null) {
            attachPageView(refreshLayout.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showData(int page, List<RefundBillEntity> data) {
        // A reply arriving while adapter is null is ignored.
        if (adapter == null) {
            return;
        }
        if (page == 1) {
            // The type changes before setNewData so the rebound rows use the new tab's label,
            // groups and countdown state.
            adapter.setType(tabIndex);
            adapter.setNewData(data);
        } else {
            // A null or empty later page ends load-more; a non-empty one is appended and load-more
            // stays open.
            if (AppUtils.isCollectionNotEmpty(data)) {
                adapter.addData(data);
                refreshLayout.completeLoadMore();
            } else {
                refreshLayout.endLoadMore();
            }
        }
    }

    private void showCompanyPopup() {
        // Sized once from the toolbar width and the tab bar plus list height at first opening;
        // later layout changes do not resize it.
        if (companyPopup == null) {
            companyPopup = new CompanyManagePopup(this)
                    .setTopVisible(false)
                    .setPopupWidth(toolbar.getWidth())
                    .setPopupHeight(llTab.getHeight() + refreshLayout.getHeight());
        }
        companyPopup.showPopup(toolbar);
    }

    /**
     * Shows the search bar with the chosen text and recolours the status bar for it; the cancel
     * branch of onClick undoes this.
     */
    private void applySearchState(String text) {
        llSearch.setVisibility(View.VISIBLE);
        statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        statusBarManager.setDarkModeActivity(this);
        tvContent.setText(text);
    }

    /**
     * 跳转搜索页，keyword 作为占位文本
     */
    private void openSearch(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 0);
        bundle.putString("placeHolder", keyword);
        bundle.putBoolean("canLoadMore", false);
        // Each selection stores a server-side keyword in searchText, shows the displayed content
        // in the bar and reloads page 1.
        Router.getInstance().navigateForCallback("/searchModule/search", bundle, new SearchResultCallback() {
            @Override
            public void onUserSelected(String content, UserSearchItem userSearchItem) {
                searchText = userSearchItem.getUsername();
                loadPage(1);
                applySearchState(content);
            }

            @Override
            public void onRoomSelected(String content, RoomDetailEntity roomSearchItem) {
                applySearchState(content);
                searchText = roomSearchItem.getRoomDetail();
                loadPage(1);
            }

            @Override
            public void onSubdistrictSelected(String content, Subdistrict subdistrict) {
                applySearchState(content);
                searchText = subdistrict.getSubdistrictName();
                loadPage(1);
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tvCompanyTitle) {
            showCompanyPopup();
        } else if (v.getId() == R.id.llSearch) {
            openSearch(tvContent.getText().toString());
        } else if (v.getId() == R.id.tvCancel) {
            // The keyword is cleared before reloading, so page 1 is fetched unfiltered.
            searchText = null;
            llSearch.setVisibility(View.GONE);
            statusBarManager.setStatusBarTintColor(Color.WHITE);
            loadPage(1);
        }
    }

    @Override
    public void loadMoreError(String errorMsg) {
        if (adapter != null) {
            // Marks the adapter's load-more as failed, then reports the message.
            adapter.loadMoreFail();
        }
        SnackbarHelper.show(this, errorMsg, Prompt.WARNING);
    }

    @Override
    public void setCanRefresh(boolean isCanRefresh) {
        if (refreshLayout == null) {
            return;
        }
        // Any spinner in progress is stopped before pull-to-refresh is disabled.
        if (!isCanRefresh) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(isCanRefresh);
    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        // The title is updated at once even when the reload is deferred.
        tvCompanyTitle.setText(AppPreferences.getLanCoName());
        // Reloads at once when resumed; otherwise the reload is deferred to onResume.
        if (isResume) {
            loadPage(1);
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {

    }

    @Override
    public void onDestroy() {
        // The adapter is marked first so its countdown loop stops posting.
        if (adapter != null) {
            adapter.markDestroyed();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            loadPage(1);
            // The flag is cleared after starting the load, so later resumes do not reload again.
            pendingRefresh = false;
        }
    }
}
