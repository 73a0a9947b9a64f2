/*
 * Drives a three-page pager for user evaluations: page 0 holds statistics, page 1 already-written
 * evaluations and page 2 pending ones. instantiateItem inflates each page and stores its views and
 * adapters in fields. The public set*Data methods fill those views later, so each setter needs its
 * page to have been instantiated first. Pull-to-refresh and load-more gestures go to the two
 * refresh listeners, whose callers respond by calling setAlreadyData or setNearData with load type
 * 0 or 1. Row taps are handed to the pager listener or open detail screens.
 */
package com.bradevik.comment.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.NearEvaluateEntity;
import com.bradevik.comment.entity.RenterEvaluateEntity;
import com.bradevik.comment.ui.EvaluateDetailActivity;
import com.bradevik.comment.ui.UserAllEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价
 */
public class EvaluatePagerAdapter extends PagerAdapter {

    /**
     * Created on the first setCountData call and reused by later calls.
     */
    private EvaluateCountAdapter countAdapter;
    /**
     * Set when page 1 is instantiated. setAlreadyData and finishAlreadyLoading both use it.
     */
    private BltRefreshLayout recordRefreshLayout;
    private AlreadyEvaluateAdapter alreadyAdapter;
    /**
     * Holds page 1 rows in adapter order, and click handlers and updateReply index it by adapter
     * position. It is replaced on load type 0 and appended on load-more. The adapter keeps its own
     * list that holds the same bean objects.
     */
    private List<AlreadyEvaluatedEntity.InfoListBean> alreadyList;
    private OnAlreadyEvaRefreshListener alreadyRefreshListener;
    /**
     * 评价统计数据
     */
    private RecyclerView countRecyclerView;
    /**
     * 已评价数据
     */
    private RecyclerView recordRecyclerView;

    /**
     * Stored by setCountData and returned by getCountKeyword. No other code in this class reads
     * it.
     */
    private String countKeyword;

    private RecyclerView nearRecyclerView;
    private String nearKeyword;
    private NearEvaluateAdapter nearAdapter;
    /**
     * Holds page 2 rows in adapter order. It is kept in step with the adapter the same way as
     * alreadyList.
     */
    private List<NearEvaluateEntity.ListBean> nearList;
    private BltRefreshLayout nearRefreshLayout;
    private OnNearEvaRefreshListener nearRefreshListener;
    /**
     * 评价条目操作回调
     */
    private OnEvaluatePagerListener pagerListener;
    private String alreadyKeyword;


