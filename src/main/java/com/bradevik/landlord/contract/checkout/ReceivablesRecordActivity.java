/*
 * Shows a contract's receipt records in an expandable list of three groups (deposit, rent and
 * other fees), with a link to the electronic contract when one exists. On start it builds the
 * empty header and group lists and their adapter, then asks the presenter for all bills of the
 * contract id passed in the intent. The presenter answers through showRecordSuc or showRecordErr.
 * The loaded record is kept in receivablesRecord and read later by the group click listener and
 * the contract link.
 */
package com.bradevik.landlord.contract.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Space;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.checkout.adapter.ReceivablesRecordAdapter;
import com.bradevik.landlord.contract.checkout.presenter.ReceivablesRecordPresenter;
import com.bradevik.landlord.contract.checkout.presenter.ReceivablesRecordPresenterImpl;
import com.bradevik.landlord.contract.checkout.view.ReceivablesRecordView;
import com.bradevik.landlord.device.meter.view.MeterSignWebActivity;
import com.bradevik.landlord.entity.ReceivablesRecordEntity;
import com.bradevik.landlord.entity.ReceivablesRecordTitleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Reachable through the router path "/contractModule/receiptRecord" as well as through
 * startActivity; either route must supply the "contractId" string extra that initData reads.
 */
@Route(path = "/contractModule/receiptRecord")
public class ReceivablesRecordActivity extends BaseActivity<ReceivablesRecordPresenter> implements ReceivablesRecordView {

    @BindView(R.id.tv_look_contract)
    public BltTextView tvLookContract;
    @BindView(R.id.expand_listview)
    public ExpandableListView expandListview;
    @BindView(R.id.space_record)
    public Space spaceRecord;
    @BindView(R.id.view_divider2)
    public View viewDivider2;

    /**
     * titleList and recordGroups are parallel lists shared by reference with the adapter. Index 0
     * holds deposits, 1 rent and 2 other fees, and showRecordSuc appends to both in that order.
     */
    private List<ReceivablesRecordTitleEntity> titleList;
    private List<List<ReceivablesRecordEntity.BillListBean>> recordGroups;
    private ReceivablesRecordAdapter adapter;
    private String contractId;
    /**
     * Null until the first successful load; hasEContract and the group click listener read it.
     */
    private ReceivablesRecordEntity receivablesRecord;

    /**
     * 收款记录是否有电子合同
     *
     * @return true：有
     */
    private boolean hasEContract() {
        // True only when a record has loaded, its e-contract flag is non-zero, and the URL is
        // non-empty. A flag of 0 hides the contract entry.
        return receivablesRecord != null && receivablesRecord.getIsEContract() != 0
                && !TextUtils.isEmpty(receivablesRecord.getEContractUrl());
    }

    @Override
    public ReceivablesRecordPresenter createPresenter() {
        return new ReceivablesRecordPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receivables_record;
    }

    /**
     * The adapter is set up before initData so the lists and adapter already exist when the
     * presenter's result arrives.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initAdapter();
        initData();
    }

    /**
     * The extra key here must match the one read in initData.
     */
    public static void startActivity(Activity activity, String contractId) {
        Intent intent = new Intent(activity, ReceivablesRecordActivity.class);
        intent.putExtra("contractId", contractId);
        activity.startActivity(intent);
    }

    private void initData() {
        contractId = getIntent().getStringExtra("contractId");
        // A missing extra gives a null contractId, which is passed to the presenter unchanged.
        presenter.getContractUserBillAll(contractId);
    }

