/*
 * Lists the app's version records with pull-to-refresh and load-more. initList sends the first
 * refresh request and sets up the adapter, and the presenter answers through showVersionSuccess or
 * showVersionError. The page field follows the presenter's counter, and onLoadMore asks for the
 * page after it. The refresh and load-more listeners are attached only once a non-empty page
 * arrives.
 */
package com.bradevik.application.ui.version.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Space;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.application.R;
import com.bradevik.application.entity.VersionRecordEntity;
import com.bradevik.application.ui.version.adapter.VersionRecordAdapter;
import com.bradevik.application.ui.version.presenter.VersionRecordPresenter;
import com.bradevik.application.ui.version.presenter.VersionRecordPresenterImpl;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;

import java.util.List;

@Route(path = "/applicationModule/appVersionList")
public class VersionRecordActivity extends BaseActivity<VersionRecordPresenter> implements VersionRecordView {
    public RecyclerView recyclerView;
    public Space statusSpace;
    public BltRefreshLayoutX refreshLayout;

    /**
     * REFRESH must stay equal to the string the presenter and adapter compare against; any other
     * type, such as LOAD_MORE, counts as a load-more.
     */
    public static final String REFRESH = "refresh";
    public static final String LOAD_MORE = "loadmore";
    /**
     * Entries requested per call.
     */
    private final int pageSize = 10;
    /**
     * Holds the counter last reported by the presenter; load-more asks for the page after it.
     */
    private int page = 1;

    private VersionRecordAdapter adapter;

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initList();
    }

    @Override
    public VersionRecordPresenter createPresenter() {
        return new VersionRecordPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_record;
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        // The first call attaches the page view on space_version_record; later calls reuse its
        // manager.
        if (pageManager == null) {
            attachPageView(R.id.space_version_record);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showVersionError(String message) {
        if (pageManager != null) pageManager.showContent();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        // Re-enables both gestures and marks load-more as failed, whichever kind of request
        // failed.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreFail();
        AppUtils.showToast(this, message);
    }

    @Override
    public void showVersionSuccess(List<VersionRecordEntity.ResultBean> info, String type, int mPage) {
        // Adopts the page number the presenter reported for this response before the rows are
        // handled.
        page = mPage;
        handleResult(info, type);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // Sends a new refresh request and replaces the adapter, dropping the rows shown before.
        initList();
    }

    /**
     * 处理接口数据
     */
    private void handleResult(List<VersionRecordEntity.ResultBean> listBeans, String type) {
        // A null or empty list ends paging. On refresh it also clears the rows and shows the no-data view.
        if (!AppUtils.isCollectionNotEmpty(listBeans)) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            refreshLayout.setEnabled(true);
            if (REFRESH.equals(type)) {
                adapter.setNewData(null);
                adapter.setEmptyView(R.layout.part_no_data);
            }
            adapter.loadMoreEnd();
        } else {
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::onLoadMore);
            updateList(listBeans, type);
        }
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Asks for page 1 as a refresh, the same request onRefresh sends.
        presenter.getAppUpdateLogs(1, pageSize, REFRESH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new VersionRecordAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        page = 1;
        presenter.getAppUpdateLogs(1, pageSize, REFRESH);
        // Load-more stays off during a refresh and is turned back on when its response comes.
        adapter.setEnableLoadMore(false);
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        // Pull-to-refresh stays off until the response turns it back on. Example: after the first
        // page, page is 1, so P=2 is sent; the presenter's counter becomes 2, and success stores 2
        // here, so the next load-more sends P=3.
        refreshLayout.setEnabled(false);
        presenter.getAppUpdateLogs(page + 1, pageSize, LOAD_MORE);
    }

    /**
     * 更新列表
     */
    private void updateList(List<VersionRecordEntity.ResultBean> info, String type) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        // Turns load-more back on after a refresh disabled it, then replaces or appends the rows
        // according to type.
        adapter.setEnableLoadMore(true);
        adapter.updateData(info, type);
        adapter.loadMoreComplete();
    }
}