    /**
     * Must be set before any row on page 1 or 2 is tapped, because the click handlers call it
     * without a null check.
     */
    public void setOnEvaluatePagerListener(OnEvaluatePagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    /**
     * 获取评价关键词
     *
     * @return 评价关键词
     */
    public String getAlreadyKeyword() {
        return alreadyKeyword;
    }

    /**
     * 设置 已评价 数据
     *
     * @param entity   数据
     * @param loadType 0 刷新；1加载更多
     * @param keyWords 关键词
     */
    public void setAlreadyData(AlreadyEvaluatedEntity entity, int loadType, String keyWords) {

        // The keyword is stored even when the result is null or empty, so getAlreadyKeyword
        // returns the keyword of the latest request.
        this.alreadyKeyword = keyWords;
        if (entity != null) {
            List<AlreadyEvaluatedEntity.InfoListBean> infoList = entity.getInfoList();
            // An empty page ends paging. With load type 0 it also clears the rows so the empty view
            // appears.
            if (!AppUtils.isCollectionNotEmpty(infoList)) {
                finishAlreadyLoading(loadType);
                return;
            }

            // Stops the pull-to-refresh spinner regardless of which gesture started the load.
            if (recordRefreshLayout.isRefreshing())
                recordRefreshLayout.setRefreshing(false);

            // Re-arms load-more, which finishAlreadyLoading turns off through loadMoreEnd after an
            // empty or null page.
            recordRefreshLayout.setEnabled(true);
            alreadyAdapter.setEnableLoadMore(true);

            // Load type 0 replaces the rows; load-more appends. Click handlers and updateReply index
            // alreadyList by adapter position, so both must stay in the same order.
            if (loadType == 0) {
                alreadyList = infoList;
                alreadyAdapter.setNewData(new ArrayList<>(alreadyList));
            } else {
                // Load-more needs an earlier load type 0 call, because alreadyList is null until
                // then.
                alreadyList.addAll(infoList);
                alreadyAdapter.addData(infoList);
            }
            // Marks this load as finished so that the next scroll to the end can trigger
            // requestAlreadyLoadMore again.
            alreadyAdapter.loadMoreComplete();
        } else {
            finishAlreadyLoading(loadType);
        }
    }

    /**
     * 更新回复数据
     *
     * @param replyContent 回复内容
     * @param position     回复的位置
     * @param replyId      replyId
     */
    public void updateReply(String replyContent, int position, String replyId) {

        // 更新下方评价数据
        AlreadyEvaluatedEntity.InfoListBean infoListBean = alreadyList.get(position);

        // An empty reply means the reply was deleted, so replyCan goes to "1" and the text is
        // cleared. Otherwise the new id and text are stored, with replyCan "0" and isLocationReply
        // 2. position must be a page 1 adapter position.
        if (TextUtils.isEmpty(replyContent)) {

            // 删除了回复
            infoListBean.setReplyCan("1");
            infoListBean.setReplyContent("");

        } else {

            infoListBean.setReplyId(replyId);
            infoListBean.setReplyCan("0");
            infoListBean.setReplyContent(replyContent);
            infoListBean.setIsLocationReply(2);
        }
        // Only this row is rebound. It shows the new values because the adapter's list holds the
        // same bean objects as alreadyList.
        alreadyAdapter.notifyItemChanged(position);
    }

    /**
     * 获取评价统计关键词
     *
     * @return 关键词
     */
    public String getCountKeyword() {
        return countKeyword;
    }

    /**
     * 设置评价统计的数据
     * @param entity 数据
     * @param keyword 关键词
     */
    public void setCountData(RenterEvaluateEntity entity, String keyword) {

        this.countKeyword = keyword;
        // Page 0 must already be instantiated, since the first call binds the new adapter to
        // countRecyclerView.
        if (null == countAdapter) {
            countAdapter = new EvaluateCountAdapter();
            countRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            countAdapter.bindToRecyclerView(countRecyclerView);
            countAdapter.setEmptyView(R.layout.part_no_data, countRecyclerView);
        }

        // A null entity leaves the previous rows in place.
        if (entity != null) {

            // Rows are built in this order: the entity itself as the summary row, a heading row at
            // position 0, detail rows at positions 1 to n, then one rule row per rule line.
            List<MultiItemEntity> data = new ArrayList<>();
            data.add(entity);
            // 设置评价展示数据
            List<RenterEvaluateEntity.DetailBean> countList = entity.getDetail();

            // The heading row carries column titles in its count fields, and position 0 tells
            // EvaluateCountAdapter to style it as a heading.
            RenterEvaluateEntity.DetailBean tempTitle = new RenterEvaluateEntity.DetailBean();
            tempTitle.setOneWeek("近1周");
            tempTitle.setOneMonth("近1月");
            tempTitle.setSixMonth("近6月");
            tempTitle.setSixMonthAgo("6个月之前");
            tempTitle.setCount("总计");
            // 设置表格标题
            tempTitle.setItemPosition(0);
            data.add(tempTitle);

            // Detail rows are numbered from 1, so a five-entry list gets positions 1 to 5 and each
            // matches one label case in EvaluateCountAdapter. getDetail must be non-null here.
            for (int i = 0; i < countList.size(); i++) {
                countList.get(i).setItemPosition(i+1);
                data.add(countList.get(i));
            }

            // 设置底部数据
            List<String> rules = entity.getRuleDetail();
            // Each rule line's index becomes its value, and EvaluateCountAdapter compares that
            // value with "0" to treat the first line differently. getRuleDetail must be non-null.
            for (int i = 0; i < rules.size(); i++) {
                RenterEvaluateEntity.EvalInfoBean bottom = new RenterEvaluateEntity.EvalInfoBean();
                bottom.setTitle(rules.get(i));
                bottom.setValue(String.valueOf(i));
                data.add(bottom);
            }

            // setNewData replaces every row, so the summary, table and rules are rebuilt together
            // on each call.
            countAdapter.setNewData(data);
        }
    }

    /**
     * Receives the row actions of pages 1 and 2. onContactUser is overloaded once for each page's
     * row bean.
     */
    public static interface OnEvaluatePagerListener {

        /**
         * 判断是否联系租户
         *
         * @param item item
         */
        void onContactUser(final NearEvaluateEntity.ListBean item);

        /**
         * 判断是否联系租户
         *
         * @param item item
         */
        void onContactUser(final AlreadyEvaluatedEntity.InfoListBean item);

        /**
         * 回复租户
         *
         * @param item item
         * @param position pos
         */
        void replyRenter(final AlreadyEvaluatedEntity.InfoListBean item, int position);

        /**
         * 删除回复
         *
         * @param view view
         * @param item item
         * @param position pos
         */
        void onDeleteLandlordReply(final View view, final AlreadyEvaluatedEntity.InfoListBean item, int position);
    }

    /**
     * The activity supplies the context for layout managers and for starting the detail screens.
     */
    public EvaluatePagerAdapter(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    @Override
    public int getCount() {
        // The count is fixed at three, matching the page titles and the three branches of
        // instantiateItem.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 fall through to an empty title.
        switch (position) {

            case 0:
                return "评价统计";
            case 1:
                return "已评价";

            case 2:
                return "待评价";
        }
        return "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Any position other than 0 or 1 inflates the pending page.
        if (position == 0) {

            // 评价统计
            view = inflater.inflate(R.layout.adapter_evaluate_count, container, false);
            // Only the recycler view is stored here, and setCountData attaches its adapter later.
            countRecyclerView = view.findViewById(R.id.rv_evaluate_count);
        } else if (position == 1) {
            // 已评价
            view = inflater.inflate(R.layout.adapter_evaluate_record, container, false);
            recordRefreshLayout = view.findViewById(R.id.rl_refresh_layout);
            recordRecyclerView = view.findViewById(R.id.rv_evaluate_record);
            recordRefreshLayout.setOnRefreshListener(this::requestAlreadyRefresh);

            // The adapter is kept in a field and created only when the field is still null. The
            // empty view shows whenever the adapter has no rows.
            if (null == alreadyAdapter) {
                alreadyAdapter = new AlreadyEvaluateAdapter();
                recordRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                alreadyAdapter.bindToRecyclerView(recordRecyclerView);
                alreadyAdapter.setEmptyView(R.layout.part_no_data, recordRecyclerView);
            }

            // 子条目点击选项
            alreadyAdapter.setOnItemChildClickListener(this::handleAlreadyItemClick);
            // Load-more is tied to this page's recycler view, and reaching the end calls
            // requestAlreadyLoadMore.
            alreadyAdapter.setOnLoadMoreListener(this::requestAlreadyLoadMore, recordRecyclerView);

        } else {

            // 待评价
            view = inflater.inflate(R.layout.adapter_near_evaluate, container, false);
            nearRefreshLayout = view.findViewById(R.id.rl_refresh_near);
            nearRecyclerView = view.findViewById(R.id.rv_evaluate_near);
            nearRefreshLayout.setOnRefreshListener(this::requestNearRefresh);

            // Unlike page 1, no empty view is set here. setNearData sets it when a page arrives
            // empty.
            if (null == nearAdapter) {
                nearAdapter = new NearEvaluateAdapter();
                nearRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                nearAdapter.bindToRecyclerView(nearRecyclerView);
            }

            // 子条目点击选项
            nearAdapter.setOnItemChildClickListener(this::handleNearItemClick);
            nearAdapter.setOnLoadMoreListener(this::requestNearLoadMore, nearRecyclerView);
        }

        // The page view is added to the container and returned as the key that isViewFromObject
        // and destroyItem use.
        container.addView(view);
        return view;
    }

    /**
     * 处理已评价点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position pos
     */
    private void handleAlreadyItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

        // Dispatches on the id of the tapped child view. position indexes alreadyList, which
        // follows adapter order. A whole-row tap opens the detail screen with the row's house id
        // and position, and the phone, reply-text and reply taps go to pagerListener.
        int id = view.getId();
        if (id == R.id.cl_already_item) {
            // 进入评价详情
            AlreadyEvaluatedEntity.InfoListBean evaluateItem = alreadyList.get(position);
            EvaluateDetailActivity.start(activity, evaluateItem.getEvalHouseId(), 513, position, 3);
        } else if (id == R.id.iv_phone) {
            AlreadyEvaluatedEntity.InfoListBean item = alreadyList.get(position);
            pagerListener.onContactUser(item);
        } else if (id == R.id.tv_reply_content) {
            // 删除回复
            AlreadyEvaluatedEntity.InfoListBean infoListBean = alreadyList.get(position);
            pagerListener.onDeleteLandlordReply(view, infoListBean, position);
        } else if (id == R.id.tv_reply_renter) {
            pagerListener.replyRenter(alreadyList.get(position), position);
        }
    }

    /**
     * 已评价下拉刷新
     */
    private void requestAlreadyRefresh() {

        // The refresh listener must be set before the user pulls on page 1. Its answer comes back
        // through setAlreadyData with load type 0.
        alreadyRefreshListener.onAlreadyEvaRefresh();
    }

    /**
     * 已评价上拉加载
     */
    private void requestAlreadyLoadMore() {
        // The answer is expected through setAlreadyData with load type 1.
        alreadyRefreshListener.onAlreadyEvaLoadmore();
    }

    /**
     * 分页加载过度
     *
     * @param loadType 0 刷新；1加载更多
     */
    private void finishAlreadyLoading(int loadType) {
        // Ends loading on page 1. loadMoreEnd stops further load-more calls until a non-empty page
        // re-arms it, and pull-to-refresh stays enabled so the list can still be reloaded.
        if (recordRefreshLayout.isRefreshing())
            recordRefreshLayout.setRefreshing(false);
        alreadyAdapter.loadMoreEnd();
        recordRefreshLayout.setEnabled(true);
        if (loadType == 0) {
            // Passing null leaves the adapter with no rows, so the empty view set in
            // instantiateItem is shown.
            alreadyAdapter.setNewData(null);
        }
    }


    public static interface OnAlreadyEvaRefreshListener {

        /**
         * 下拉刷新
         */
        void onAlreadyEvaRefresh();

        /**
         * 加载更多
         */
        void onAlreadyEvaLoadmore();
    }

    public void setOnAlreadyEvaRefreshListener(OnAlreadyEvaRefreshListener onAlreadyEvaRefreshListener) {
        this.alreadyRefreshListener = onAlreadyEvaRefreshListener;
    }

    /**
     * 获取待评价关键词
     *
     * @return 待评价关键词
     */
    public String getNearKeyword() {
        return nearKeyword;
    }

    /**
     * 设置 待评价 数据
     *
     * @param entity   数据
     * @param loadType 0 刷新；1加载更多
     * @param keyWords 待评价关键字
     */
    public void setNearData(NearEvaluateEntity entity, int loadType, String keyWords) {

        // Stored before any check, as on page 1, so getNearKeyword returns the latest request's
        // keyword.
        this.nearKeyword = keyWords;

        if (entity != null) {

            List<NearEvaluateEntity.ListBean> items = entity.getList();
            // A null or empty list sets the empty view on this call before paging ends. Load type
            // 0 then clears the rows so that view appears.
            if (!AppUtils.isCollectionNotEmpty(items)) {

                nearAdapter.setEmptyView(R.layout.part_no_data, nearRecyclerView);
                finishNearLoading(loadType);
                return;
            }

            // Stops the spinner and re-arms refresh and load-more after a non-empty page.
            if (nearRefreshLayout.isRefreshing())
                nearRefreshLayout.setRefreshing(false);

            nearRefreshLayout.setEnabled(true);
            nearAdapter.setEnableLoadMore(true);

            // Load type 0 replaces nearList and gives the adapter a copy. Load-more appends the
            // same items to both lists so positions stay aligned, which needs an earlier load type
            // 0 call.
            if (loadType == 0) {
                nearList = items;
                nearAdapter.setNewData(new ArrayList<>(nearList));
            } else {
                nearList.addAll(items);
                nearAdapter.addData(items);
            }
            nearAdapter.loadMoreComplete();
        } else {
            finishNearLoading(loadType);
        }
    }

    /**
     * 处理点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position pos
     */
    private void handleNearItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

        // position indexes nearList. The ask tap goes to pagerListener, the all-evaluations tap
        // opens the user's evaluation list with userId converted to text, and the score tap opens
        // a detail screen.
        int id = view.getId();
        if (id == R.id.tv_ask_for_evaluate) {//询问租户
            pagerListener.onContactUser(nearList.get(position));
        } else if (id == R.id.tv_all_evaluate) {//全部评价
            NearEvaluateEntity.ListBean listBean = nearList.get(position);
            UserAllEvaluateActivity.launch(activity, listBean.getNickname(), String.valueOf(listBean.getUserId()), listBean.getLastEvalHouseId(), -1, 1, 5);
        } else if (id == R.id.tv_last_eval_value) { //点击评分
            NearEvaluateEntity.ListBean item = nearList.get(position);
            // The detail screen opens only when the last score is present, so a tap on an empty
            // score does nothing.
            if (!TextUtils.isEmpty(item.getLastEvalScore())) {
                EvaluateDetailActivity.start(activity, item.getLastEvalHouseId(), -1, -1, 1);
            }
        }
    }

