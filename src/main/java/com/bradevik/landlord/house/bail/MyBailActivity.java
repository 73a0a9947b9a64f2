/*
 * Shows the landlord's deposit screen with a balance header, a three-column grid of deposit types,
 * and one list that holds pending bills followed by flow records. onCreate binds the views,
 * registers for EventBus and calls loadData. The response goes to showBailInfo, which fills both
 * adapters and records paidBillCount. Item taps use that count to tell pending rows from flow
 * rows. Paying goes through the router, and a successful payment result or EventBus payment event
 * reloads the data, while the collapsing app bar switches between a padded header and a visible
 * white toolbar.
 */
package com.bradevik.landlord.house.bail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailEntity;
import com.bradevik.landlord.entity.BailInfoEntity;
import com.bradevik.landlord.house.bail.adapter.BailAdapter;
import com.bradevik.landlord.house.bail.adapter.BailClassifyAdapter;

import event.PayResultEvent;
import event.WechatPayEvent;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBailActivity extends BltBaseActivity implements AppBarLayout.OnOffsetChangedListener {

    public AppBarLayout appBarLayout;
    public View root;
    public View headerView;
    public RecyclerView bailClassifyList;
    public RecyclerView recyclerView;
    public TextView leftAmountText;
    public View headLayout;
    public BltToolbar toolbar;
    public View backView;

    private BailAdapter bailAdapter;
    private BailClassifyAdapter classifyAdapter;
    private BottomPayDialogFragment payDialog;
    /**
     * Number of pending-bill rows at the top of the bail list, set by showBailInfo. Rows at
     * positions below it are pending bills and the rest are flow records.
     */
    private int paidBillCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate and setContentView so the library can handle background
        // attributes while the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bail);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).applyPaddingToViews(headerView);
        // A failed load shows a retry state on root, and retrying calls onRetry.
        mLoadingStatusComponent.attach(root, this::onRetry);
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in initView so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // Registered before the first loadData so payment events are received for as long as the
        // screen is open.
        EventBus.getDefault().register(this);
        backView.setOnClickListener(this::onBackClick);
        appBarLayout.addOnOffsetChangedListener(this);
        bailAdapter = new BailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bailAdapter.bindToRecyclerView(recyclerView);
        // Shown when setBillLists produces an empty combined list.
        bailAdapter.setEmptyView(R.layout.part_no_data);
        bailAdapter.setOnItemClickListener(this::onItemClick);
        bailAdapter.setOnItemChildClickListener(this::onItemChildClick);

        classifyAdapter = new BailClassifyAdapter();
        // Three columns, matching the placeholder padding in showBailInfo and the divider logic in
        // BailClassifyAdapter.
        bailClassifyList.setLayoutManager(new GridLayoutManager(this, 3));
        classifyAdapter.bindToRecyclerView(bailClassifyList);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded, so the header draws under the status
        // bar with padding. When fully collapsed (the offset's magnitude reaches the scroll
        // range), the toolbar shows on a white status bar. Offsets in between leave the last state
        // unchanged.
        if (verticalOffset == 0) {
            toolbar.setVisibility(View.GONE);
            root.setFitsSystemWindows(false);
            new BltStatusBarManager(this).applyPaddingToViews(headerView);
        } else if (Math.abs(verticalOffset) >= this.appBarLayout.getTotalScrollRange()) {
            toolbar.setVisibility(View.VISIBLE);
            root.setFitsSystemWindows(true);
            new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        }
    }

    private void loadData() {
        // Fetches the deposit summary. The loading observer drives the loading and retry states,
        // and a null body leaves the current views as they are.
        new BltRequest.RequestStarter(this)
                .setUrl("Deposit/index")
                .build()
                .execute(new LoadingHttpObserver<BailInfoEntity>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(BailInfoEntity data) {
                        super.onResultOk(data);
                        if (data != null) {
                            showBailInfo(data);
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
        // Only flow rows open a bill detail. With 2 pending bills, taps at positions 0 and 1 are
        // ignored and position 2 opens the first flow record's bill with type "1".
        if (pos >= paidBillCount && AppUtils.isCollectionNotEmpty(adapter.getData())) {
            BillDetailActivity.start(MyBailActivity.this, ((BailEntity) adapter.getData().get(pos)).getBillId(), "1");
        }
    }

    private void onPaymentResult(int resultCode, Intent data) {
        // Other result codes are ignored, so a cancelled payment leaves the list as it is.
        if (resultCode == RESULT_OK) {
            AppUtils.showToastMessage("支付成功");
            loadData();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int pos) {
        if (v.getId() == R.id.tv_pay) {
            //待支付账单
            if (AppUtils.isCollectionNotEmpty(adapter.getData()) && pos <= adapter.getData().size()) {
                Bundle bundle = new Bundle();
                bundle.putString("billId", bailAdapter.getData().get(pos).getBillId());
                bundle.putString("billType", "5");
                // A pending bill is paid through the routed pay screen with bill type "5", and
                // onPaymentResult receives its result.
                Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, this::onPaymentResult);
            }
        }else if(v.getId() == R.id.tv_header){
            // The header text doubles as the action marker. BailAdapter sets this string only on
            // the flow-detail header, so a tap on the pending-bill header, which shows a count,
            // does nothing.
            if(getString(R.string.bail_flow_check_all).equals(((TextView)v).getText().toString())){
                //点击查看所有
                Intent intent = new Intent(this, BailFlowDetailActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns Unit.INSTANCE to fit the Kotlin function type that the loading component's attach
     * expects.
     */
    private Unit onRetry() {
        loadData();
        return Unit.INSTANCE;
    }

    private void showBailInfo(BailInfoEntity info) {
        leftAmountText.setText(AppUtils.formatMoney(info.getBalanceAmount()));
        // Must be set before the adapter rebinds its rows so that onItemClick sees the current
        // pending count.
        paidBillCount = info.getPaidBillList().size();
        bailAdapter.setBillLists(info.getPaidBillList(), info.getWaterSubsidiaryList());
        List<BailInfoEntity.ClassifyInfo> classifyList = info.getMarginTypeList();
        if (classifyAdapter != null && AppUtils.isCollectionNotEmpty(classifyList)) {
            // append one blank placeholder cell when the count is not a multiple of 3
            if (classifyList.size() % 3 != 0) {
                // Adds to the list from the response. The blank entry has no name and no amount,
                // which BailClassifyAdapter renders as an empty spacer cell, so 5 deposit types
                // become 6 cells in two full rows.
                classifyList.add(new BailInfoEntity.ClassifyInfo());
            }
            classifyAdapter.setNewData(classifyList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaySuccess(Object o) {
        if(o instanceof WechatPayEvent) {
            WechatPayEvent event = (WechatPayEvent)o;
            if (event != null && AppUtils.isStringValid(event.getResult())) {
                loadData();
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }
        }else if(o instanceof PayResultEvent){
            PayResultEvent event = (PayResultEvent)o;
            if(event != null && "1".equals(event.getResultCode())){
                loadData();
                if(payDialog != null){
                    payDialog.dismiss();
                }
            }
        }
    }
}