    private void initAdapter() {
        titleList = new ArrayList<>();
        recordGroups = new ArrayList<>();
        adapter = new ReceivablesRecordAdapter(this, titleList, recordGroups);
        expandListview.setAdapter(adapter);
        // 空分组不可展开
        expandListview.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // A group whose list is null or empty swallows the tap; for example, a contract with
            // no deposit bills keeps group 0 closed.
            if (0 == groupPosition && !AppUtils.isCollectionNotEmpty(receivablesRecord.getDepositList())) {
                return true;
            }

            if (1 == groupPosition && !AppUtils.isCollectionNotEmpty(receivablesRecord.getBillList())) {
                return true;
            }

            if (2 == groupPosition && !AppUtils.isCollectionNotEmpty(receivablesRecord.getLifeFeeList())) {
                return true;
            }

            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition);
            }
            return true;
        });
    }

    @Override
    public void retryLoading() {
        // Calling initData again issues a new request for the same contract id from the intent.
        super.retryLoading();
        initData();
    }

    @Override
    public void showLoadingPage() {
        // While there is no page manager, R.id.space_record is passed to attachPageView; after
        // that, the existing manager shows its loading state.
        if (pageManager == null){
            attachPageView(R.id.space_record);
        }else {
            pageManager.showLoading();
        }
    }

    /**
     * 获取收款记录失败
     *
     * @param msg 信息
     */
    @Override
    public void showRecordErr(String msg) {
        // The toast appears even when no page manager exists; only the error page depends on one.
        AppUtils.showToast(this, msg);
        if (pageManager!=null){
            pageManager.showError();
        }
    }

    /**
     * 获取收款记录成功
     *
     * @param bean 收款记录实体类
     */
    @Override
    public void showRecordSuc(ReceivablesRecordEntity bean) {
        // The record is stored first so that hasEContract and the group listener see the new data.
        receivablesRecord = bean;
        List<ReceivablesRecordEntity.BillListBean> billDepositList = bean.getDepositList();
        List<ReceivablesRecordEntity.BillListBean> billRentList = bean.getBillList();
        List<ReceivablesRecordEntity.BillListBean> billFeeList = bean.getLifeFeeList();

        // The loop adds exactly three headers and three groups, in the fixed order that the click
        // listener's positions assume.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                ReceivablesRecordTitleEntity deposit = new ReceivablesRecordTitleEntity();
                // The count is the list size, or 0 for a null or empty list, so two deposits give
                // "押金(共2笔)". Locale.CHINA keeps the number format independent of the device
                // locale.
                deposit.setTitleName(String.format(Locale.CHINA, "押金(共%d笔)", AppUtils.isCollectionNotEmpty(billDepositList) ?
                        billDepositList.size() : 0));
                deposit.setRegularCost("");
                titleList.add(deposit);
                // The group list is added as returned, so a null list from the entity is stored as
                // null.
                recordGroups.add(billDepositList);
            } else if (1 == i) {
                ReceivablesRecordTitleEntity rent = new ReceivablesRecordTitleEntity();
                rent.setTitleName(String.format(Locale.CHINA, "租金(共%d笔)", AppUtils.isCollectionNotEmpty(billRentList) ?
                        billRentList.size() : 0));
                // Only the rent header carries the "固定费用" label; the other two headers get an
                // empty string.
                rent.setRegularCost("固定费用");
                titleList.add(rent);
                recordGroups.add(billRentList);
            } else {
                ReceivablesRecordTitleEntity fee = new ReceivablesRecordTitleEntity();
                fee.setTitleName(String.format(Locale.CHINA, "其他费用(共%d笔)", AppUtils.isCollectionNotEmpty(billFeeList) ?
                        billFeeList.size() : 0));
                fee.setRegularCost("");
                titleList.add(fee);
                recordGroups.add(billFeeList);
            }
        }

        adapter.notifyDataSetChanged();

        // The link and its divider are shown or hidden together by the same check.
        tvLookContract.setVisibility(hasEContract() ? View.VISIBLE : View.GONE);
        viewDivider2.setVisibility(hasEContract() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_look_contract, R.id.view_divider2})
    public void onViewClicked(View view) {
        // Both bound views reach this method, but only the contract link acts, so clicking the
        // divider does nothing. When no electronic contract is available, a toast explains this
        // instead of opening the web page.
        if (view.getId() == R.id.tv_look_contract) {
            if (hasEContract()) {
                MeterSignWebActivity.launch(this, receivablesRecord.getEContractUrl(), "showContract");
            } else {
                AppUtils.showToast(this, "该收款记录没有电子合同");
            }
        }
    }
}
