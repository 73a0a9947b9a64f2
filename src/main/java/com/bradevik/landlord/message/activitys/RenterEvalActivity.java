/*
 * Shows a paged list of renter evaluations and lets the landlord reply to one. The activity owns
 * the views and RenterEvalPresenter owns the page number and the requests. Pull-to-refresh,
 * reloadData and a successful reply all call loadPage(1), and scrolling to the end calls
 * loadPage(page + 1). The presenter answers through showEvalList or showLoadError, which re-enable
 * refresh, load-more and the tab radios. A reply is a round trip: openReplyEdit stores two ids,
 * CommonEditActivity returns the text to onActivityResult, and submitReply sends it with those
 * ids.
 */
package com.bradevik.landlord.message.activitys;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradevik.landlord.R;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.entity.CoData;
import com.bradevik.landlord.entity.CoEntity;
import com.bradevik.landlord.entity.CommonMessageEntity;
import com.bradevik.landlord.entity.MessageEval;
import com.bradevik.landlord.main.data.CoDataStore;
import com.bradevik.landlord.message.contract.MessageContract;
import com.bradevik.landlord.message.adapter.MessageAdapterEval;
import com.bradevik.landlord.message.presenter.MessageBasePresenter;
import com.bradevik.landlord.message.presenter.RenterEvalPresenter;
import com.bradevik.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RenterEvalActivity extends ABaseActivity implements View.OnClickListener, MessageContract.View2 {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MessageAdapterEval adapter;
    /**
     * Holds the ids from the last openReplyEdit call until onActivityResult hands them to
     * submitReply; openReplyEditWithError does not change them, so a retry after an error reuses
     * the previous pair.
     */
    private String replyId;
    private String replyHouseId;
    /**
     * Both radios stay null when getLayoutId finds exactly one entry in cos and skips the tab
     * toolbar, which is why every use checks for null first.
     */
    RadioButton currentRadio;
    RadioButton allRadio;
    /**
     * Shared by both reply launches and matched in onActivityResult, so results from any other
     * request are ignored.
     */
    private final int requestCode = 7;
    @Override
    protected MessageBasePresenter createPresenter() {
        // Every cast to RenterEvalPresenter in this class relies on newPresenter returning one.
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses refreshLayout and mRecyclerView.
        ButterKnife.bind(this);
        handleFromIntent();
        initView();
    }

    private void handleFromIntent() {
        if (getIntent().hasExtra("from")) {
            // Only a "from" of 17 is acted on: it sets the presenter's status to "0" before
            // initView issues the first loadPage(1). Any other value, including the default 0,
            // changes nothing, and selectTab(3) itself does nothing.
            int from = getIntent().getIntExtra("from", 0);
            if (from != 0) {
                switch (from) {
                    case 17:
                        selectTab(3);
                        ((RenterEvalPresenter) presenter).status = "0";
                        break;
                }
            }
        }
    }

    private void initView() {
        adapter = new MessageAdapterEval(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.part_no_data);
        // Load-more requests the page after the presenter's current one and disables
        // pull-to-refresh so the two cannot overlap. The refresh listener does the reverse, and
        // both are enabled again in showEvalList and showLoadError.
        adapter.setOnLoadMoreListener(() -> {
            int page = ((RenterEvalPresenter) presenter).getPage();
            ((RenterEvalPresenter) presenter).loadPage(page + 1);
            refreshLayout.setEnabled(false);
        }, mRecyclerView);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(() -> {
            ((RenterEvalPresenter) presenter).loadPage(1);
            adapter.setEnableLoadMore(false);
        });
        if (!refreshLayout.isRefreshing()) {//SwipeRefreshLayout没有刷新时再请求
            ((RenterEvalPresenter) presenter).loadPage(1);
        }
    }

    @Override
    public void showEvalList(CommonMessageEntity<MessageEval> messageBeanCommonMessageEntity) {
        if (null != currentRadio) {
            currentRadio.setClickable(true);
        }
        if (null != allRadio) {
            allRadio.setClickable(true);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        // A null entity leaves list null: on page 1 it goes to setNewData, and on later pages it
        // counts as empty.
        List<MessageEval> list = null;
        if (null != messageBeanCommonMessageEntity) {
            list = messageBeanCommonMessageEntity.getInfoList();
        }
        // The presenter's page decides between replacing and appending. For example, if getPage
        // returns 3, a non-empty list is appended and the footer is reset for another load. An
        // empty list calls loadMoreEnd, so no further page is requested.
        if (1 == ((RenterEvalPresenter) presenter).getPage()) {
            adapter.setNewData(list);
        } else {
            if (CommonUtils.isNotEmpty(list)) {
                adapter.addData(list);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadError(String error) {
        if (null != currentRadio) {
            currentRadio.setClickable(true);
        }
        if (null != allRadio) {
            allRadio.setClickable(true);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        refreshLayout.setEnabled(true);
        adapter.setEnableLoadMore(true);
        // Marks the load-more footer as failed and leaves the rows already shown in place.
        adapter.loadMoreFail();
    }

    protected RenterEvalPresenter newPresenter() {
        return new RenterEvalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Toolbar setup happens here, when the layout is chosen. If cos has exactly one entry, the
        // default toolbar is shown with a title. Otherwise the tab toolbar is added: that covers
        // no stored value, a null list, and zero or several entries.
        boolean hasMulti = true;
        CoData value = (CoData) CoDataStore.getInstance().getValue();
        ArrayList<CoEntity> cos = null;
        if (null != value) {
            cos = value.getCos();
            if (null != cos && cos.size() == 1) {
                showDefaultToolbar(true);
                setTitleText("租客评价");
                hasMulti = false;
            }
        }
        if (hasMulti) {
            addToolbarTabs();
        }
        return R.layout.activity_message_renter_eval;
    }

    private void addToolbarTabs() {
        View messageView = LayoutInflater.from(this).inflate(R.layout.message_toolbar, toolbarContainer, false);
        toolbarContainer.addView(messageView, 0);
        currentRadio = (RadioButton) messageView.findViewById(R.id.type_current);
        currentRadio.setOnClickListener(this);
        messageView.findViewById(R.id.ivBack).setOnClickListener(this);
        allRadio = (RadioButton) messageView.findViewById(R.id.type_all);
        allRadio.setOnClickListener(this);
    }

    @Override
    protected void reloadData() {
        if (!refreshLayout.isRefreshing()) {
            ((RenterEvalPresenter) presenter).loadPage(1);
        }
    }

    @Override
    public void openReplyEdit(String houseId, String houseId2) {
        // Called from the adapter's reply button; the edited text comes back to onActivityResult
        // under requestCode.
        replyId = houseId;
        replyHouseId = houseId2;
        Intent intent = new Intent(this, CommonEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "回复租客评价");
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void openReplyEditWithError(String errorMsg) {
        // Reopens the editor with fail_content set, using a fixed message when errorMsg is null or
        // empty.
        Intent intent = new Intent(this, CommonEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "回复租客评价");
        if (CommonUtils.isNotEmpty(errorMsg)) {
            bundle.putString("fail_content", errorMsg);
        } else {
            bundle.putString("fail_content", "租客评价失败请重新评价");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onReplySuccess(String msg) {

        // Posting runs the reload later on the view's queue. The refreshing check skips it if a
        // pull-to-refresh is already fetching page 1.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!refreshLayout.isRefreshing()) {
                    ((RenterEvalPresenter) presenter).loadPage(1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request is handled, and null or empty content sends nothing.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            String content = data.getStringExtra("content");
            if (CommonUtils.isNotEmpty(content)) {
                ((RenterEvalPresenter) presenter).submitReply(replyId, replyHouseId, content);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_current:
                selectTab(1);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.type_all:
                selectTab(2);
                break;
        }
    }

    /**
     * Tab 1 is current and tab 2 is all. The chosen radio is checked and both radios stay
     * unclickable until showEvalList or showLoadError, so a second tap can't start another switch mid-load. Other
     * values change nothing.
     */
    private void selectTab(int from) {
        if (from == 1) {
            if (null != currentRadio) {
                currentRadio.setChecked(true);
                currentRadio.setClickable(false);
            }
            if (null != allRadio) {
                allRadio.setClickable(false);
            }
            ((RenterEvalPresenter) presenter).switchType(from);
        } else if (from == 2) {
            if (null != allRadio) {
                allRadio.setChecked(true);
                allRadio.setClickable(false);
            }
            if (null != currentRadio) {
                currentRadio.setClickable(false);
            }
            ((RenterEvalPresenter) presenter).switchType(from);
        }
    }

}
