/*
 * Shows a paged list of sublet and checkout applications, with two tabs for items waiting for
 * handling and items that need none, a company selector and a search filter. Each reload calls
 * presenter.loadData with a page number, updateUI receives page data, and showRequestError reports
 * failures. The field pageIndex holds the last page received and decides whether a failure counts
 * as a first-page or a load-more failure. Tab switches, pull-to-refresh, search results,
 * cancelling a search, retry and company changes all restart at page 1, while load-more asks for
 * pageIndex + 1. A company change that arrives while the screen is not resumed sets
 * pendingRefresh, and onResume turns that into one reload.
 */
package com.bradevik.landlord.message.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.search.view.CommonSearchActivity;
import com.bradevik.componentservice.entity.CoData;
import com.bradevik.componentservice.entity.CompanyData;
import com.bradevik.componentservice.entity.RoomDetailEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.componentservice.entity.UserSearchItem;
import com.bradevik.componentservice.pipe.CompanyChangePipe;
import com.bradevik.componentservice.popup.CompanyManagePopup;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.entity.SubletAndCheckoutEntity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.adapter.SubletCheckoutListAdapter;
import com.bradevik.landlord.message.presenter.SubletAndCheckOutPresenter;
import com.bradevik.landlord.message.presenter.SubletAndCheckOutPresenterImpl;
import com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity;
import com.bradevik.landlord.message.sublet.ui.ReviseSubletInfoActivity;
import com.bradevik.landlord.message.view.SubletAndCheckOutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Reached through this ARouter path or through start(). The class also listens for row-button
 * clicks and for company changes sent through PipeManager.
 */
@Route(path = "/contractModule/subletList")
public class SubletAndCheckOutActivity extends BaseActivity<SubletAndCheckOutPresenter> implements SubletAndCheckOutView, BaseQuickAdapter.OnItemChildClickListener, CompanyChangePipe {

    /**
     * Request code shared by both search launches and checked again in onActivityResult.
     */
    private static final int REQUEST_SEARCH = 1;
    /**
     * Filled from the intent bundle by SubletAndCheckOutActivityBundleInjector, then passed to the
     * presenter in initData2.
     */
    @Arg("entrance")
    public int entrance;
    /**
     * Index of the tab to open on: 0 for waiting, 1 for not needed. initTabs resets any other
     * value to 0, and initData2 turns it into message type handleType + 1.
     */
    @Arg("handleType")
    public int handleType;

    /**
     * Puts only "entrance" in the intent, so handleType keeps its current value unless the bundle
     * carries it some other way.
     */
    public static void start(@NonNull Context context, int type) {
        Intent intent = new Intent(context, SubletAndCheckOutActivity.class);
        intent.putExtra("entrance", type);
        context.startActivity(intent);
    }

    public BltToolbar toolbar;
    public BltRefreshLayoutX refreshLayout;
    public RecyclerView recyclerView;
    public TextView tvCompanyTitle;
    public BltTextView bltTvNotNeedDeal;
    public BltTextView bltTvWaitingDeal;
    public View llTab;
    public View llSearch;
    public TextView tvContent;
    /**
     * Set when a company change arrives while the screen is not resumed; onResume consumes it and
     * reloads page 1.
     */
    private boolean pendingRefresh = false;
    private SubletCheckoutListAdapter adapter;
    /**
     * Last page received through updateUI. Reset to 1 before every full reload so that a failure
     * of that request takes the first-page branch in showRequestError.
     */
    private int pageIndex = 1;
    private BltStatusBarManager statusBarManager;
    /**
     * Created lazily on the first tap of the company title and reused after that.
     */
    private CompanyManagePopup companyManagePopup;

    /**
     * The order of the tabs array matters: index 0 must be the waiting tab so that handleType 0
     * maps to message type 1 here and in initData2.
     */
    private void initTabs() {
        BltTextView[] tabs = new BltTextView[]{bltTvWaitingDeal, bltTvNotNeedDeal};
        CheckGroupUtils.bindExclusiveChecked(tabs);
        CheckGroupUtils.bindSolidColor(
                ContextCompat.getColor(this, R.color.blue_4e8cee),
                ContextCompat.getColor(this, R.color.grey_f7f7f7),
                tabs
        );
        // Clamps the value before it is used as an array index. initData2 also relies on this
        // having run, so that handleType + 1 is always 1 or 2.
        if (handleType >= 2 || handleType < 0) handleType = 0;
        // The initial tab is checked before any listener is added, so this does not fire
        // onTabChecked; initData2 issues the first load itself.
        tabs[handleType].setChecked(true);

        for (int i = 0; i < tabs.length; i++) {
            tabs[i].addOnCheckChangeListener((v, isChecked) -> onTabChecked(v, isChecked));
        }
    }

