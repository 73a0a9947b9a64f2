/*
 * Combines pull-to-refresh with load-more paging for a RecyclerView child whose adapter is a
 * BaseQuickAdapter. The scrolling child and its adapter are looked up lazily by syncTarget, which
 * runs on measure, layout, touch interception and most public calls, so the adapter may be
 * attached after the layout. Load-more requests pass through LoadMoreProxy, which stops refreshing
 * and disables the layout until completeLoadMore, finishLoadMore or failLoadMore enables it again.
 * Refresh callbacks pass through RefreshProxy. Load-more is on only while it is enabled and no
 * first page is being requested.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.R;

/**
 * 下拉刷新以及加载更多控件
 */
public class BltRefreshLayoutX extends SwipeRefreshLayout {

    /**
     * 实现内容滑动控件
     */
    private View targetView;
    /**
     * 是否已经启用加载更多
     */
    private boolean loadMoreEnabled;
    /**
     * 进行第一页请求的过程中，不允许加载更多
     */
    private boolean requestingFirstPage;

    // 下面是滑动相关的内容
    private float downX, downY;
    /**
     * Minimum movement in pixels before a drag counts as horizontal.
     */
    private int touchSlop;
    // 拦截的设置与状态维护
    private boolean intercepting;
    /**
     * 加载更多代理
     */
    private final LoadMoreProxy loadMoreProxy = new LoadMoreProxy(this, null);

    //默认RecyclerView的适配器实现了BaseQuickAdapter
    private BaseQuickAdapter adapter;

    public BltRefreshLayoutX(@NonNull Context context) {
        super(context);
        initView();
    }


    public BltRefreshLayoutX(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each step searches only until its value is cached, so repeated calls are cheap.
     */
    private void syncTarget() {
        ensureTarget();
        bindAdapter();
    }

    private void bindAdapter() {
        if (null == targetView) {
            return;
        }

        // The adapter is read only once; if the RecyclerView's adapter is replaced later, it is
        // not picked up here, and LoadMoreProxy.bind throws for a different adapter.
        if (adapter == null) {
            if (!(targetView instanceof RecyclerView)) {
                return;
            }

            final RecyclerView recyclerView = (RecyclerView) targetView;
            final RecyclerView.Adapter rawAdapter = recyclerView.getAdapter();

            if (!(rawAdapter instanceof BaseQuickAdapter)) {
                return;
            }

            adapter = (BaseQuickAdapter) rawAdapter;
            adapter.setOnLoadMoreListener(loadMoreProxy, recyclerView);
            // Applies any load-more flag that was set before the adapter was found.
            updateLoadMoreEnabled();
        }

        if (null != adapter) {
            // Repeated calls with the same adapter do nothing inside bind.
            loadMoreProxy.bind((RecyclerView) targetView, adapter);
        }
    }


    private void initView() {
        setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private void ensureTarget(){
        if(targetView == null){
            for (int i = 0; i < getChildCount(); i++) {
                final View attached = getChildAt(i);

                // ImageView children are skipped because the refresh spinner that
                // SwipeRefreshLayout adds is an ImageView; the first other child becomes the
                // target, and it is found only once.
                if (!(attached instanceof ImageView)) {
                    targetView = attached;
                    break;
                }
            }
        }
    }

    private void updateLoadMoreEnabled() {
        if (null != adapter) {
            // Example: with load-more enabled while the first page is still being requested, this
            // passes false; after setRequestingFirstPage(false) it passes true.
            adapter.setEnableLoadMore(loadMoreEnabled && !requestingFirstPage);
        }
    }

    public void completeLoadMore(){
        syncTarget();

        if(adapter != null) adapter.loadMoreComplete();
        // Enables pull-to-refresh again, which LoadMoreProxy turned off when the load-more request
        // started.
        setEnabled(true);
    }

    public void showNoMoreData() {
        endLoadMore();
    }

    public void endLoadMore() {
        finishLoadMore(false);
    }

    public void finishLoadMore(boolean gone) {
        syncTarget();

        if (null != adapter) {
            adapter.loadMoreEnd(gone);
        }

        setEnabled(true);
    }


    public void failLoadMore() {
        syncTarget();

        if(null != adapter){
            adapter.loadMoreFail();
        }
        setEnabled(true);
    }

    public BaseQuickAdapter getTargetBaseQuickAdapter() {
        syncTarget();
        return adapter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Each new gesture starts undecided.
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the gesture is judged horizontal, every later move is left to the child
                // without asking SwipeRefreshLayout.
                if(intercepting) return false;
                float moveX = ev.getX();
                float moveY = ev.getY();
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);

                // 水平滑动距离大于触摸阈值和垂直距离时，交给子布局消费
                if (deltaX > touchSlop && deltaX > deltaY) {
                   // Example: with a touchSlop of 8, dx 20 and dy 5 mark the gesture as
                   // horizontal; this move itself still reaches the super call below.
                   intercepting = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 复位
                intercepting = false;
                break;
        }

        // Runs for every event that does not return early above, so the target and adapter are
        // resolved before the base class handles the event.
        syncTarget();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        syncTarget();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        syncTarget();
    }

    public void setLoadMoreEnable(boolean enable) {
        // Unchanged values skip the adapter update.
        if (loadMoreEnabled == enable) return;

        loadMoreEnabled = enable;
        updateLoadMoreEnabled();
    }

    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        loadMoreProxy.setRealListener(listener);
        syncTarget();
        // Sets the flag and applies it to the adapter if one is already bound.
        loadMoreEnabled = true;
        updateLoadMoreEnabled();
    }

