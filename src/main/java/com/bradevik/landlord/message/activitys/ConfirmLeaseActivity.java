/*
 * Shows a paged list of rent payment messages that can be confirmed or cancelled, and opens
 * through an ARouter path. Layout, tabs and paging follow the same scheme as the meter list.
 * Refresh requests page 1, load-more requests the next page, and upDataUI replaces or appends rows
 * according to the presenter's current page. Item actions arrive through the contract callbacks,
 * and showClickResult reloads the list from page 1 with the spinner shown. The intent's "from"
 * extra picks the tab and can reset the pay type first.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppLogger;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.entity.MessagePayRent;
import com.bradevik.landlord.message.adapter.MessageAdapterPay;
import com.bradevik.landlord.message.contracts.ConfirmLeaseContract;
import com.bradevik.landlord.message.presenter.ConfirmLeasePresenter;

import java.util.List;
import java.util.Locale;

/**
 * ARouter opens this screen for the path "/contractModule/contractMessagesUrge".
 */
@Route(path = "/contractModule/contractMessagesUrge")
public class ConfirmLeaseActivity extends ABaseActivity<ConfirmLeasePresenter> implements ConfirmLeaseContract.V, View.OnClickListener {


    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    private MessageAdapterPay adapter;

    public ImageView backIcon;

    public RadioButton typeCurrentButton;

    public RadioButton typeAllButton;

    /**
     * Read from the "PayRentMassageEntrance" extra (key spelled as shown), 1 when absent, logged,
     * and passed to the presenter.
     */
    private int entrance;

    @Override
    public ConfirmLeasePresenter createPresenter() {
        return new ConfirmLeasePresenter(this);
    }


    @Override
    public int getLayoutId() {
        // Also adds the custom toolbar to rootLayout, so it must run only once, as
        // ABaseActivity.initLoadingLayout calls it.
        initToolbarView();
        return R.layout.activity_message_confirm_lease;
    }

    @Override
    public void loadMoreError(String msg) {
        // Stops the spinner and re-enables refresh, which onLoadMore had turned off, then marks
        // the load-more row as failed.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        adapter = new MessageAdapterPay();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        // The adapter is given this activity as its view, which implements the
        // ConfirmLeaseContract.V callbacks.
        adapter.setView(this);
        adapter.setEmptyView(R.layout.part_no_data);
        adapter.setOnLoadMoreListener(ConfirmLeaseActivity.this::onLoadMore, recyclerView);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(ConfirmLeaseActivity.this::onRefresh);
    }

    private void initToolbarView() {
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.message_toolbar, rootLayout, false);
        rootLayout.addView(toolbarView, 0);
        typeCurrentButton = (RadioButton) toolbarView.findViewById(R.id.type_current);
        typeCurrentButton.setOnClickListener(this);
        toolbarView.findViewById(com.bradevik.bill.R.id.ivBack).setOnClickListener(this);
        typeAllButton = (RadioButton) toolbarView.findViewById(R.id.type_all);
        typeAllButton.setOnClickListener(this);
    }


    /**
     * 加载更多
     */
    private void onLoadMore() {
        // With page 2 loaded, page 3 is requested. Refresh stays disabled until upDataUI or
        // loadMoreError re-enables it.
        int currentPage = presenter.getCurrentPage();
        presenter.loadData(++currentPage);
        refreshLayout.setEnabled(false);
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        presenter.loadData(1);
        adapter.setEnableLoadMore(false);
    }

    /**
     * 选中个人遗留或者全部类型
     *
     * @param type 1，个人，2全部
     */
    private void selectTab(int type) {
        // Type 1 checks the current tab and type 2 the all tab. Both buttons stay unclickable
        // until upDataUI re-enables them, and any other value does nothing.
        if (type == 1) {
            if (typeCurrentButton != null) {
                typeCurrentButton.setChecked(true);
                typeCurrentButton.setClickable(false);
            }
            if (typeAllButton != null) {
                typeAllButton.setClickable(false);
            }
            presenter.switchTag(type);
        } else if (type == 2) {
            if (typeAllButton != null) {
                typeAllButton.setChecked(true);
                typeAllButton.setClickable(false);
            }
            if (typeCurrentButton != null) {
                typeCurrentButton.setClickable(false);
            }
            presenter.switchTag(type);
        }
    }

    @Override
    public void upDataUI(CommonMessageEntity<MessagePayRent> commonMessageEntity) {
        if (typeCurrentButton != null) {
            typeCurrentButton.setClickable(true);
        }
        if (typeAllButton != null) {
            typeAllButton.setClickable(true);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        List<MessagePayRent> infoList = null;
        if (commonMessageEntity != null) {
            infoList = commonMessageEntity.getInfoList();
        } else {
            infoList = null;
        }
        // Page 1 replaces the rows and also completes any pending load-more. Later pages append,
        // or end load-more when empty or null.
        if (1 == presenter.getCurrentPage()) {
            adapter.setNewData(infoList);  //设置数据
            adapter.loadMoreComplete();
        } else {
            if (AppUtils.isCollectionNotEmpty(infoList)) {
                adapter.addData(infoList);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();

            }
        }
    }

    /**
     * 什么入口跳转进入该activity
     */
    private void initFromIntent() {
        entrance = getIntent().getIntExtra("PayRentMassageEntrance", 1);
        AppLogger.logInfo(String.format(Locale.CHINA, "entrance ：%d", entrance));
        presenter.setEntrance(entrance);
        // A value of 11 opens the all tab. A value of 18 resets the pay type to 0 before the
        // current tab is selected, so switchTag runs with it already set. Anything else, including
        // a missing extra, opens the current tab.
        switch (getIntent().getIntExtra("from", 0)) {
            case 11:
                selectTab(2);
                break;
            case 18:
                presenter.setPayType(0);
                selectTab(1);
                break;
            default:
                selectTab(1);
                break;
        }
    }

    @Override
    public void showClickResult(String msg) {
        // Posted to the refresh layout's queue, so the reload runs on the UI thread after the
        // current work finishes.
        refreshLayout.post(() -> refreshList());
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Setting the spinner in code does not fire the refresh listener, so page 1 is requested
        // here directly. upDataUI stops the spinner again.
        refreshLayout.setRefreshing(true);
        presenter.loadData(1);
    }


    /**
     * 详情
     *
     * @param contractId
     */
    @Override
    public void clickDetail(String contractId) {
        Bundle bundle = new Bundle();
        bundle.putString("contractId", contractId);
        // The detail screen receives contractId and entrance 4, and this screen stays open.
        bundle.putInt("entrance", 4);
        toActivity(ContractDetailActivity.class, bundle, false);
    }

    @Override
    public void clickConfirm(String messageId, int type) {
        // Confirm sends "2" and cancel sends "1"; both pass along the message type.
        presenter.acceptPayRent(messageId, "2", type, this);
    }

    @Override
    public void clickCancel(String messageId, int type) {
        presenter.acceptPayRent(messageId, "1", type, this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.bradevik.bill.R.id.ivBack:
                finish();
                break;
            case R.id.type_current:
                selectTab(1);
                break;
            case R.id.type_all:
                selectTab(2);
                break;
            default:
                break;
        }
        // Every click is reported to analytics, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The intent is read, and the tab selected, before the adapter is created.
        initFromIntent();
        initRecyclerView();
    }

    @Override
    public void loadData() {
        // Used by the base retry, and starts again from page 1.
        presenter.loadData(1);
    }
}
