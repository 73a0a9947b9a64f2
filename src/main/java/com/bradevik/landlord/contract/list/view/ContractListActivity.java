/*
 * Shows a paged list of historical contracts for one house. initData2 wires the list and
 * listeners, resolves houseId from saved state or the intent, and requests page 1 through the
 * presenter. First load, pull-to-refresh and retry all restart at page 1, while load-more asks for
 * currentPage + 1. Results return through showContractList, which replaces the data on page 1,
 * appends on later pages, and then records the page. The view fields are assigned by
 * ContractListActivity_ViewBinding.
 */
package com.bradevik.landlord.contract.list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.list.presenter.ContractListPresenter;
import com.bradevik.landlord.contract.list.presenter.ContractListPresenterImpl;
import com.bradevik.landlord.entity.ContractListEntity;
import com.bradevik.landlord.entity.LeaseSimpleEntity;
import com.bradevik.landlord.main.fragment.contract.adapter.ContractListAdapter;

import java.util.ArrayList;

@Route(path = "/contractModule/historicalContractList")
public class ContractListActivity extends BaseActivity<ContractListPresenter> implements ContractListView {

    /**
     * Public so the generated binding class can assign these views.
     */
    public RecyclerView recyclerView;
    public BltRefreshLayoutX refreshLayout;
    public BltToolbar toolbar;
    private ContractListAdapter adapter;
    private String houseId;

    /**
     * Last page delivered to showContractList; load-more requests the page after it.
     */
    private int currentPage = 1;

    public static void startActivity(Activity context, String houseId) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("houseId", houseId);
        // Fixed at 1, which ContractListPresenterImpl reads as its request entrance.
        intent.putExtra("LListEntrance", 1);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_list;
    }

    @Override
    public ContractListPresenter createPresenter() {
        return new ContractListPresenterImpl(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        initViews();
        initHouseData(savedInstanceState);
        // Runs after initHouseData so the statistics parameter gets the resolved houseId rather
        // than null.
        addExtraStatisticsParam("house_id", houseId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated activity reloads the same house instead of reading a possibly stale
        // intent.
        outState.putString("houseId", houseId);
    }

    private void initHouseData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            houseId = getIntent().getStringExtra("houseId");
        } else {
            houseId = savedInstanceState.getString("houseId");
        }
        currentPage = 1;
        presenter.loadData(houseId, 1);
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the empty view set below appears until a page arrives.
        adapter = new ContractListAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);

        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        adapter.setOnItemClickListener(this::onContractItemClick);

        refreshLayout.setOnRefreshListener(this::refreshList);
    }

    private void loadNextPage() {
        presenter.loadData(houseId, currentPage + 1);
    }

    private void onContractItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data, hence the check before opening
        // the detail screen.
        LeaseSimpleEntity entity = this.adapter.getItem(position);
        if (entity != null) {
            ContractDetailActivity.startActivity(this,entity.getContractId(),1);
        }
    }

    private void refreshList() {
        currentPage = 1;
        presenter.loadData(houseId, 1);
    }

    @Override
    public BltRefreshLayoutX provideBltRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void showContractList(ContractListEntity entity, int page) {
        ArrayList<LeaseSimpleEntity> list = entity.getContractList();
        // Example: currentPage is 2, load-more asks for 3, and the response list is empty, so
        // loadMoreEnd stops further paging and currentPage becomes 3.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            if (AppUtils.isCollectionNotEmpty(list)) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }

        // Updated only here, so a failed request, which never reaches showContractList, leaves
        // currentPage unchanged.
        currentPage = page;
    }

    @Override
    public void showLoadingPage() {
        // On the first call no page manager exists, so attachPageView is called on the swipe
        // refresh layout instead of showLoading.
        if (pageManager == null) {
            attachPageView(R.id.swipe_refresh_layout);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void retryLoading() {
        currentPage = 1;
        presenter.loadData(houseId, 1);
    }
}
