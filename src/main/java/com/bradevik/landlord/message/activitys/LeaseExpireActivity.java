/*
 * The toolbar with back, current and all buttons is inflated in getLayoutId, the list is wired in
 * onCreate, and all loading goes through LeaseExpiresPresenter, which keeps the current page and
 * the chosen tab. The presenter reports back through upDataUI or loadMoreError, and both unlock
 * the tabs, stop the refresh spinner and re-enable refresh and load-more. The entrance value from
 * the intent reaches the presenter before the first tab is selected.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.entity.MessageContract;
import com.bradevik.landlord.message.adapter.MessageAdapterCon;
import com.bradevik.landlord.message.contracts.LeaseExpiresContract;
import com.bradevik.landlord.message.presenter.LeaseExpiresPresenter;

import java.util.List;

/**
 * Lease-expiry messages, with the same current/all tabs, refresh and load-more as the other
 * message lists. A row opens its lease.
 */
@Route(path = "/contractModule/contractMessagesExpiring")
public class LeaseExpireActivity extends ABaseActivity<LeaseExpiresPresenter> implements LeaseExpiresContract.V, View.OnClickListener {

    private SwipeRefreshLayout refreshLayout;
    private MessageAdapterCon adapter;
    private RadioButton typeCurrentButton;
    private RadioButton typeAllButton;

    @Override
    public LeaseExpiresPresenter createPresenter() {
        return new LeaseExpiresPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Side work done here: the toolbar goes at index 0 of rootLayout, above the content, and
        // the two tab buttons are stored for selectTab and the callbacks.
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.message_toolbar, rootLayout, false);
        rootLayout.addView(toolbarView, 0);
        typeCurrentButton = toolbarView.findViewById(R.id.type_current);
        typeCurrentButton.setOnClickListener(this);
        typeAllButton = toolbarView.findViewById(R.id.type_all);
        typeAllButton.setOnClickListener(this);
        toolbarView.findViewById(com.bradevik.bill.R.id.ivBack).setOnClickListener(this);
        return R.layout.activity_message_lease_expire;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        adapter = new MessageAdapterCon(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Without the extra the entrance is 1; the notification centre passes 3. selectTab needs
        // the buttons set in getLayoutId, so that must have run by this point.
        presenter.setEntrance(getIntent().getIntExtra("LeaseExpireEntrance", 1));
        selectTab(1);
    }

    private void onLoadMore() {
        // Pull-to-refresh is off while a next page loads, and load-more is off while page 1
        // reloads, so the two never run at once; the callbacks turn both back on.
        presenter.loadData(presenter.getCurrentPage() + 1);
        refreshLayout.setEnabled(false);
    }

    private void onRefresh() {
        presenter.loadData(1);
        adapter.setEnableLoadMore(false);
    }

    /**
     * 1 is the current messages, 2 all of them. The tabs stay locked until the list arrives.
     */
    private void selectTab(int type) {
        // The buttons stay unclickable until upDataUI or loadMoreError, so no second tab switch
        // starts while a load is running.
        RadioButton selected = type == 1 ? typeCurrentButton : typeAllButton;
        selected.setChecked(true);
        typeCurrentButton.setClickable(false);
        typeAllButton.setClickable(false);
        presenter.switchTag(type);
    }

    @Override
    public void upDataUI(CommonMessageEntity<MessageContract> result) {
        typeCurrentButton.setClickable(true);
        typeAllButton.setClickable(true);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        List<MessageContract> list = result != null ? result.getInfoList() : null;
        // The presenter's page decides: page 1 replaces the list, a later page with items is
        // appended, and a later page with none ends load-more, so page 3 returning an empty list
        // marks the end.
        if (presenter.getCurrentPage() == 1) {
            adapter.setNewData(list);
            adapter.loadMoreComplete();
        } else if (AppUtils.isCollectionNotEmpty(list)) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreError(String msg) {
        typeCurrentButton.setClickable(true);
        typeAllButton.setClickable(true);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
    }

    @Override
    public void toLeaseDetail(String contractId) {
        Bundle bundle = new Bundle();
        bundle.putString("contractId", contractId);
        bundle.putInt("entrance", 4);
        toActivity(ContractDetailActivity.class, bundle, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The same bill-module id that getLayoutId registered on the toolbar's back button.
        if (id == com.bradevik.bill.R.id.ivBack) {
            finish();
        } else if (id == R.id.type_current) {
            selectTab(1);
        } else if (id == R.id.type_all) {
            selectTab(2);
        }
    }

    @Override
    public void loadData() {
        // Reloads from page 1 of the current tab.
        presenter.loadData(1);
    }
}
