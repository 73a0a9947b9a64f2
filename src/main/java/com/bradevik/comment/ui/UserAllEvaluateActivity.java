/*
 * Shows the evaluations for one renter, sent as from_user_id, as a paged, pull-to-refresh list;
 * from a row the user can call the renter, reply, delete a reply or open the evaluation's detail.
 * Requests go out through the presenter built in createPresenter, which calls back into the
 * UserAllEvaluateView methods here with results. The page counter, the current row list and the
 * reply-tracking fields are shared between the load, reply and result paths. When the reply on the
 * row whose evaluation id equals the launching evaHouseId changes, onBackPressed hands that change
 * back to the caller as an activity result.
 */
package com.bradevik.comment.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.utils.AppPreferences;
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

import java.util.HashMap;
import java.util.List;

@Route(path = "/evaluateModule/userEvaluateList")
public class UserAllEvaluateActivity extends BaseActivity<UserAllEvaluatePresenter> implements UserAllEvaluateView {

    /**
     * Load types passed through the presenter and back into showAlreadyEvaluateSuc: a refresh
     * replaces the rows, a load-more appends to them.
     */
    public static final int LOAD_REFRESH = 0;
    public static final int LOAD_MORE = 1;
    /**
     * Pages start at 1; page is the number sent as P with the next request, reset by refreshData
     * and bumped by loadMore.
     */
    private final int firstPage = 1;
    private int page = firstPage;
    private String agencyType;
    private String username;
    private String evaHouseId;
    public BltToolbar mToolbar;
    public RecyclerView recyclerView;
    private AlreadyEvaluateAdapter adapter;
    /**
     * Rows last set by a refresh; item clicks and the reply and delete callbacks look rows up in
     * it by adapter position.
     */
    private List<AlreadyEvaluatedEntity.InfoListBean> evaluateList;

    public Space searchSpace;
    private int entranceEva;
    public BltRefreshLayout refreshLayout;
    /**
     * Set only when a reply on the row whose evaluation id equals evaHouseId is added or deleted;
     * replyContent and replyId then hold what onBackPressed returns.
     */
    private boolean replyUpdated;
    private String replyContent;
    private String renterId;
    private String replyId;
    private int entrance;


