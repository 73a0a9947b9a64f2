/*
 * Shows the detail of one repayment bill. initData2 reads the instalment id, source, entrance and
 * IOU number from the launch extras, asks the presenter for the bill and builds three lists, and
 * the presenter hands the result back through showRepayBillDetail. That callback fills the summary
 * texts and picks which of the deductible, plan and detail blocks to show from the is_instalment
 * and instalment_num flags. The deductible and detail lists start collapsed to their first entry.
 * onViewClicked, wired by the view binding, swaps between that one-entry list and the full list.
 * The loading, error and retry callbacks reuse the same instalment id and entrance.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.base.dialog.RepayInfoDialogFragment;
import com.bradevik.landlord.entity.Deatil;
import com.bradevik.landlord.entity.Plan;
import com.bradevik.landlord.entity.RepayInfo;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.adapter.DeductibleAdapter;
import com.bradevik.landlord.house.leaseloan.adapter.RepaymentDetailAdapter;
import com.bradevik.landlord.house.leaseloan.adapter.RepaymentPlanAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.PayBillDetailPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.PayBillDetailPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPayBillDetailView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/financeModule/contractLoanPaymentDetail")
public class PaymentHistoryDetailActivity extends BaseActivity<PayBillDetailPresenter> implements IPayBillDetailView {

    /**
     * The view fields are public and are assigned by PaymentHistoryDetailActivity_ViewBinding, so
     * they are null before binding and again after unbind.
     */
    public BltToolbar toolbar;
    public TextView tvLoanMoney;
    public TextView tvLoanTime;
    public RecyclerView rvRepaymentPlan;
    public TextView tvInterest;
    public TextView tvLabelLoanMoney;
    public TextView tvLabelLoanTime;
    public TextView tvRepaymentType;
    public TextView tvOverdueDays;
    public TextView tvLateFee;
    public TextView tvLabelRepaymentPlan;
    public RecyclerView rvRepaymentDetail;
    public ImageView ivOpenDetailMore;
    public LinearLayout llDetail;
    public RecyclerView rvDeductible;
    public ImageView ivOpenDeductibleMore;
    public LinearLayout llDeductible;
    public LinearLayout llRepaymentDetail;

    /**
     * Launch extras; instalmentId and entrance are kept so retryLoading can repeat the same
     * request.
     */
    private String instalmentId;
    private String source;
    private int entrance;

    private String iousNo;

    private RepayInfoDialogFragment repayInfoDialog;

    private RepaymentPlanAdapter planAdapter;
    private RepaymentDetailAdapter detailAdapter;
    private DeductibleAdapter deductibleAdapter;

    private List<Plan> planList;
    private List<Deatil> detailList;
    /**
     * Holds only the first entry of detailList and backs the collapsed state of the detail block.
     */
    private List<Deatil> expandedDetailList;

    private List<RepayInfo> deductibleInfos;
    /**
     * Same pattern for the deductibles: it holds only the first RepayInfo and is shown while
     * collapsed.
     */
    private List<RepayInfo> expandedDeductibleInfos;

    /**
     * One flag is shared by both toggles in onViewClicked; FALSE means the one-entry lists are
     * showing.
     */
    private Boolean expanded = Boolean.FALSE;

    /**
     * Captions change only for the lease_loan and decoration_loan sources; any other value,
     * including null, keeps the layout's captions. Each adapter starts on an empty list made in
     * initData2 and gets its data later through setNewData.
     */
    private void setupViews() {
        if ("lease_loan".equals(source)) {
            tvLabelLoanMoney.setText("预收金额");
            tvLabelLoanTime.setText("预收时间");
        } else if ("decoration_loan".equals(source)) {
            tvLabelLoanMoney.setText("借款金额");
            tvLabelLoanTime.setText("借款时间");
        }

        rvRepaymentPlan.setLayoutManager(new LinearLayoutManager(this));
        rvRepaymentPlan.setHasFixedSize(true);
        planAdapter = new RepaymentPlanAdapter(com.bradevik.landlord.R.layout.item_repayment_plan, planList);
        rvRepaymentPlan.setAdapter(planAdapter);

        rvRepaymentDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRepaymentDetail.setHasFixedSize(true);
        detailAdapter = new RepaymentDetailAdapter(com.bradevik.landlord.R.layout.item_repayment_detail, detailList);
        rvRepaymentDetail.setAdapter(detailAdapter);

        rvDeductible.setLayoutManager(new LinearLayoutManager(this));
        rvDeductible.setHasFixedSize(true);
        deductibleAdapter = new DeductibleAdapter(com.bradevik.landlord.R.layout.item_deductible_detail, deductibleInfos);
        rvDeductible.setAdapter(deductibleAdapter);

    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The lists must exist before setupViews, which hands them to the adapters.
        planList = new ArrayList<>();
        detailList = new ArrayList<>();
        expandedDetailList = new ArrayList<>();
        deductibleInfos = new ArrayList<>();
        expandedDeductibleInfos = new ArrayList<>();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras no request is made, but the views are still set up and stay empty.
        if (bundle != null) {
            instalmentId = bundle.getString("instalmentId");
            source = bundle.getString("from");
            entrance = bundle.getInt("entrance");
            iousNo = bundle.getString("iousNo");
            addExtraStatisticsParam("cii_id", iousNo);
            // showRepayBillDetail writes to the adapters built by setupViews below, so the result
            // has to arrive after this method returns.
            presenter.getRepayBillInfo(instalmentId,entrance);
        }

        setupViews();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRepayBillDetail(RepaymentEntity entity) {
        tvLoanMoney.setText("¥" + StringUtils2.formatGroupedNumber(entity.getCredit_amount()));
        tvLoanTime.setText(entity.getCreate_time());
        // An empty or null overdue value is replaced with "0" on the entity itself, so the text
        // reads 0天 rather than 天 on its own.
        if (TextUtils.isEmpty(entity.getVerdue_day())) {
            entity.setVerdue_day("0");
        }
        tvOverdueDays.setText(entity.getVerdue_day() + "天");
        tvLateFee.setText("¥" + StringUtils2.formatGroupedNumber(entity.getDemurrage()));
        tvRepaymentType.setText(entity.getTag_name());
        // The branches below act only on "0" and "1"; for any other value the blocks keep their
        // layout visibility and the lists stay empty.
        planAdapter.setRepayType(entity.getIs_instalment());


        // Non-instalment bill: the deductible block shows entity.getInfo(). With three entries
        // only the first goes into expandedDeductibleInfos and the arrow appears; with one the
        // list is shown as is with no arrow; with zero the block is hidden. A null list leaves the
        // block as the layout set it.
        if("0".equals(entity.getIs_instalment())){
            deductibleInfos = entity.getInfo();
            if(deductibleInfos != null){
                llDeductible.setVisibility(View.VISIBLE);
                if(deductibleInfos.size() > 1){
                    ivOpenDeductibleMore.setVisibility(View.VISIBLE);
                    expandedDeductibleInfos.add(deductibleInfos.get(0));
                    deductibleAdapter.setNewData(expandedDeductibleInfos);
                    deductibleAdapter.notifyDataSetChanged();
                }else if(deductibleInfos.size() == 1){
                    ivOpenDeductibleMore.setVisibility(View.GONE);
                    deductibleAdapter.setNewData(deductibleInfos);
                    deductibleAdapter.notifyDataSetChanged();
                }else{
                    //列表为空的情况
                    llDeductible.setVisibility(View.GONE);
                }
            }

            // instalment_num "1" hides the detail block and adds the month count to the interest,
            // so now_month 3 gives the formatted accrual followed by (3个月). "5" shows the plan
            // list instead and hides the repayment detail block.
            if ("1".equals(entity.getInstalment_num())) {
                llDetail.setVisibility(View.GONE);
                tvInterest.setText("¥" + StringUtils2.formatGroupedNumber(entity.getAccrual())+"("+ entity.getNow_month()+"个月)");
            } else if ("5".equals(entity.getInstalment_num())) {
                tvInterest.setText("¥" + StringUtils2.formatGroupedNumber(entity.getAccrual()));
                llRepaymentDetail.setVisibility(View.GONE);
                planList = entity.getPlan();
                planAdapter.setNewData(planList);
                planAdapter.notifyDataSetChanged();
            }
        }else if("1".equals(entity.getIs_instalment())){
            tvInterest.setText("¥" + StringUtils2.formatGroupedNumber(entity.getAccrual()));
            llDetail.setVisibility(View.VISIBLE);
            llDeductible.setVisibility(View.GONE);
            planList = entity.getPlan();
            planAdapter.setNewData(planList);
            planAdapter.notifyDataSetChanged();

            detailList = entity.getDetail();
            if(detailList != null){
                if(detailList.size() > 1){
                    ivOpenDetailMore.setVisibility(View.VISIBLE);
                    expandedDetailList.add(detailList.get(0));
                    detailAdapter.setNewData(expandedDetailList);
                    detailAdapter.notifyDataSetChanged();
                }else if(detailList.size() == 1){
                    ivOpenDetailMore.setVisibility(View.GONE);
                    detailAdapter.setNewData(detailList);
                    detailAdapter.notifyDataSetChanged();
                }else{
                    //列表为空的情况
                    llRepaymentDetail.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void showRepay(String billId) {

    }

    /**
     * Click handler for the two arrow images, set by the view binding. Each tap swaps the adapter
     * between the full list and the one-entry list and flips the icon. Because expanded is shared,
     * the branch taken depends on the last tap on either arrow.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bradevik.landlord.R.id.iv_open_deductible_more:
                if (!expanded) {
                    ivOpenDeductibleMore.setImageResource(com.bradevik.landlord.R.drawable.ic_down_more);
                    deductibleAdapter.setNewData(deductibleInfos);
                    deductibleAdapter.notifyDataSetChanged();
                    expanded = Boolean.TRUE;
                } else {
                    ivOpenDeductibleMore.setImageResource(com.bradevik.landlord.R.drawable.ic_open_more);
                    deductibleAdapter.setNewData(expandedDeductibleInfos);
                    deductibleAdapter.notifyDataSetChanged();
                    expanded = Boolean.FALSE;
                }
                break;
            case com.bradevik.landlord.R.id.iv_open_detail_more:
                if (!expanded) {
                    ivOpenDetailMore.setImageResource(com.bradevik.landlord.R.drawable.ic_down_more);
                    detailAdapter.setNewData(detailList);
                    detailAdapter.notifyDataSetChanged();
                    expanded = Boolean.TRUE;
                } else {
                    ivOpenDetailMore.setImageResource(com.bradevik.landlord.R.drawable.ic_open_more);
                    detailAdapter.setNewData(expandedDetailList);
                    detailAdapter.notifyDataSetChanged();
                    expanded = Boolean.FALSE;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingPage() {
        // The first call attaches the page view to nv_contain instead of showing loading; later
        // calls reuse pageManager.
        if(pageManager==null) {
            attachPageView(com.bradevik.landlord.R.id.nv_contain);
        }else {
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        if(pageManager!=null){
            pageManager.showContent();
        }
    }

    /**
     * Keeps the base handling and also shows the message in an error snackbar.
     */
    @Override
    public void showRequestError(String errMsg) {
        super.showRequestError(errMsg);
        SnackbarHelper.showSnackbar(this, errMsg, Prompt.ERROR);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        presenter.getRepayBillInfo(instalmentId, entrance);
    }

    @Override
    public PayBillDetailPresenter createPresenter() {
        return new PayBillDetailPresenterImpl(this,this);
    }

    @Override
    public int getLayoutId() {
        return com.bradevik.landlord.R.layout.activity_payment_history_detail;
    }
}
