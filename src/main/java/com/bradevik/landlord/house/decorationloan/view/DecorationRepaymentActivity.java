/*
 * Lists a decoration loan's instalments and lets the user open a bill's detail or the payment
 * history. initData2 shows the loading page, builds the list and adapter, and reads the company
 * id, user id and entry point from the intent extras. onResume then asks the lease-loan
 * RepaymentPresenter for the list, so the list refreshes on every return to the screen. Results
 * arrive through IRepaymentView callbacks: showRepaymentList swaps in the data, showEmptyView sets
 * a placeholder and showRequestError adds a snackbar. Both navigation methods tag the target
 * screen with from "decoration_loan".
 */
package com.bradevik.landlord.house.decorationloan.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.decorationloan.adapter.DecorationRepaymentAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.RepaymentPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.RepaymentPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.PayBillDetailActivity;
import com.bradevik.landlord.house.leaseloan.view.PaymentHistoryActivity;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IRepaymentView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/financeModule/decorationLoanRepayment")
public class DecorationRepaymentActivity extends BaseActivity<RepaymentPresenter> implements IRepaymentView {
    public BltToolbar toolbar;
    public RecyclerView recyclerView;
    private DecorationRepaymentAdapter adapter;
    private List<RepaymentEntity> repaymentList;
    private String coId;
    private String landUserId;
    private int entrance;

    @Override
    public void initData2(Bundle savedInstanceState) {
        // On this first call pageManager is still null, so this goes through attachPageView on
        // fl_repayment rather than pageManager.showLoading.
        showLoadingPage();// 加载中
        // The list must exist before initViews hands it to the adapter.
        repaymentList = new ArrayList<>();
        initViews();
        // The extras are read after initViews because only onResume and the click handlers use
        // them. entrance defaults to 1 when the extra is absent.
        coId = getIntent().getStringExtra("coId");
        landUserId = getIntent().getStringExtra("land_user_id");
        entrance = getIntent().getIntExtra("entrance", 1);
    }

    private void initViews() {
        toolbar.setMenuClickListener((view, position) -> openPaymentHistory(view, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new DecorationRepaymentAdapter(R.layout.item_decoration_repayment, repaymentList);
        // bindToRecyclerView also installs the adapter on the RecyclerView, so no separate
        // setAdapter call is made.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> openPayBillDetail(adapter, view, position));
    }

    @Override
    public RepaymentPresenter createPresenter() {
        return new RepaymentPresenterImpl(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when either id is null or empty, for example when the screen opens
        // without the "coId" or "land_user_id" extras. "1" and "2" are passed to the presenter
        // unchanged.
        if (!TextUtils.isEmpty(landUserId) && !TextUtils.isEmpty(coId)) {
            presenter.getRepaymentList(landUserId, coId, "1", "2", entrance);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decoration_repayment;
    }

    @Override
    public void showRepaymentList(List<RepaymentEntity> data) {
        // The field is pointed at the new list first, so it and the adapter share the same list
        // after setNewData.
        repaymentList = data;
        adapter.setNewData(repaymentList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRepay(String billId) {
    }

    @Override
    public void showEmptyView() {
        // Inflated without a parent; the adapter places the layout as its empty view.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.part_no_data, null, false));
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view, and later calls reuse the existing page manager.
        if (pageManager == null) {
            attachPageView(R.id.fl_repayment);
        } else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Switches the page manager to its content state, and does nothing if the page view was
        // never attached.
        if (pageManager != null) {
            pageManager.showContent();
        }
    }

    private void openPayBillDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the tapped entry from this activity's adapter field, because the lambda parameter
        // of the same name shadows it. Bill detail always gets entrance 102, while payment history
        // gets this screen's entrance.
        bundle.putString("instalmentId", ((RepaymentEntity) this.adapter.getData().get(position)).getId());
        bundle.putString("coId", coId);
        bundle.putString("land_user_id", landUserId);
        bundle.putString("from", "decoration_loan");
        bundle.putInt("entrance", 102);
        bundle.putString("iousNo", ((RepaymentEntity) this.adapter.getData().get(position)).getIous_no());
        startActivity(PayBillDetailActivity.class, bundle);
    }

    private void openPaymentHistory(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("coId", coId);
        bundle.putString("land_user_id", landUserId);
        bundle.putString("from", "decoration_loan");
        bundle.putInt("entrance", entrance);
        startActivity(PaymentHistoryActivity.class, bundle);
    }

    @Override
    public void showRequestError(String message) {
        super.showRequestError(message);
        SnackbarHelper.show(this, message, Prompt.ERROR);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // Sends the same arguments as onResume, but without its check that the ids are non-empty.
        presenter.getRepaymentList(landUserId, coId, "1", "2", entrance);
    }
}
