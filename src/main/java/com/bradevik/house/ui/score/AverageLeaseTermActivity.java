/*
 * Shows a scoring-rule block and a paged list of lease records on one screen, each fetched from
 * its own server endpoint. onCreate binds the views, then initView sets up both adapters,
 * pull-to-refresh and load-more and requests page 1 of the list. loadData fetches the rule block
 * through the screen-wide loading status component, whose retry repeats only the rule request.
 * pageIndex advances only after a page arrives, refresh and load-more each switch the other off
 * when they start, and a header icon collapses and expands the score section.
 */
package com.bradevik.house.ui.score;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.loading.LoadingPage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.net.observer.RefreshHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;
import com.bradevik.house.entity.AverageLeaseTermEntity;
import com.bradevik.house.entity.UpdateHouseInfoEntity;
import com.bradevik.house.ui.score.adapter.AverageLeaseTermAdapter;
import com.bradevik.house.ui.score.adapter.ScoreStandardAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 出租户平均租居时长
 */
@Route(path = "/houseModule/averageTermPage")
public class AverageLeaseTermActivity extends BltBaseActivity {

    /**
     * Public so the view binding can assign them. They are null until ButterKnife.bind runs in
     * onCreate.
     */
    public View containerView;
    public View scoreView;
    public ImageView toggleIcon;

    public TextView contentTitleText;

    public BltTextView ruleText;

    public RecyclerView scoreRecycler;
    public RecyclerView rentHouseRecycler;

    public BltRefreshLayoutX refreshLayout;

    private ScoreStandardAdapter scoreAdapter;
    private AverageLeaseTermAdapter leaseTermAdapter;

    /**
     * Tracks loading state for the list area only, separate from mLoadingStatusComponent, which
     * covers the rule request.
     */
    private final LoadingPage loadingHelper = new LoadingPage();

    /**
     * Last page loaded successfully. It starts at 1 and is written only in the list response
     * handler, so a failed load-more asks for the same next page again.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so that the layout inflated by setContentView goes through the library's
        // hook.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_average_lease_term);
        // Must follow setContentView and come before the lines below, which read containerView and
        // the recyclers and would otherwise get null.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        mLoadingStatusComponent.bind(containerView, this::retryLoadData);
        initView();

        loadData();
    }

    private void initView() {
        scoreAdapter = new ScoreStandardAdapter();
        scoreAdapter.bindToRecyclerView(scoreRecycler);


        leaseTermAdapter = new AverageLeaseTermAdapter();
        leaseTermAdapter.bindToRecyclerView(rentHouseRecycler);

        // Shown when page 1 comes back empty, since setNewData then receives an empty list.
        leaseTermAdapter.setEmptyView(R.layout.part_no_data, rentHouseRecycler);
        // Turned off so that the list scrolls with its parent instead of on its own.
        rentHouseRecycler.setNestedScrollingEnabled(false);

        //loadingHelper的绑定
        loadingHelper.bind(refreshLayout, this::refreshData);


        //下拉刷新加载更多的设置
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // The list is requested here while loadData in onCreate requests the rules, so both
        // requests are in flight at the same time.
        loadPage(1);
    }

    private void loadData() {
        new BltRequest.RequestStarter(this)
                .post("Zuhaodian/renterLiveTimeScoreRule")
                .build()
                .execute(new LoadingHttpObserver<UpdateHouseInfoEntity>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(UpdateHouseInfoEntity updateHouseInfoEntity) {
                        super.onResultOk(updateHouseInfoEntity);
                        showRuleInfo(updateHouseInfoEntity);
                    }


                });
    }

    /**
     * Requests page pageNo with a page size S of 10; entrance is always sent as 1.
     */
    private void loadPage(int pageNo) {
        new BltRequest.RequestStarter(this)
                .post("Zuhaodian/renterLiveTimeContractList")
                .addParam("P", pageNo)
                .addParam("S", 10)
                .addParam("entrance", 1)
                .build()
                .execute(new RefreshHttpObserver<AverageLeaseTermEntity>(loadingHelper, refreshLayout, pageNo) {
                    @Override
                    public void onResultOk(AverageLeaseTermEntity averageLeaseTermEntity) {
                        super.onResultOk(averageLeaseTermEntity);
                        // Copies into a new list so that a null list from the server becomes an
                        // empty one and the adapter never receives null.
                        List<AverageLeaseTermEntity.AverageLeaseTermInfo> tempList = new ArrayList<>(averageLeaseTermEntity.getList() != null ? averageLeaseTermEntity.getList().size() : 0);
                        if (AppUtils.isCollectionNotEmpty(averageLeaseTermEntity.getList())){
                            tempList.addAll(averageLeaseTermEntity.getList());
                        }

                        // Page 1 replaces the adapter's data, on first load and on refresh alike.
                        // Later pages append and then close the load-more state.
                        if (pageNo == 1){
                            leaseTermAdapter.setNewData(tempList);
                        }else{
                            if (AppUtils.isCollectionNotEmpty(tempList)){
                                leaseTermAdapter.addData(tempList);
                            }
                            leaseTermAdapter.loadMoreComplete();
                        }
                        //没有更多数据了
                        if (!AppUtils.isCollectionNotEmpty(tempList) || (AppUtils.isCollectionNotEmpty(tempList) && tempList.size() < 10)){
                            leaseTermAdapter.loadMoreEnd();
                        }

                        // Saved only here, after success, so onLoadMore always asks for the page
                        // after the last one that arrived.
                        pageIndex = pageNo;
                    }
                });
    }

    /**
     * Returns Unit because the loading helper takes it as a Kotlin function; retryLoadData below
     * follows the same pattern.
     */
    private Unit refreshData() {
        loadPage(1);
        return Unit.INSTANCE;
    }

    private void onRefresh() {
        loadPage(1);
        //刷新不能加载更多
        leaseTermAdapter.setEnableLoadMore(false);
    }

    private void onLoadMore() {
        // Refresh is switched off while the next page loads, so a pull cannot replace the list in
        // the middle of an append.
        loadPage(pageIndex + 1);
        //加载更多状态下不允许刷新
        refreshLayout.setEnabled(false);
    }
    private Unit retryLoadData() {
        loadData();
        return Unit.INSTANCE;
    }



    private void showRuleInfo(UpdateHouseInfoEntity infoEntity) {
        if (infoEntity != null) {
            //标题
            RichTextHelper.from(this, infoEntity.getTitle())
                    .highlight(infoEntity.getTitleHighlight())
                    .colorRes(R.color.color_ffd123)
                    .into(contentTitleText);

            //描述
            ruleText.setText(infoEntity.getRule());

            // An empty or missing rule list leaves the score adapter's previous rows in place.
            if (scoreAdapter != null && AppUtils.isCollectionNotEmpty(infoEntity.getList())) {
                scoreAdapter.setNewData(infoEntity.getList());
            }
        }
    }


    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_hide_show_score) {
            // Collapsing the score section sets the arrow to point down, and expanding it sets the
            // arrow to point up.
            if (scoreView.getVisibility() == View.VISIBLE) {
                scoreView.setVisibility(View.GONE);
                toggleIcon.setImageResource(R.drawable.ic_arrow_down_house_list);

            } else {
                scoreView.setVisibility(View.VISIBLE);
                toggleIcon.setImageResource(R.drawable.ic_arrow_up_house_list);
            }
        }
    }
}
