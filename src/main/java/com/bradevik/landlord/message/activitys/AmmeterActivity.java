/*
 * Shows a paged list of meter messages with two tabs, and switches between them through the
 * presenter. The base onCreate builds the layout, and getLayoutId adds a custom toolbar along the
 * way. ButterKnife then binds the list views, the intent picks the starting tab, and the list is
 * wired up. Pull-to-refresh asks the presenter for page 1 and load-more asks for the next page.
 * While one runs the other is switched off, and upDataUI or loadMoreError turn both back on.
 */
package com.bradevik.landlord.message.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageMeter;
import com.bradevik.landlord.message.adapter.MessageAdapterMeter;
import com.bradevik.landlord.message.contracts.AmmeterContract;
import com.bradevik.landlord.message.presenter.AmmeterPresenter;

import java.util.List;

public class AmmeterActivity extends ABaseActivity<AmmeterPresenter> implements AmmeterContract.V, View.OnClickListener {

    private MessageAdapterMeter adapter;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ImageView backIcon;

    public RadioButton typeCurrentButton;

    public RadioButton typeAllButton;

    public FrameLayout contentFrame;

    /**
     * Taken from the "MessageMeterEntrance" extra, 1 when absent, and passed to the presenter.
     */
    private int entrance;


    @Override
    public AmmeterPresenter createPresenter() {
        return new AmmeterPresenter(this);
    }

    @Override
    public BltToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Called once from ABaseActivity.initLoadingLayout. It also adds the custom toolbar, so a
     * second call would add a second toolbar.
     */
    @Override
    public int getLayoutId() {
        initToolbarView();
        return R.layout.activity_message_ammeter;
    }

    /**
     * 跳转详情
     *
     * @param url 详情url
     */
    @Override
    public void toDetail(String url) {
        // Opens the shared web page with "from" set to "message_meter" and the given url, and
        // keeps this screen open.
        Bundle bundle = new Bundle();
        bundle.putString("from", "message_meter");
        bundle.putString("url", url);
        toActivity(CommonWebViewActivity.class, bundle, false);
    }

    /**
     * 加载更多失败
     *
     * @param s
     */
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
        adapter = new MessageAdapterMeter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data);
        //加载更多
        adapter.setOnLoadMoreListener(AmmeterActivity.this::onLoadMore, recyclerView);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(AmmeterActivity.this::onRefresh);
    }

    /**
     * 初始化自定义toolbar
     */
    private void initToolbarView() {
        // Added at index 0 so it sits above the content view, which initLoadingLayout adds to
        // rootLayout after getLayoutId returns. The back icon id comes from the bill module's R.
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
        // Requests the page after the presenter's current one: with page 3 loaded, page 4 is
        // requested. Refresh stays off until the answer arrives.
        int currentPage = presenter.getCurrentPage();
        presenter.loadData(++currentPage);
        refreshLayout.setEnabled(false);
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        // Load-more is switched off so it cannot start while page 1 is being fetched.
        presenter.loadData(1);
        adapter.setEnableLoadMore(false);
    }

    /**
     * 选中个人遗留或者全部类型
     *
     * @param type 1，个人，2全部
     */
    private void selectTab(int type) {
        // Type 1 checks the current tab and type 2 the all tab. In both cases both buttons stay
        // unclickable until upDataUI, so a second switch cannot start mid-request. Any other value
        // does nothing.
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

    /**
     * 刷新数据
     *
     * @param commonMessageEntity
     */
    @Override
    public void upDataUI(CommonMessageEntity<MessageMeter> commonMessageEntity) {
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
        // A null entity is handled like a null list.
        List<MessageMeter> infoList = null;
        if (commonMessageEntity != null) {
            infoList = commonMessageEntity.getInfoList();
        } else {
            infoList = null;
        }
        // Page 1 replaces the list, even with null. Later pages append, and an empty or null later
        // page ends load-more: page 4 with no rows, for example, calls loadMoreEnd.
        if (1 == presenter.getCurrentPage()) {
            adapter.setNewData(infoList);  //设置数据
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
        // Only a "from" value of 13 opens the all tab. Any other value, or no extra at all, opens
        // the current tab.
        entrance = getIntent().getIntExtra("MessageMeterEntrance", 1);
        presenter.setEntrance(entrance);
        if (getIntent().hasExtra("from")) {
            switch (getIntent().getIntExtra("from", 0)) {
                case 13:
                    selectTab(2);
                    break;
                default:
                    selectTab(1);
                    break;
            }
        } else {
            selectTab(1);
        }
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
        // Bound after super.onCreate so the layout exists. The intent is read before the adapter
        // is created.
        ButterKnife.bind(this);
        initFromIntent();
        initRecyclerView();

    }

    @Override
    public void loadData() {
        // Used by the base retry, and starts again from page 1.
        presenter.loadData(1);
    }
}
