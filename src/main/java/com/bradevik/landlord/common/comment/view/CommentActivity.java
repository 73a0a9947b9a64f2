/*
 * Lists renter evaluations page by page with pull-to-refresh, and opens a shared text-edit screen
 * to write a reply when a row's reply button is tapped. afterCreate binds the adapter and routes
 * load-more and swipe events to the presenter. The presenter reports back through showComments,
 * setRefreshEnabled, showLoadingPage and showError. None of these callbacks checks for a null
 * adapter or swipe layout, so they rely on afterCreate having run first.
 */
package com.bradevik.landlord.common.comment.view;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.common.comment.presenter.CommentPresenter;
import com.bradevik.landlord.common.comment.presenter.CommentPresenterImpl;
import com.bradevik.landlord.common.comment.adapter.RenterCommentAdapter;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.entity.EvalEntity;
import com.bradevik.landlord.entity.EvalResult;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.util.List;

public class CommentActivity extends BaseActivity implements CommentView{


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RenterCommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected BasePresenter generatePresenter() {
        return createPresenter();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new RenterCommentAdapter();
        commentAdapter.bindToRecyclerView(rvComments);


        // Only the tv_go_reply view is registered for child clicks, so this runs only from the
        // reply button. The bundle gives the editor a title built from the nickname, a hint, and a
        // length range of 1 to 200 characters that matches the limit in the hint.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EvalEntity item = commentAdapter.getItem(position);
            if (item!=null){
                Bundle bundle = new Bundle();
                bundle.putString("title",String.format("回复%s",item.getNickname()));
                bundle.putString("hint","请输入回复内容，不得超过200字");
                bundle.putInt("min_size",1);
                bundle.putInt("max_size",200);
                startActivity(CommonEditActivity.class,bundle);
            }
        });

        commentAdapter.setOnLoadMoreListener(() -> {
            ((CommentPresenter) mPresenter).loadPage(((CommentPresenter) mPresenter).getCurrentPage()+1);
        },rvComments);

        // The presenter's refresh runs before the page-1 request. showComments then replaces the
        // whole list with the result.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            ((CommentPresenter) mPresenter).refresh();
            ((CommentPresenter) mPresenter).loadPage(1);
        });

    }

    protected CommentPresenter createPresenter() {
        return new CommentPresenterImpl(this,this);
    }

    @Override
    public void setRefreshEnabled(boolean b) {
        if (! b){
            // Stopping the spinner before disabling keeps it from staying visible while swipe is
            // off.
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setEnabled(b);
    }

    @Override
    public void showLoadingPage() {
        // Builds the loading layout on first use around the swipe layout's id; afterwards it only
        // shows it again.
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(swipeRefreshLayout.getId());
        } else {
            mLoadIngViewHelper.showLoading();
        }
    }

    @Override
    public void showComments(int pageIndex, EvalResult result) {

        // A null result gives a null list, which is then handled like any other page content.
        List<EvalEntity> evalList = result!=null?result.getInfoList():null;

        if (pageIndex == 1) {
            commentAdapter.setNewData(evalList);
        } else {
            // Later pages append rows when non-empty. An empty page ends load-more, so scrolling
            // stops requesting pages.
            if (CommonUtils.isNotEmpty(evalList)) {
                commentAdapter.addData(evalList);
                commentAdapter.loadMoreComplete();
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String msg) {
        SnackbarUtils.show(this, msg, Prompt.WARNING);
        // Marks the footer as failed so the same page can be retried.
        commentAdapter.loadMoreFail();
    }
}
