/*
 * Shows evaluations page by page, filtered by the subdistrict, house, user and is_all values
 * passed in the intent. Each row lets the user open a contact dialog, reply, open details or
 * delete a reply. initData2 binds the list and asks the presenter for page 1. The presenter
 * answers through the UserAllEvaluateView callbacks, which replace or append rows. Replies and
 * deletions carry the row position to the presenter and back, and the callbacks edit that row's
 * bean and redraw only that row.
 */
package com.bradevik.comment.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.PhoneDialer;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.comment.R;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.ui.adapter.AlreadyEvaluateAdapter;
import com.bradevik.comment.ui.presenter.UserAllEvaluatePresenter;
import com.bradevik.comment.ui.presenter.impl.UserAllEvaluatePresenterImpl;
import com.bradevik.comment.ui.view.DeleteReplyWindow;
import com.bradevik.comment.ui.view.UserAllEvaluateView;
import com.bradevik.componentservice.dialog.LinkRenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchEvaluateActivity extends BaseActivity<UserAllEvaluatePresenter> implements UserAllEvaluateView {

    private final int mode = LOAD_MORE;//加载模式,只能为REFRESH,LOAD_MORE
    /**
     * Request modes handed to the presenter and given back in showAlreadyEvaluateSuc, where
     * REFRESH replaces the list and LOAD_MORE appends to it.
     */
    public static final int REFRESH = 0;
    public static final int LOAD_MORE = 1;

    public BltToolbar toolbar8;

    public RecyclerView evaluateRecyclerView;

    public BltRefreshLayout refreshLayout;

    public View searchSpaceView;

    private AlreadyEvaluateAdapter evaluateAdapter;//已评价的适配器
    /**
     * Kept aligned position for position with the adapter's data, because the click, reply and
     * delete handlers index it with adapter positions; it holds the same bean objects as the
     * adapter, so edits through it show after notifyItemChanged.
     */
    private List<AlreadyEvaluatedEntity.InfoListBean> evaluateList;//已评价列表
    private String fromUserId;
    private String subdistrictId;
    private String houseId;
    private String isAll;

    /**
     * 1-based page number sent as parameter P; refresh resets it to 1 and loadMore raises it
     * before each request, so the second page is requested with P=2.
     */
    private int pageIndex = 1;

    /**
     * initView reads the four extras back under these same keys, so a key changed here must change
     * there too.
     */
    public static void start(@NonNull Activity context, String e_subdistrict_id, String e_house_id, String from_user_id, String is_all) {
        Intent intent = new Intent(context, SearchEvaluateActivity.class);
        intent.putExtra("e_subdistrict_id", e_subdistrict_id);
        intent.putExtra("e_house_id", e_house_id);
        intent.putExtra("from_user_id", from_user_id);
        intent.putExtra("isAll", is_all);
        context.startActivity(intent);
    }

    @Override
    public UserAllEvaluatePresenter createPresenter() {
        return new UserAllEvaluatePresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        //设置沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // initView must run first because it fills the id fields from the intent that
        // loadEvaluated puts into the request.
        initView();
        //初始化数据并设置
        loadEvaluated(REFRESH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_all_evaluate;
    }

    private void initView() {
        subdistrictId = getIntent().getStringExtra("e_subdistrict_id");
        houseId = getIntent().getStringExtra("e_house_id");
        fromUserId = getIntent().getStringExtra("from_user_id");
        isAll = getIntent().getStringExtra("isAll");

        evaluateAdapter = new AlreadyEvaluateAdapter();
        evaluateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached to the list before setEmptyView, which takes the same
        // RecyclerView as parent for the layout shown when there are no rows.
        evaluateAdapter.bindToRecyclerView(evaluateRecyclerView);
        evaluateAdapter.setEmptyView(R.layout.part_no_data, evaluateRecyclerView);
        // Pull to refresh restarts from page 1, while reaching the end of the list calls loadMore
        // for the next page.
        refreshLayout.setOnRefreshListener(this::refresh);
        evaluateAdapter.setOnLoadMoreListener(this::loadMore, evaluateRecyclerView);
        //已评价列表的更多内容的子控件点击监听
        evaluateAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result with request code 1: the reply text and row index come back as extras,
        // and a missing index defaults to -1, so nothing is changed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String reply = data.getStringExtra("reply_content");
            int index = data.getIntExtra("currentIndex", -1);
            if (-1 != index) {
                AlreadyEvaluatedEntity.InfoListBean bean = evaluateAdapter.getItem(index);
                if (bean != null) {
                    bean.setReplyContent(reply);
                    bean.setIsLocationReply(2);
                    evaluateAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    //获取已评价列表数据
    @Override
    public void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluateBean, int requestMode) {
        // A null entity and an empty page both count as a failed load, so an empty next page ends
        // paging and an empty first page leaves the empty view.
        if (alreadyEvaluateBean != null) {
            List<AlreadyEvaluatedEntity.InfoListBean> composedEvaluateList = alreadyEvaluateBean.getInfoList();
            if (!AppUtils.isCollectionNotEmpty(composedEvaluateList)) {
                onEvaluateLoadFailed(requestMode);
                return;
            }
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            evaluateAdapter.setEnableLoadMore(true);
            // REFRESH replaces both the copy and the adapter data; LOAD_MORE appends the same
            // beans to both, so with 10 rows shown, a second page of 10 lands at positions 10 to
            // 19 in each.
            if (requestMode == REFRESH) {
                evaluateList = new ArrayList<>(composedEvaluateList);
                evaluateAdapter.setNewData(composedEvaluateList);
            } else {
                evaluateList.addAll(composedEvaluateList);
                evaluateAdapter.addData(composedEvaluateList);
            }
            evaluateAdapter.loadMoreComplete();
        } else {
            onEvaluateLoadFailed(requestMode);
        }
    }

    @Override
    public void showSetEvaluateReply(String reply, int pos, String evaluateReplyId) {
        // pos is the row sendReply passed along; the bean gets replyCan 0 and the text, and the
        // reply id and isLocationReply 2 are stored only when the returned id is not empty.
        AlreadyEvaluatedEntity.InfoListBean bean = evaluateList.get(pos);
        bean.setReplyCan("0");
        bean.setReplyContent(reply);
        if (!TextUtils.isEmpty(evaluateReplyId)) {
            bean.setReplyId(evaluateReplyId);
            bean.setIsLocationReply(2);
        }
        evaluateAdapter.notifyItemChanged(pos);
    }

    @Override
    public void showDelEvalReplySuc(String data, int pos) {
        // Clearing the content and setting replyCan back to 1 lets the row offer a reply again; -1
        // means there is no row to update.
        if (-1 != pos) {
            AlreadyEvaluatedEntity.InfoListBean bean = evaluateAdapter.getItem(pos);
            bean.setReplyContent("");
            bean.setReplyCan("1");
            evaluateAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page manager over the view with searchSpaceView's id; later
        // calls reuse it to show loading.
        if (null == pageManager) {
            attachPageView(searchSpaceView.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showRequestError(String msg) {
        AppUtils.showToast(this, msg);
        if (null != pageManager) {
            pageManager.showContent();
        }
    }

    @Override
    public void retryLoading() {
        refresh();
    }

    private void loadEvaluated(final int loadType) {
        // The page index and the four intent ids form the query; loadType is passed on and returns
        // as requestMode in showAlreadyEvaluateSuc.
        HashMap<String, Object> params = new HashMap<>();
        params.put("P", pageIndex);
        params.put("is_all", isAll);
        params.put("from_user_id", fromUserId);
        params.put("e_subdistrict_id", subdistrictId);
        params.put("e_house_id", houseId);
        presenter.getAlreadyEvaluated(params, loadType, 6);
    }

    private void refresh() {
        pageIndex = 1;
        loadEvaluated(REFRESH);
    }

    private void loadMore() {
        pageIndex++;
        loadEvaluated(LOAD_MORE);
    }


//-----------------------------------------------------------------------------------点击事件监听-----------------------------------------------------------------------------------


    /**
     * 回复内容input，确定按钮监听
     */
    private void submitReply(AlreadyEvaluatedEntity.InfoListBean bean, int pos, BltInputDialogParams.BltDialogInterface dialog, int whichButton) {
        // The pressed button's id is unused; the bean and row position were captured when the
        // dialog was built.
        sendReply(bean, pos, dialog);
    }

    private static void dismissDialog(BltInputDialogParams.BltDialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * 发送回复内容
     */
    private void sendReply(AlreadyEvaluatedEntity.InfoListBean bean, int pos, BltInputDialogParams.BltDialogInterface dialog) {
        CharSequence sequence = dialog.getInputContent();
        String reply = null;
        if (null != sequence) reply = sequence.toString();
        // A null or empty input keeps the dialog open with a warning instead of sending a request.
        if (TextUtils.isEmpty(reply)) {
            dialog.showWarning("请输入内容");
            return;
        }
        // pos travels with the request so showSetEvaluateReply updates the right row; the dialog
        // closes once the request is sent, before any result.
        presenter.setEvaluateReply(bean.getEvalHouseId(), bean.getFromUserId(), reply, pos, 1);
        dialog.dismiss();
    }


    private void deleteReply(int pos) {
        AlreadyEvaluatedEntity.InfoListBean bean = evaluateList.get(pos);
        presenter.setDelEvalReply(bean.getEvalHouseId(), bean.getReplyId(), pos, 3);
    }

    private void onEvaluateLoadFailed(int loadType) {
        // Stops the spinner and marks paging finished; only a failed refresh clears the adapter,
        // so a failed later page keeps the rows already shown.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        evaluateAdapter.loadMoreEnd();
        refreshLayout.setEnabled(true);
        if (loadType == REFRESH) evaluateAdapter.setNewData(null);
    }

    private void showContactDialog(String userId, String userName, String contractId) {
        String content = "拨打电话-已评价列表联系客服";//备注内容
        LinkRenterDialog.newInstance(userId, userName, contractId, content).showInManager(getSupportFragmentManager());
    }

    //列表项子控件点击处理
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is an adapter position used directly as an index into evaluateList, which
        // relies on the two lists staying aligned.
        int id = view.getId();
        if (id == R.id.iv_phone) {
            AlreadyEvaluatedEntity.InfoListBean bean = evaluateList.get(position);
            showContactDialog(bean.getFromUserId(), bean.getNickname(), bean.getContractId());
        }
        else if (id == R.id.tv_reply_renter) {
            AlreadyEvaluatedEntity.InfoListBean bean = evaluateList.get(position);
            new InputDialogBuilder(this)
                    .setDescription("回复租客").setHint("请输入内容")
                    .setInputMode(2)
                    .setNegativeButton(R.string.cancel, SearchEvaluateActivity::dismissDialog)
                    .setPositiveButton(R.string.confirm, (dialog, whichButton) -> SearchEvaluateActivity.this.submitReply(bean,position,dialog,whichButton)).show(getSupportFragmentManager());

        }
        else if (id == R.id.cl_already_item) {
            EvaluateDetailActivity.start(SearchEvaluateActivity.this, evaluateList.get(position).getEvalHouseId(), 1, position, 3);
        }
        else if (id == R.id.tv_reply_content) {
            DeleteReplyWindow replyWindow = DeleteReplyWindow.create(SearchEvaluateActivity.this);
            replyWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            replyWindow.setOnReplyDeleteListener(() -> deleteReply(position));
        }
    }


    @SuppressLint("MissingPermission")
    private void call(String mobile) {
        PhoneDialer.dial(this, mobile, "拨打电话-已评价列表联系客服", "租客");
    }

}
