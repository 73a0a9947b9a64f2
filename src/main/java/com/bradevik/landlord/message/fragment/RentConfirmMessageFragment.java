/*
 * Lists monthly-rent confirmation messages in a paged pull-to-refresh list and lets the user agree
 * or disagree with rows that are still pending. onViewCreated finds the views, wires up the
 * adapter and listeners, then loads page 1. Refresh and retry reload page 1, load-more asks for
 * page + 1, and page only advances on success. Agreeing or disagreeing posts the order decision
 * and then reloads from page 1 instead of editing the row. The adapter runs timers, which are
 * cancelled when the view or the fragment is destroyed.
 */
package com.bradevik.landlord.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LoadingObserver;
import app.loading.LoadingPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RentConfirmMessageResult;
import com.bradevik.landlord.message.adapter.RentConfirmMessageAdapter;

import kotlin.Unit;

/**
 * 月租金确认消息
 */
public class RentConfirmMessageFragment extends Fragment {

    /**
     * Found with findViewById in onViewCreated rather than through a ButterKnife binding, so these
     * fields can stay private.
     */
    private RecyclerView recyclerView;
    private BltRefreshLayoutX refreshLayout;
    private RentConfirmMessageAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for the next one.
     */
    private int page = 1;
    /**
     * Loading and error state shared with each list request and bound to the refresh layout for
     * retries.
     */
    private final LoadingPage requestHelper = new LoadingPage();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_rent_confirm_message, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's timers once more when the fragment itself goes away; adapter is
        // the one made by the last onViewCreated.
        adapter.cancelAllTimers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view and its adapter are replaced when the view is recreated, so stop this adapter's timers.
        adapter.cancelAllTimers();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout=view.findViewById(R.id.refresh_layout);
        recyclerView=view.findViewById(R.id.rvRentMsg);
        // Set explicitly because RecyclerView lays out no rows without a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RentConfirmMessageAdapter();
        // part_no_data is shown while the adapter has no rows, for example after an empty first
        // page.
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        requestHelper.bind(refreshLayout,this::retryLoad);
        // The first load runs after the listeners and the loading page are bound, since its
        // observer uses them.
        loadList(1);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Ignores positions that have no item and acts only on rows whose status is "0". For those
     * rows, tvAgree sends status "1" and tvNoAgree sends "2" with the row's order id; any other
     * child id does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
        final RentConfirmMessageResult.Item item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if ("0".equals(item.getStatus())) {
            if (v.getId() == R.id.tvAgree) {
                confirmOrder(item.getOrderId(), "1");
            } else if (v.getId() == R.id.tvNoAgree) {
                confirmOrder(item.getOrderId(), "2");
            }
        }
    }

    /**
     * Posts the decision for one order. On success it reloads page 1 so the rows show the server's
     * new status, and page returns to 1 once that load succeeds.
     */
    private void confirmOrder(String orderId, String status) {
        new BltRequest.RequestStarter(this)
                .post("Contract/contractOrderConfirm")
                .addParam("order_id", orderId)
                .addParam("status", status)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String s) {
                        loadList(1);
                    }
                });
    }

    /**
     * Requests 20 items per page. pageNum 1 replaces the list, and on later pages a non-null list
     * is appended while a null one is skipped.
     */
    private void loadList(int pageNum) {
        new BltRequest.RequestStarter(this).post("Message/contractMonthRentConfirmList")
                .addIntParam("P", pageNum)
                .addIntParam("S", 20)
                .build().execute(new RefreshHttpObserver<RentConfirmMessageResult>(requestHelper, refreshLayout, pageNum) {
            @Override
            public void onResultOk(RentConfirmMessageResult rentConfirmMessageResult) {
                super.onResultOk(rentConfirmMessageResult);
                if (pageNum == 1) {
                    adapter.setNewData(rentConfirmMessageResult.getList());
                } else if (rentConfirmMessageResult.getList() != null) {
                    adapter.addData(rentConfirmMessageResult.getList());
                }
                // Ends load-more once a page returns no items, as judged by
                // AppUtils.isCollectionNotEmpty.
                if (!AppUtils.isCollectionNotEmpty(rentConfirmMessageResult.getList())) {
                    refreshLayout.endLoadMore();
                }
                // For example, after pages 1 and 2 have loaded, load-more asks for 3; if that
                // request fails, page stays 2 and the next try asks for 3 again.
                page = pageNum;
            }
        });
    }

    private void onRefresh() {
        loadList(1);
    }
    private void onLoadMore() {
        loadList(page + 1);
    }

    /**
     * Returns Unit.INSTANCE so it can be passed to LoadingPage.bind as the retry function; it
     * restarts from page 1.
     */
    private Unit retryLoad() {
        loadList(1);
        return Unit.INSTANCE;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the hidden state to the Sensors Data fragment tracker after the framework has
        // handled it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Reports the pause to the tracker.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Reports the resume to the tracker.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint to the tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