    /**
     * 待评价上拉更多
     */
    private void requestNearLoadMore() {
        // The refresh listener must be set before page 2 reaches its end. Its answer comes back
        // through setNearData with load type 1.
        nearRefreshListener.onNearEvaLoadmore();
    }

    /**
     * 待评价下拉刷新
     */
    private void requestNearRefresh() {
        // The answer comes back through setNearData with load type 0.
        nearRefreshListener.onNearEvaRefresh();
    }

    /**
     * 分页加载过度
     *
     * @param loadType 0 刷新；1加载更多
     */
    private void finishNearLoading(int loadType) {

        // Ends loading on page 2 the same way as finishAlreadyLoading. Load type 0 clears the rows
        // so the empty view set by setNearData shows.
        if (nearRefreshLayout.isRefreshing())
            nearRefreshLayout.setRefreshing(false);
        nearAdapter.loadMoreEnd();
        nearRefreshLayout.setEnabled(true);
        if (loadType == 0) {
            nearAdapter.setNewData(null);
        }
    }

    /**
     * 待评价上拉更多，下拉刷新
     */
    public interface OnNearEvaRefreshListener {

        /**
         * 更多
         */
        void onNearEvaLoadmore();

        /**
         * 下拉刷新
         */
        void onNearEvaRefresh();
    }

    public void setOnNearEvaRefreshListener(OnNearEvaRefreshListener listener) {
        this.nearRefreshListener = listener;
    }

}
