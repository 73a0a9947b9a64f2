/*
 * Lists a contract's repayment history as sections made of headers and items, and opens a detail
 * screen for a tapped item. initData2 builds the adapter, reads the contract, user, source and
 * entrance extras, and loadHistory turns the source into a type code for the presenter request.
 * Results arrive in showPaymentHistoryList, or in showEmptyView when there is no data.
 * retryLoading sends the same request again.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.os.Bundle;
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
import com.bradevik.landlord.entity.PaymentHistorySection;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.adapter.PaymentHistoryAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.PaymentHistoryPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.PaymentHistoryPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPaymentHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Route path that the router uses to open this screen.
 */
@Route(path = "/financeModule/contractLoanPaymentHistory")
public class PaymentHistoryActivity extends BaseActivity<PaymentHistoryPresenter> implements IPaymentHistoryView {
    public RecyclerView recyclerView;
    public BltToolbar toolbar;
    private String landUserId;
    private String coId;
    private PaymentHistoryAdapter historyAdapter;
    private List<PaymentHistorySection> historyList;
    private String source;
    private int entrance;

    @Override
    public PaymentHistoryPresenter createPresenter() {
        return new PaymentHistoryPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Uses one layout for item rows and another for section headers.
        historyAdapter = new PaymentHistoryAdapter(R.layout.item_payment_history, R.layout.item_header, historyList);
        historyAdapter.bindToRecyclerView(recyclerView);
        // Item taps go to onItemClick.
        historyAdapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Taps on headers are ignored. For an item, its payload is cast to RepaymentEntity, and its id
     * and IOU number are sent along with this screen's source and entrance.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PaymentHistorySection section = ((PaymentHistorySection) adapter.getData().get(position));
        if(!section.isHeader){
            Bundle bundle = new Bundle();
            bundle.putString("instalmentId", ((RepaymentEntity)section.t).getId());
            bundle.putString("from",source);
            bundle.putInt("entrance",entrance);
            bundle.putString("iousNo",((RepaymentEntity)section.t).getIous_no());
            startActivity(PaymentHistoryDetailActivity.class, bundle);
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // Created before setupRecyclerView so that the adapter starts with a non-null list.
        historyList = new ArrayList<>();
        setupRecyclerView();
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent.
        if(extras!=null){
            coId=extras.getString("coId");
            landUserId=extras.getString("land_user_id");
            source=extras.getString("from");
            entrance=extras.getInt("entrance");
            loadHistory();
        }
    }

    /**
     * "lease_loan" sends type "0" and "decoration_loan" sends type "2". Any other source sends no
     * request.
     */
    private void loadHistory() {
        if ("lease_loan".equals(source)) {
            presenter.getRepaymentHistory(coId,landUserId,"0",entrance);
        } else if ("decoration_loan".equals(source)) {
            presenter.getRepaymentHistory(coId,landUserId,"2",entrance);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty-state layout is inflated without a parent.
        historyAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.part_no_data, null, false));
    }

    @Override
    public void showLoadingPage() {
        // If no page manager exists yet, this attaches the page view to the recycler view instead
        // of calling showLoading.
        if(pageManager==null){
            attachPageView(R.id.rv_Payment_history);
        }else{
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Switches an existing page manager to its content state. Before one is attached it does
        // nothing.
        if(pageManager!=null){
            pageManager.showContent();
        }
    }

    @Override
    public void showPaymentHistoryList(List<PaymentHistorySection> historyList) {
        // Replaces the adapter data with the presenter's list.
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRequestError(String message) {
        super.showRequestError(message);
        // Shows the message in a warning-level snackbar, not an error-level one.
        SnackbarHelper.show(this,message, Prompt.WARNING);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // Repeats the same source-to-type mapping as the initial load.
        loadHistory();
    }


}
