/*
 * Shows a paged list of MessageArrival items in a pull-to-refresh RecyclerView, under a toolbar
 * with a back button and two radio tabs. A presenter does the loading. The activity asks it for
 * page 1 on refresh, on a tab switch or through loadData, and for the next page on load-more. The
 * presenter answers through upDataUI or loadMoreError. While a tab switch is pending, both tabs
 * are made unclickable, and upDataUI makes them clickable again. The intent extras "ma_entrance"
 * and "from" choose the entrance passed to the presenter and the starting tab.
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

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.CommonMessageEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.MessageArrival;
import com.bradevik.landlord.message.adapter.MessageAdapterArr;
import com.bradevik.landlord.message.contracts.PayeeContract;
import com.bradevik.landlord.message.presenter.PayeePresenter;

import java.util.List;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/coModule/receiveBillList")
public class PayeeActivity extends ABaseActivity<PayeePresenter> implements PayeeContract.V, View.OnClickListener {

    /**
     * The refresh layout and the list are filled in by the generated binding during onCreate; the
     * two radio buttons are filled in by addToolbarView.
     */
    public SwipeRefreshLayout      refreshLayout;
    public RecyclerView            recyclerView;
    public RadioButton             currentRadioButton;
    public RadioButton             allRadioButton;

    private MessageAdapterArr adapter;
    /**
     * Read from the "ma_entrance" extra, defaulting to 1, and passed to the presenter before any
     * tab is selected.
     */
    private int               entrance;

    /**
     * Needs refreshLayout and recyclerView already bound, which is why onCreate calls it after
     * ButterKnife.bind.
     */
    private void setupRecyclerView() {
        adapter = new MessageAdapterArr();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data);

        // The adapter calls onLoadMore when the list scrolls to its end, using recyclerView to
        // detect that.
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Inserts the toolbar at index 0 of rootLayout so it sits above the content. It runs from
     * getLayoutId, so the radio buttons exist before initFromIntent selects a tab.
     */
    private void addToolbarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.message_toolbar, rootLayout, false);
        rootLayout.addView(view, 0);
        currentRadioButton =  view.findViewById(R.id.type_current);
        currentRadioButton.setOnClickListener(this);
        // The back button id belongs to another module's R class.
        view.findViewById(com.bradevik.bill.R.id.ivBack).setOnClickListener(this);
        allRadioButton =  view.findViewById(R.id.type_all);
        allRadioButton.setOnClickListener(this);
    }



    /**
     * Requests the page after the presenter's current one; if page 2 is loaded, it asks for page
     * 3. Pull-to-refresh is disabled so the two loads cannot overlap; upDataUI or loadMoreError
     * turns it back on.
     */
    private void onLoadMore() {
        if (presenter != null) {
            int currentPage = presenter.getCurrentPage();
            presenter.loadMoreData(currentPage + 1);
        }
        refreshLayout.setEnabled(false);
    }

    /**
     * Reloads from page 1 and pauses load-more for the same reason onLoadMore disables refresh.
     */
    private void onRefresh() {
        presenter.loadData(1);
        adapter.setEnableLoadMore(false);
    }


    /**
     * Stops any refresh spinner, re-enables both gestures and marks the load-more attempt as
     * failed in the adapter.
     */
    @Override
    public void loadMoreError(String errorMessage) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
    }

    /**
     * Tab 1 is "current" and tab 2 is "all"; any other value changes nothing. Both tabs become
     * unclickable until upDataUI re-enables them, so a second switch cannot start while one is
     * loading.
     */
    private void selectTab(int tabType){
        if(tabType == 1){
            if(currentRadioButton!=null){
                currentRadioButton.setChecked(true);
                currentRadioButton.setClickable(false);
            }
            if(allRadioButton != null){
                allRadioButton.setClickable(false);
            }
            presenter.switchTag(tabType);
        }else if (tabType == 2){
            if(allRadioButton != null){
                allRadioButton.setChecked(true);
                allRadioButton.setClickable(false);
            }
            if(currentRadioButton != null){
                currentRadioButton.setClickable(false);
            }
            presenter.switchTag(tabType);
        }
    }

    /**
     * Opens on tab 2 only when "from" is present and equals 10; a missing extra or any other value
     * opens tab 1.
     */
    private void initFromIntent() {
        entrance = getIntent().getIntExtra("ma_entrance", 1);
        presenter.setEntrance(entrance);

        if(getIntent().hasExtra("from")){
            if(10 == getIntent().getIntExtra("from",0)){
                selectTab(2);
            }else {
                selectTab(1);
            }
        }else {
            selectTab(1);
        }
    }

    @Override
    public PayeePresenter createPresenter() {
        return new PayeePresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Called for the layout id but also builds the toolbar as a side effect.
        addToolbarView();
        return R.layout.activity_message_payment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case com.bradevik.bill.R.id.ivBack://返回
                finish();
                break;
            case R.id.type_all://全部消息
                selectTab(2);
                break;
            case R.id.type_current://当前消息
                selectTab(1);
                break;
            default:
                break;
        }
        // The click is reported to the analytics helper after it has been handled, whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because setupRecyclerView uses the bound refresh layout and list.
        ButterKnife.bind(this);
        initFromIntent();
        setupRecyclerView();
    }

    /**
     * Re-enables the tabs and both gestures. Page 1 replaces the adapter's data. Any later page
     * appends a non-empty list and completes load-more, while a null or empty list ends load-more
     * for good; for example, page 3 with no items calls loadMoreEnd.
     */
    @Override
    public void upDataUI(CommonMessageEntity<MessageArrival> listCommonMessageEntity, int currentPage) {
        if(currentRadioButton!=null){
            currentRadioButton.setClickable(true);
        }
        if(allRadioButton != null){
            allRadioButton.setClickable(true);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);

        // Stays null when the presenter passes no entity, which reaches the same branches as an
        // empty list.
        List<MessageArrival> list =null;
        if (listCommonMessageEntity!=null) {
            list = listCommonMessageEntity.getInfoList();
        }
        if (1 == currentPage) {
            adapter.setNewData(list);
        } else {
            if (AppUtils.isCollectionNotEmpty(list)) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void loadData() {
        presenter.loadData(1);
    }
}
