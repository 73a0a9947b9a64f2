/*
 * Shows a paged list of refund bills with pull-to-refresh, and opens a bill's detail link in a web
 * view when its row is tapped. afterCreate wires the adapter to the RecyclerView and turns swipe
 * and load-more events into presenter loadPage calls. The presenter answers through the RefundView
 * methods. showRefunds replaces or appends rows depending on the page, setRefreshEnabled toggles
 * the swipe control, and showError fails the load-more footer and shows a warning.
 */
package com.bradevik.landlord.bill.refund.view;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.base.BasePresenter;
import com.bradevik.landlord.bill.refund.presenter.RefundPresenter;
import com.bradevik.landlord.bill.refund.presenter.RefundPresenterImpl;
import com.bradevik.landlord.bill.refund.adapter.RefundListAdapter;
import com.bradevik.landlord.entity.RefundBillEntity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.widget.CommonWebViewActivity;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.util.List;

public class RefundActivity extends BaseActivity implements RefundView{


    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null until afterCreate builds it, which is why showRefunds and showError check it
     * first.
     */
    private RefundListAdapter refundAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected BasePresenter generatePresenter() {
        // The listeners cast mPresenter to RefundPresenter, so the object returned here must
        // implement it.
        return createPresenter();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        refundAdapter = new RefundListAdapter();
        rvData.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter.bindToRecyclerView(rvData);
        // The empty view is inflated against the bound RecyclerView, so this call has to come
        // after bindToRecyclerView.
        refundAdapter.setEmptyView(R.layout.part_no_data);


        // Asks for the page after the presenter's current one. For example, if getCurrentPage
        // returns 2, loadPage(3) is called.
        refundAdapter.setOnLoadMoreListener(() -> {
            ((RefundPresenter) mPresenter).loadPage(((RefundPresenter) mPresenter).getCurrentPage()+1);
        },rvData);

        refundAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem yields null when the position no longer maps to a row, so nothing opens in
            // that case.
            RefundBillEntity item = refundAdapter.getItem(position);
            if(item!=null){
                Bundle bundle =new Bundle();
                bundle.putString("url",item.getDetailLink());
                startActivity(CommonWebViewActivity.class,bundle);

            }
        });
        // A refresh always reloads page 1, and showRefunds treats page 1 as replacing the whole
        // list.
        swipeRefreshLayout.setOnRefreshListener(() -> ((RefundPresenter) mPresenter).loadPage(1));

    }

    protected RefundPresenter createPresenter() {
        return new RefundPresenterImpl(this,this);
    }

    @Override
    public void showRefunds(int pageIndex, List<RefundBillEntity> refundBillEntities) {

        if (refundAdapter!=null) {

            // Page 1 replaces every row. A later non-empty page is appended and the footer is
            // reset for the next load. An empty later page, for example page 3 with no bills,
            // calls loadMoreEnd, so no further pages are requested.
            if (pageIndex == 1) {
                refundAdapter.setNewData(refundBillEntities);
            } else {
                if (CommonUtils.isNotEmpty(refundBillEntities)) {
                    refundAdapter.addData(refundBillEntities);
                    refundAdapter.loadMoreComplete();
                } else {
                    refundAdapter.loadMoreEnd();
                }

            }
        }
    }


    @Override
    public void showLoadingPage() {

        // The first call builds the loading layout around the swipe layout's id; later calls only
        // show the existing one.
        if (mLoadIngViewHelper == null) {
            initLoadingLayout(swipeRefreshLayout.getId());
        } else {
            mLoadIngViewHelper.showLoading();
        }

    }


    @Override
    public void setRefreshEnabled(boolean b) {

        if (swipeRefreshLayout != null) {
            // Disabling also stops any running spinner, so the control is not left spinning while
            // it cannot be used.
            if (! b){
                swipeRefreshLayout.setRefreshing(false);
            }
            swipeRefreshLayout.setEnabled(b);
        }

    }

    @Override
    public void showError(String msg) {
        if (refundAdapter!=null) {
            // Marks the load-more footer as failed so the user can retry that page.
            refundAdapter.loadMoreFail();
        }
        SnackbarUtils.show(this, msg, Prompt.WARNING);
    }
}
