/*
 * Shows a list of reward bills fetched from the server. The activity binds its views, sets up the
 * list adapter with an empty-state layout, and then posts "User/getRewardBill". When the request
 * succeeds, the bill list is handed to the adapter. The loading-status component is tied to the
 * list view, and its retry action calls the same load method again.
 */
package com.bradevik.zaltanor.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;
import com.bradevik.zaltanor.adapter.RentBetterBillListAdapter;
import com.bradevik.zaltanor.entity.RentBetterBillItemResp;

import kotlin.Unit;

@Route(path = "/zaltaNorModule/billList")
public class RentBetterBillListActivity extends BltBaseActivity {
    /**
     * Assigned by RentBetterBillListActivity_ViewBinding when ButterKnife.bind runs, and reset to
     * null on unbind.
     */
    public BltToolbar toolbar;

    public RecyclerView billListView;

    private RentBetterBillListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_better_bill_list);
        ButterKnife.bind(this);

        // 状态栏白色背景
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);

        billListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentBetterBillListAdapter();
        // The adapter must be bound to the RecyclerView before setEmptyView, because the empty
        // view is inflated against this same list.
        adapter.bindToRecyclerView(billListView);
        adapter.setEmptyView(R.layout.part_no_data, billListView);

        // The retry callback reruns loadBillList, so a failed or empty load can be repeated from
        // the status view.
        mLoadingStatusComponent.bindContentView(billListView, this::reloadBillList);
        loadBillList();
    }

    private void loadBillList() {
        // The observer is built on mLoadingStatusComponent, so loading and error states are shown
        // in place of billListView.
        new BltRequest.RequestStarter(this)
                .post("User/getRewardBill")
                .build()
                .execute(new LoadingHttpObserver<RentBetterBillItemResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(RentBetterBillItemResp resp) {
                        // The super call runs first so the status component leaves its loading
                        // state before the data replaces the adapter contents.
                        super.onResultOk(resp);
                        adapter.setNewData(resp.getBillList());
                    }
                });
    }

    /**
     * Returns Unit.INSTANCE so that the method reference fits the Unit-returning callback type
     * that bindContentView expects.
     */
    private Unit reloadBillList() {
        loadBillList();
        return Unit.INSTANCE;
    }
}