    /**
     * 包装刷新接口
     */
    private RefreshProxy refreshProxy;

    @Override
    public void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener listener) {
        synchronized (this){
            // The first call registers the proxy with the base class; later calls only swap the
            // wrapped listener, so the base class keeps the same proxy. A null first listener
            // still installs a proxy, which then stops the spinner on refresh.
            if(null == refreshProxy){
                super.setOnRefreshListener(refreshProxy = new RefreshProxy(this, listener));
            }else{
                refreshProxy.setRealListener(listener);
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        syncTarget();
        super.setRefreshing(refreshing);
    }

    public void setRequestingFirstPage(boolean firstPage) {
        // Stored and applied to the adapter's load-more setting.
        requestingFirstPage = firstPage;
        updateLoadMoreEnabled();
    }

    /**
     * 具名的刷新代理接口
     */
    public static class RefreshProxy implements SwipeRefreshLayout.OnRefreshListener {

        private BltRefreshLayoutX layout;
        private SwipeRefreshLayout.OnRefreshListener realListener;

        public RefreshProxy(@NonNull BltRefreshLayoutX layout, @Nullable SwipeRefreshLayout.OnRefreshListener listener) {
            this.layout = layout;
            realListener = listener;
        }


        @Override
        public void onRefresh() {
            // Without a real listener the spinner is stopped at once instead of spinning with
            // nothing to end it.
            if(null != realListener){
                realListener.onRefresh();
            }else{
                layout.setRefreshing(false);
            }
        }

        public void setRealListener(OnRefreshListener realListener) {
            this.realListener = realListener;
        }

    }

    /**
     * BltRefreshLayoutX代理加载更多
     */
    public static class LoadMoreProxy implements BaseQuickAdapter.RequestLoadMoreListener {

        private BltRefreshLayoutX layout;
        private BaseQuickAdapter.RequestLoadMoreListener realListener;
        private BaseQuickAdapter adapter;


        public LoadMoreProxy(@NonNull BltRefreshLayoutX layout, @NonNull BaseQuickAdapter.RequestLoadMoreListener listener) {
            this.realListener = listener;
            this.layout = layout;
        }

        public void bind(RecyclerView recyclerView, BaseQuickAdapter adapter) {
                // Binding is allowed once; binding the same adapter again does nothing, and
                // binding a different one throws.
                if(null == this.adapter){
                    this.adapter = adapter;
                    adapter.setOnLoadMoreListener(this, recyclerView);
                }else if(this.adapter != adapter){
                    // 已经绑定过另一个适配器
                    throw new RuntimeException("不能绑定两次");
                }
        }

        public void setRealListener(BaseQuickAdapter.RequestLoadMoreListener realListener) {
            this.realListener = realListener;
        }

        @Override
        public void onLoadMoreRequested() {
            // 不支持多级联动，应该互斥，不应该同时进行
            layout.setRefreshing(false);
            // Disabling the layout blocks the pull-to-refresh gesture until one of the load-more
            // completion methods calls setEnabled(true).
            layout.setEnabled(false);

            if (null != realListener) {
                realListener.onLoadMoreRequested();
            }
        }
    }
}