    /**
     * Starts the screen for a result with the caller's request code; the extra keys must match
     * those read in initView and initData2.
     */
    public static void launch(@NonNull Activity activity,
                              String username,
                              String renterId,
                              String evaHouseId,
                              int requestCode,
                              int entrance,
                              int entranceEva) {
        Intent intent = new Intent(activity, UserAllEvaluateActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("entrance", entrance);
        intent.putExtra("renterId", renterId);
        intent.putExtra("evaHouseId", evaHouseId);
        intent.putExtra("entranceEva", entranceEva);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 查询已评价列表
     *
     * @param loadType 0 刷新；1加载更多
     */
    private void loadAlreadyEvaluated(int loadType) {
        // Built from the current page, the stored agency type and the renter id, so page must
        // already be set by refreshData or loadMore; after a refresh and two load-mores, P is 3.
        HashMap<String, Object> searchParam = new HashMap<>();
        searchParam.put("P", page);
        searchParam.put("is_all", agencyType);
        searchParam.put("from_user_id", renterId);
        presenter.getAlreadyEvaluated(searchParam, loadType, entranceEva);
    }


    private void refreshData() {
        // Going back to page 1 before the request lets the result replace the list rather than add
        // to it.
        page = firstPage;
        loadAlreadyEvaluated(LOAD_REFRESH);
    }

    private void loadMore() {
        // The page is advanced before the request so that it asks for the next page.
        page++;
        loadAlreadyEvaluated(LOAD_MORE);
    }

    /**
     * Cancel-button handler: closes the input dialog without sending anything.
     */
    private static void dismissDialog(BltInputDialogParams.BltDialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void submitReply(AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem, int position, BltInputDialogParams.BltDialogInterface dialog, int which) {
        // A null or empty input shows a warning and returns before dismiss, so the dialog stays
        // open for another try; only non-empty text reaches the presenter, with the row position
        // that showSetEvaluateReply later gets back.
        String inputContent = dialog.getInputContent() != null ? dialog.getInputContent().toString() : null;
        if (TextUtils.isEmpty(inputContent)) {
            dialog.showWarning("请输入内容");
            return;
        }
        presenter.setEvaluateReply(alreadyEvaluatedItem.getEvalHouseId(),
                alreadyEvaluatedItem.getFromUserId(),
                inputContent, position, 2);
        dialog.dismiss();
    }

    private void deleteReply(int position) {
        // The presenter reports back through showDelEvalReplySuc with this same position.
        AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem = evaluateList.get(position);
        presenter.setDelEvalReply(alreadyEvaluatedItem.getEvalHouseId(), alreadyEvaluatedItem.getReplyId(), position, 1);
    }

    private void finishLoading(int loadType) {
        // Runs when a load returns null or no rows: stops the spinner, ends load-more so no
        // further pages are asked for, and re-enables pull-to-refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        adapter.loadMoreEnd();
        refreshLayout.setEnabled(true);
        // An empty refresh clears the adapter so its empty view shows; an empty load-more keeps
        // the rows already shown.
        if (loadType == LOAD_REFRESH) {
            adapter.setNewData(null);
        }
    }

    /**
     * 联系租客
     *
     * @param renterUserId 租客id
     * @param renterName   租客name
     * @param contractId   合同id
     */
    private void showCallDialog(String renterUserId, String renterName, String contractId) {
        // Opens the contact dialog with the renter's id, name and contract id plus a fixed source
        // label.
        LinkRenterDialog linkRenterDialog = LinkRenterDialog.newInstance(
                renterUserId,
                renterName, contractId,
                "拨打电话-已评价列表联系客服");
        linkRenterDialog.showInManager(getSupportFragmentManager());
    }

    /**
     * item 子view 点击事件
     *
     * @param adapter  适配器
     * @param view     点击view
     * @param position 角标
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the tapped child view; these ids are the ones the adapter registers in
        // convert, and position indexes evaluateList.
        int id = view.getId();
        if (id == R.id.iv_phone) {
            AlreadyEvaluatedEntity.InfoListBean alreadyEvaluateEntity = evaluateList.get(position);
            showCallDialog(alreadyEvaluateEntity.getFromUserId(), alreadyEvaluateEntity.getNickname(), alreadyEvaluateEntity.getContractId());
        } else if (id == R.id.tv_reply_renter) {
            AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem = evaluateList.get(position);
            // The button labelled cancel only dismisses; the one labelled confirm runs submitReply
            // with this row and position captured.
            new InputDialogBuilder(this)
                    .setDescription("回复租客")
                    .setMessage("请输入内容")
                    .setMaxLength(2)
                    .setPositiveButton(R.string.cancel, UserAllEvaluateActivity::dismissDialog)
                    .setNeutralButton(R.string.confirm, (dialog, which) -> submitReply(alreadyEvaluatedItem, position, dialog, which))
                    .showAsFragment(getSupportFragmentManager());
        } else if (id == R.id.cl_already_item) {
            AlreadyEvaluatedEntity.InfoListBean bean = evaluateList.get(position);
            // Passes the row position; onActivityResult reads it back as currentIndex to update
            // that row's reply text.
            EvaluateDetailActivity.start(this, bean.getEvalHouseId(), 1, position, entrance);
        } else if (id == R.id.tv_reply_content) {
            // Tapping an existing reply opens a bottom window whose delete action removes this
            // row's reply.
            DeleteReplyWindow deleteReplyWindow = DeleteReplyWindow.create(this);
            deleteReplyWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            deleteReplyWindow.setOnReplyDeleteListener(() -> deleteReply(position));
        }
    }

    private void initView() {
        // agencyType and renterId must be set here before initData2 issues the first request,
        // since loadAlreadyEvaluated reads both.
        agencyType = AppPreferences.getString("type_agency");
        username = getIntent().getStringExtra("username");
        renterId = getIntent().getStringExtra("renterId");
        mToolbar.setCustomTitle(String.format("%s的评价", username));
        adapter = new AlreadyEvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.part_no_data, recyclerView);
        refreshLayout.setOnRefreshListener(this::refreshData);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public UserAllEvaluatePresenter createPresenter() {
        return new UserAllEvaluatePresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // initView runs first so the adapter, listeners, agencyType and renterId exist;
        // entranceEva is read before the load because it goes to the presenter.
        initView();
        entrance = getIntent().getIntExtra("entrance", 0);
        entranceEva = getIntent().getIntExtra("entranceEva", 0);
        evaHouseId = getIntent().getStringExtra("evaHouseId");
        loadAlreadyEvaluated(LOAD_REFRESH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_all_evaluate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a valid currentIndex the row's reply text is replaced and only that row redraws; -1
        // or an index with no item leaves the list alone.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("reply_content");
            int currentIndex = data.getIntExtra("currentIndex", -1);
            if (-1 != currentIndex) {
                AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem = adapter.getItem(currentIndex);
                if (alreadyEvaluatedItem != null) {
                    alreadyEvaluatedItem.setReplyContent(stringExtra);
                    adapter.notifyItemChanged(currentIndex);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK with the new reply only if a reply on the launching evaluation
        // changed; otherwise the screen finishes with no result set.
        if (replyUpdated) {
            Intent intent = new Intent();
            intent.putExtra("replyContent", replyContent);
            intent.putExtra("reply_id", replyId);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 已评价列表加载成功
     *
     * @param alreadyEvaluated 已评价实体
     * @param loadType         0 刷新；1加载更多
     */
    @Override
    public void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluated, int loadType) {
        // A non-empty page stops the spinner, re-enables load-more and replaces the rows on
        // refresh or appends them on load-more; a null entity or empty list goes to finishLoading.
        if (alreadyEvaluated != null) {
            List<AlreadyEvaluatedEntity.InfoListBean> infoList = alreadyEvaluated.getInfoList();
            if (AppUtils.isCollectionNotEmpty(infoList)) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                refreshLayout.setEnabled(true);
                adapter.setEnableLoadMore(true);
                if (loadType == LOAD_REFRESH) {
                    evaluateList = infoList;
                    adapter.setNewData(evaluateList);
                } else {
                    adapter.addData(infoList);
                }
                adapter.loadMoreComplete();
            } else {
                finishLoading(loadType);
            }
        } else {
            finishLoading(loadType);
        }
    }

    @Override
    public void showDelEvalReplySuc(String s, int position) {
        // position is the row, and -1 means no row. Setting replyCan to "1" makes the
        // adapter show the reply button again.
        if (-1 != position) {
            AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem = adapter.getItem(position);
            alreadyEvaluatedItem.setReplyContent("");
            alreadyEvaluatedItem.setReplyCan("1");
            // Only a deletion on the launching evaluation is recorded, as an empty replyContent
            // for onBackPressed.
            if (!TextUtils.isEmpty(alreadyEvaluatedItem.getEvalHouseId()) && alreadyEvaluatedItem.getEvalHouseId().equals(evaHouseId)) {
                replyUpdated = true;
                replyContent = "";
            }
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the loading page in the searchSpace slot; later calls reuse the
        // existing pageManager.
        if (pageManager == null) {
            attachPageView(this.searchSpace.getId());
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showRequestError(String errorMsg) {
        // Besides the toast, an attached loading page is switched back to content.
        AppUtils.showToast(this, errorMsg);
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    @Override
    public void showSetEvaluateReply(String localContent, int position, String replyId) {
        // After a successful reply, replyCan 0 hides the reply button and isLocationReply 2 makes
        // the adapter show the reply with its prefix.
        AlreadyEvaluatedEntity.InfoListBean alreadyEvaluatedItem = evaluateList.get(position);
        alreadyEvaluatedItem.setReplyCan("0");
        alreadyEvaluatedItem.setReplyContent(localContent);
        alreadyEvaluatedItem.setIsLocationReply(2);
        // An empty returned replyId keeps the row's existing one.
        if (!TextUtils.isEmpty(replyId))
            alreadyEvaluatedItem.setReplyId(replyId);
        // For the launching evaluation, the new text and reply id are kept for onBackPressed to
        // return.
        if (!TextUtils.isEmpty(alreadyEvaluatedItem.getEvalHouseId()) && alreadyEvaluatedItem.getEvalHouseId().equals(evaHouseId)) {
            replyUpdated = true;
            replyContent = localContent;
            this.replyId = alreadyEvaluatedItem.getReplyId();
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void retryLoading() {
        // Retrying from the error page restarts from page 1.
        refreshData();
    }
}