    /**
     * Switching tabs changes the presenter's message type (1 for waiting, 2 for the other tab) and
     * reloads from page 1.
     */
    private void onTabChecked(BltTextView tab, boolean isChecked) {
        // Events for a tab losing its check are ignored, so a switch loads once, from the tab that
        // became checked.
        if (!isChecked) return;
        if (tab == bltTvWaitingDeal) presenter.setMessageType(1);
        else presenter.setMessageType(2);
        pageIndex = 1;
        presenter.loadData(pageIndex);
    }

    private void refreshData() {
        pageIndex = 1;
        presenter.loadData(pageIndex);
    }

    /**
     * Does not advance pageIndex here. The field moves only when updateUI receives the page, so a
     * failed load-more can be retried for the same page.
     */
    private void loadMoreData() {
        presenter.loadData(pageIndex + 1);
    }

    /**
     * Opened from the toolbar menu; view and position are not used. Unlike the onClick path, it
     * passes no placeholder text.
     */
    private void openSearch(View view, int position) {
        Intent intent = new Intent(this, CommonSearchActivity.class);
        intent.putExtra("searchType", 10);
        intent.putExtra("canLoadMore", false);
        // Passes the current message type so the search screen can scope its results to the active
        // tab.
        intent.putExtra("zhuanzu_type", presenter.getMessageType());
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    /**
     * Sends the agreement request for one sublet, then reports the click to Sensors Analytics.
     */
    @SensorsDataInstrumented
    private void agreeApply(Dialog dialog, String subletId, int position, View view) {
        dialog.dismiss();
        // The request carries exactly two parameters: type "0" and the sublet id.
        Map<String, String> params = new HashMap<>(2);
        params.put("type", "0");
        params.put("sublet_id", subletId);
        // Position is forwarded so the presenter can hand it back to agreeApplySuccess.
        presenter.agreeApply(position, params);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Follows the same resumed-or-pending rule as onCompanyChange, but reads the name from
     * getCurrentCo.
     */
    private void onCoChanged(CoData result) {
        if (isResume) {
            tvCompanyTitle.setText(result.getCurrentCo().getCoName());
            pageIndex = 1;
            presenter.loadData(pageIndex);
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * Builds a one-off confirmation dialog each time a row's confirm button is tapped. Confirming
     * sends the agreement request, which dismisses the dialog first.
     */
    private void showAgreeDialog(int position, @NonNull String subletId) {
        final Dialog dialog = new Dialog(this, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_agree_sublet_apply);
        LinearLayout llContainer = dialog.findViewById(R.id.ll_container);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);

        tvTitle.setText("您已同意转租申请");
        tvMessage.setText(getString(R.string.agree_apply_tips));
        // Gives the container a white background with 12dp rounded corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(AppUtils.dp2px(this, 12.0F));
        // Throws NullPointerException if the dialog layout has no ll_container.
        Objects.requireNonNull(llContainer).setBackground(drawable);

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(view -> agreeApply(dialog, subletId, position, view));
        dialog.show();
    }

    /**
     * The popup is sized to the toolbar width and to the tab strip plus the list height, so it
     * covers the content below the toolbar. Sizes are measured only when it is first created.
     */
    private void showCompanyPopup() {
        if (companyManagePopup == null) {
            companyManagePopup = new CompanyManagePopup(this)
                    .setPopupWidth(toolbar.getWidth())
                    .setPopupHeight(llTab.getHeight() + refreshLayout.getHeight())
                    .setFocusAndOutsideEnable(false);
        }
        // Shown below the toolbar on every tap; outside touches and focus are disabled by the
        // builder above.
        companyManagePopup.showAsDropDown(toolbar);
    }

    /**
     * Needs the views already bound, because it reads toolbar, recyclerView, refreshLayout and the
     * tabs.
     */
    private void initView() {
        adapter = new SubletCheckoutListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound to the RecyclerView before setEmptyView, which takes that
        // RecyclerView as parent.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        adapter.setOnItemChildClickListener(this);

        refreshLayout.setOnRefreshListener(() -> refreshData());
        refreshLayout.setOnLoadMoreListener(() -> loadMoreData());

        //初始化公司选择器
        tvCompanyTitle.setVisibility(View.VISIBLE);
        // Clears the toolbar title so that tvCompanyTitle, set to the saved company name, stands
        // in its place.
        toolbar.setCustomTitle(null);
        tvCompanyTitle.setText(AppPreferences.getLanCoName());
        toolbar.setMenuClickListener((view, position) -> {
            openSearch(view, position);
        });
        // initTabs has to run before initData2 reads handleType, because it normalises the value.
        initTabs();
        // Registers this activity so onCompanyChange receives company switches.
        PipeManager.getInstance().register(this);
    }

    @Override
    public SubletAndCheckOutPresenter createPresenter() {
        return new SubletAndCheckOutPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sublet_and_check_out;
    }

    /**
     * Wired by SubletAndCheckOutActivity_ViewBinding for the company title, the search text and
     * the cancel-search button.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvCompanyTitle) {    //选择公司
            showCompanyPopup();
        } else if (i == com.bradevik.common.R.id.tvContent) {  //搜索
            Intent intent = new Intent(this, CommonSearchActivity.class);
            intent.putExtra("searchType", 10);
            intent.putExtra("canLoadMore", false);
            // Shows the current search text as the placeholder on the search screen.
            intent.putExtra("placeHolder", tvContent.getText().toString());
            intent.putExtra("zhuanzu_type", presenter.getMessageType());
            startActivityForResult(intent, REQUEST_SEARCH);
        } else if (i == com.bradevik.basic.R.id.tvCancel) {    //取消搜索
            // Cancelling clears all three filters, resets pageIndex to 1 and reloads page 1.
            presenter.setSearchInfo(null, null, null);
            pageIndex = 1;
            presenter.loadData(1);
            llSearch.setVisibility(View.GONE);
            statusBarManager.setStatusBarTintColor(Color.WHITE);
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The status bar manager is created first because onClick and onActivityResult use
        // statusBarManager.
        initStatusBar();
        initView();
        presenter.setEntrance(entrance);
        pageIndex = 1;
        // The presenter needs the message type before the first loadData. handleType 0 gives 1
        // (waiting) and 1 gives 2.
        presenter.setMessageType(handleType + 1);
        presenter.loadData(pageIndex);
        attachPageView(R.id.mRefreshLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result with data is handled; a cancelled search leaves the list
        // unchanged.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            String searchContent = data.getStringExtra("searchContent");
            // The extras are checked in order (subdistrict, then renter, then room), and the first
            // one present wins. Each branch sets one filter, clears the other two, reloads page 1,
            // shows the search bar with the search text and colours the status bar.
            if (data.hasExtra("subdistrict")) { //小区
                Subdistrict subdistrict = data.getParcelableExtra("subdistrict");
                // If the parcelable is null, nothing changes, not even the search bar.
                if (subdistrict != null) {
                    presenter.setSearchInfo(null, subdistrict.getSubdistrictId(), null);
                    pageIndex = 1;
                    presenter.loadData(1);
                    tvContent.setText(searchContent);
                    llSearch.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else if (data.hasExtra("renter")) {//租客
                UserSearchItem userSearchItem = data.getParcelableExtra("renter");
                if (userSearchItem != null) {
                    presenter.setSearchInfo(null, null, userSearchItem.getUserId());
                    pageIndex = 1;
                    presenter.loadData(1);
                    tvContent.setText(searchContent);
                    llSearch.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } else if (data.hasExtra("room")) { //房间

                RoomDetailEntity roomDetailEntity = data.getParcelableExtra("room");
                if (roomDetailEntity != null) {
                    // The house id is passed as a string; for example, houseId 42 becomes
                    // setSearchInfo("42", null, null).
                    presenter.setSearchInfo(String.valueOf(roomDetailEntity.getHouseId()), null, null);
                    pageIndex = 1;
                    presenter.loadData(1);
                    tvContent.setText(searchContent);
                    llSearch.setVisibility(View.VISIBLE);
                    statusBarManager.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field. Clicks on any other child id fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.clParent:  //点击整个条目,跳转到合同详情
                String old_contract_id = ((SubletAndCheckoutEntity) adapter.getData().get(position)).getOld_contract_id();
                // The contract screen opens only when the row has a non-empty old contract id; it
                // is started with code 16.
                if (!TextUtils.isEmpty(old_contract_id)) {
                    ContractDetailActivity.startActivity(this, old_contract_id, 16);
                }
                break;
            case R.id.tv_change_sublet_info:    //修改转租信息
                Intent intent = new Intent(this, ReviseSubletInfoActivity.class);
                intent.putExtra("subletId", ((SubletAndCheckoutEntity) adapter.getData().get(position)).getSublet_id());
                // SACEntrance 2 identifies this list as the caller of the sublet revision screen.
                intent.putExtra("SACEntrance", 2);
                startActivity(intent);
                break;
            case R.id.tv_confirm:   //同意转租申请
                showAgreeDialog(position, ((SubletAndCheckoutEntity) adapter.getData().get(position)).getSublet_id());
                break;
            case R.id.tv_write_refund_detail:    //录入退款明细
                Intent checkoutIntent = new Intent(this, CheckoutListConfirmActivity.class);
                checkoutIntent.putExtra("subletId", ((SubletAndCheckoutEntity) adapter.getData().get(position)).getSublet_id());
                // CLCEntrance 3 identifies this list as the caller of the refund entry screen.
                checkoutIntent.putExtra("CLCEntrance", 3);
                startActivity(checkoutIntent);
                break;
        }
    }

    /**
     * 转租、退租申请同意的接口回调
     */
    @Override
    public void agreeApplySuccess(String message, int position) {
        // Position is not used. On success the user is sent to MainActivity and this screen is
        // closed instead of the row being updated.
        AppUtils.showToast(this, message);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public void showRequestError(String errorMsg) {
        super.showRequestError(errorMsg);
        // A first-page failure shows the content again, stops load-more and disables it. For
        // example, a refresh resets pageIndex to 1 and, if it fails, ends up here.
        if (pageIndex == 1 && pageManager != null) {
            pageManager.showContent();
            refreshLayout.completeLoadMore();
            adapter.setEnableLoadMore(false);
        } else {
            SnackbarHelper.show(this, errorMsg, Prompt.WARNING);
            adapter.loadMoreFail();
        }
        // The pull-to-refresh spinner is stopped in both cases.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void agreeApplyFail(String errorMsg) {
        ToastUtils.showText(errorMsg);
    }

    @Override
    public BltRefreshLayoutX provideBltRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        //失败，重新请求数据
        pageIndex = 1;
        presenter.loadData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the reload is requested, so several changes while paused
        // produce one reload.
        if (pendingRefresh) {
            pageIndex = 1;
            presenter.loadData(pageIndex);
            pendingRefresh = false;
        }
    }

    @Override
    public void updateUI(List<SubletAndCheckoutEntity> data, int pageIndex) {
        if (adapter != null) {
            adapter.setEnableLoadMore(true);
            // The pageIndex parameter shadows the field. Page 1 replaces the whole list; any other
            // page appends to it.
            if (pageIndex == 1) {
                refreshLayout.setRefreshing(false);
                if (AppUtils.isCollectionNotEmpty(data)) {
                    // The list is copied, so later addData calls change the adapter's own list and
                    // not the caller's.
                    adapter.setNewData(new ArrayList<>(data));
                } else {
                    // An empty first page clears the rows, which shows the part_no_data view, and
                    // ends load-more.
                    adapter.setNewData(null);
                    refreshLayout.endLoadMore();
                }
            } else {
                // For example, a non-empty page 2 is appended and load-more stays open, so the
                // next load-more asks for page 3. An empty page ends load-more.
                if (AppUtils.isListNotEmpty(data)) {
                    refreshLayout.completeLoadMore();
                    adapter.addData(data);
                } else {
                    refreshLayout.endLoadMore();
                }
            }
        }
        // Runs even when the adapter is null, so the field always records the page just received.
        this.pageIndex = pageIndex;
    }

    @Override
    public void initStatusBar() {
        // Starts with a white tint. A search result switches the bar to colorPrimary, and
        // cancelling the search sets it back to white.
        statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public void onCompanyChange(@Nullable CompanyData companyData) {
        // Ignored unless the title view is bound and a current company is present. The name is
        // always updated, but the reload may be deferred.
        if (tvCompanyTitle != null && companyData != null && companyData.getCurrentCompany() != null) {
            tvCompanyTitle.setText(companyData.getCurrentCompany().getCoName());
            if (isResume) {
                // pageIndex is reset so that a failure of this request is handled as a first-page failure.
                pageIndex = 1;
                presenter.loadData(1);
            } else {
                pendingRefresh = true;
            }
        }
    }

    /**
     * Company house-number changes are received but ignored.
     */
    @Override
    public void onHouseNumberChange(@Nullable CompanyData companyData) {

    }
}
