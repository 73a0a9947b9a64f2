/*
 * Shows one loan bill's repayment details and starts payment for it. initData2 reads the
 * instalment id, source and entrance from the launching intent, asks the presenter for the bill
 * and builds three list adapters. The presenter then fills the screen through showRepayBillDetail,
 * or reports failure through showRequestError or showNetworkError. Clicks come in through
 * onViewClicked, which either switches a list between its collapsed and full contents or asks the
 * presenter to repay. showRepay opens the pay screen with a bill id, and a successful payment
 * closes this screen with RESULT_OK.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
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

/**
 * Route path that the router uses to open this screen.
 */
@Route(path = "/financeModule/contractLoanBillDetail")
public class PayBillDetailActivity extends BaseActivity<PayBillDetailPresenter>implements IPayBillDetailView{
    /**
     * Both expand/collapse branches in onViewClicked read and set this one flag. It is true once a
     * click has switched a list to its full contents.
     */
    private Boolean expanded = false;
    /**
     * The view fields are public because PayBillDetailActivity_ViewBinding assigns them in its
     * constructor and sets them to null in unbind.
     */
    public TextView tvLabelLoanMoney;
    public TextView tvLabelLoanTime;
    public TextView tvRepaymentType;
    public TextView tvOverdueDays;
    public TextView tvLateFee;
    public TextView tvLastRepaymentDate;
    public TextView tvLabelRepaymentPlan;
    public RecyclerView rvRepaymentDetail;
    public ImageView ivOpenDetailMore;
    public LinearLayout llDetail;
    public RecyclerView rvDeductible;
    public ImageView ivOpenDeductibleMore;
    public LinearLayout llDeductible;
    public LinearLayout llRepaymentDetail;
    public LinearLayout llLabelDeductible;
    public Button btnEarlyRepayment;
    public Button btnThisPeriodRepayment;
    public LinearLayout llDecorationLoan;
    /**
     * Taken from the "instalmentId" extra. It is used for the initial load, for retry, and for
     * both the normal and the current-period repayment.
     */
    private String instalmentId;
    private String coId;
    private String landUserId;
    public TextView tvMoney;
    public TextView tvOverdue;
    public TextView tvLoanMoney;
    public TextView tvLoanTime;
    public RecyclerView rvRepaymentPlan;
    public Button btnRepayment;
    public TextView tvInterest;
    /**
     * Taken from the "from" extra. setupAdapters checks for "lease_loan" or "decoration_loan" to
     * choose the label texts.
     */
    private String source;
    /**
     * Passed unchanged to every presenter call. Bundle.getInt gives 0 when the extra is absent.
     */
    private  int entrance;
    private  String iousNo;
    /**
     * Assigned in showRepayBillDetail from the bill's instalment ids. Only the early-repayment
     * button uses it, so it is null until a bill has been shown.
     */
    private String instalmentIds;//支付使用
    private String repayInAdvanceAmount;
    public BltToolbar toolbar;
    private List<Plan> planList;
    private RepaymentPlanAdapter planAdapter;
    private List<Deatil> detailList;//展开的债务列表
    private List<Deatil> collapsedDetailList;//收缩后的债务列表
    private List<RepayInfo> deductibleList;//展开的抵扣款列表
    private List<RepayInfo> collapsedDeductibleList;//收缩后的抵扣款列表
    private RepaymentDetailAdapter detailAdapter;
    private DeductibleAdapter deductibleAdapter;
    private RepayInfoDialogFragment repayInfoDialog;
    /**
     * Parsed from the bill's demurrage string. It stays 0.0 when that string is empty or null.
     */
    private double demurrage;
    private String monthAmount;
    private boolean earlyRepaying=false;
    /**
     * Router callback target for the pay screen. Only RESULT_OK shows a toast, passes RESULT_OK on
     * to the screen that started this one, and finishes. Any other result code leaves this screen
     * open.
     */
    private void onPayResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            AppUtils.showToastMessage("\u652f\u4ed8\u6210\u529f");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public PayBillDetailPresenter createPresenter() {
        // Passes this activity as both constructor arguments.
        return new PayBillDetailPresenterImpl(this,this);
    }

    /**
     * Sets the label texts by source; any other source keeps the layout's own texts. Each adapter
     * starts on the list held at this moment. showRepayBillDetail uses all three adapters, so they
     * must exist before that callback runs.
     */
    private void setupAdapters() {
        if("lease_loan".equals(source)){
            tvLabelLoanMoney.setText("\u9884\u6536\u91d1\u989d");
            tvLabelLoanTime.setText("\u9884\u6536\u65f6\u95f4");
        }else if("decoration_loan".equals(source)){
            tvLabelLoanMoney.setText("\u501f\u6b3e\u91d1\u989d");
            tvLabelLoanTime.setText("\u501f\u6b3e\u65f6\u95f4");
        }
        rvRepaymentPlan.setLayoutManager(new LinearLayoutManager(this));
        rvRepaymentPlan.setHasFixedSize(true);
        planAdapter=new RepaymentPlanAdapter(R.layout.item_repayment_plan,planList);
        rvRepaymentPlan.setAdapter(planAdapter);
        rvRepaymentDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRepaymentDetail.setHasFixedSize(true);
        detailAdapter=new RepaymentDetailAdapter(R.layout.item_repayment_detail,detailList);
        rvRepaymentDetail.setAdapter(detailAdapter);
        rvDeductible.setLayoutManager(new LinearLayoutManager(this));
        rvDeductible.setHasFixedSize(true);
        deductibleAdapter=new DeductibleAdapter(R.layout.item_deductible_detail,deductibleList);
        rvDeductible.setAdapter(deductibleAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bill_detail;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        // The lists are created before setupAdapters so that no adapter starts with a null list.
        planList=new ArrayList<Plan>();
        detailList=new ArrayList<Deatil>();
        collapsedDetailList=new ArrayList<Deatil>();
        deductibleList=new ArrayList<RepayInfo>();
        collapsedDeductibleList=new ArrayList<RepayInfo>();
        // Puts the page into its loading state before the bill request goes out.
        showLoadingPage();
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent, but the adapters are still set up below.
        if(extras!=null){
            instalmentId = extras.getString("instalmentId");
            coId=extras.getString("coId");
            landUserId=extras.getString("land_user_id");
            source=extras.getString("from");
            entrance=extras.getInt("entrance");
            iousNo=extras.getString("iousNo");
            // Adds the IOU number as a statistics parameter under the key "cii_id".
            addExtraStatisticsParam("cii_id",iousNo);
            // Fetches the bill; the result arrives in showRepayBillDetail.
            presenter.getRepayBillInfo(instalmentId,entrance);
        }
        // Runs after the request is started.
        setupAdapters();
    }

    /**
     * Receives clicks from the five views that the binding class wires up. The normal and
     * current-period buttons repay instalmentId. The early button repays instalmentIds, which
     * comes from the loaded bill.
     */
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.btn_Repayment://还款正常还款
                presenter.repay(instalmentId,entrance);
                break;
            case R.id.iv_open_detail_more://展开收缩
                // When expanded, switches back to the one-item collapsed list and the closed-arrow
                // icon. Otherwise it shows the full list and the open-arrow icon.
                if (expanded){
                    //如果展开的话
                    ivOpenDetailMore.setImageResource(R.drawable.ic_open_more);
                    detailAdapter.setNewData(collapsedDetailList);
                    detailAdapter.notifyDataSetChanged();
                    expanded = false;
                }else {
                    //没展开的话
                    ivOpenDetailMore.setImageResource(R.drawable.ic_down_more);
                    detailAdapter.setNewData(detailList);
                    detailAdapter.notifyDataSetChanged();
                    expanded = true;
                }
                break;
            case R.id.iv_open_deductible_more:
                // Reads the same expanded flag that the detail toggle changes.
                if (expanded){
                    //如果展开的话
                    ivOpenDeductibleMore.setImageResource(R.drawable.ic_open_more);
                    deductibleAdapter.setNewData(collapsedDeductibleList);
                    expanded = false;
                }else {
                    //没展开的话
                    ivOpenDeductibleMore.setImageResource(R.drawable.ic_down_more);
                    deductibleAdapter.setNewData(deductibleList);
                    expanded = true;
                }
                break;
            case R.id.btn_Early_Repayment://提前还款
                earlyRepaying=true;
                // Uses the id list taken from the bill rather than the id this screen was opened
                // with.
                presenter.repay(instalmentIds,entrance);
                break;
            case R.id.btn_this_period_Repayment://归还当期借款
                presenter.repay(instalmentId,entrance);
                break;
        }
    }

    @Override
    public void showLoadingPage() {
        // If no page manager exists yet, this attaches the page view to R.id.nv_contain instead of
        // calling showLoading. Later calls show the loading state.
        if(pageManager==null){
            attachPageView(R.id.nv_contain);
        }else{
            pageManager.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Does nothing before a page manager has been attached.
        if(pageManager!=null){
            pageManager.showError();
        }
    }

    @Override
    public void showRepay(String billId) {
        // Arguments for the pay screen: the bill id, a fixed billType of "6", and editable set to
        // true.
        Bundle bundle=new Bundle();
        bundle.putString("billId",billId);
        bundle.putString("billType","6");
        bundle.putBoolean("editable",true);
        // The pay screen's result code and data go to onPayResult.
        Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, (resultCode, data) -> {
            onPayResult(resultCode, data);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRepayBillDetail(RepaymentEntity entity) {
        // An is_repay_in_advance value of "1" shows the llDecorationLoan block and hides the
        // single repay button. Any other value, including null, does the reverse.
        if("1".equals(entity.getIs_repay_in_advance())){
            llDecorationLoan.setVisibility(View.VISIBLE);
            btnRepayment.setVisibility(View.GONE);
        }else{
            llDecorationLoan.setVisibility(View.GONE);
            btnRepayment.setVisibility(View.VISIBLE);
        }
        //获取滞纳金总额
        if(!TextUtils.isEmpty(entity.getDemurrage())){
            // Double.parseDouble throws NumberFormatException if the string is not numeric.
            demurrage=Double.parseDouble(entity.getDemurrage());
        }
        instalmentIds=entity.getInstalment_ids();
        repayInAdvanceAmount=entity.getRepay_in_advance_amount();
        monthAmount= entity.getMonth_amount();
        // The amounts are shown with a currency-sign prefix and grouped digits from StringUtils2.
        tvMoney.setText("\u00a5"+StringUtils2.formatGroupedNumber(monthAmount));
        tvLoanMoney.setText("\u00a5"+StringUtils2.formatGroupedNumber(entity.getCredit_amount()));
        tvLoanTime.setText(entity.getCreate_time());
        // An empty overdue-day count is written back to the entity as "0", so the day label and
        // the tvOverdue text below both show 0.
        if(TextUtils.isEmpty(entity.getVerdue_day())){
            entity.setVerdue_day("0");
        }
        tvOverdueDays.setText(entity.getVerdue_day()+"\u5929");
        // The demurrage string goes to the formatter as received, with no default applied.
        tvLateFee.setText("\u00a5"+StringUtils2.formatGroupedNumber(entity.getDemurrage()));
        if(!TextUtils.isEmpty(entity.getRepay_time())){
            tvLastRepaymentDate.setText(entity.getRepay_time());
        }
        // Builds HTML text that highlights the overdue days and the raw demurrage string in
        // #F2902D.
        tvOverdue.setText(Html.fromHtml("\u903e\u671f<font color='#F2902D'>"+entity.getVerdue_day()+"\u5929</font>,\u4ea7\u751f\u903e\u671f\u6ede\u7eb3\u91d1<font color='#F2902D'>\u00a5"+entity.getDemurrage()+"</font>"));
        tvRepaymentType.setText(entity.getTag_name());
        // The repayment type goes to the plan adapter before either branch runs. An is_instalment
        // value other than "0" or "1" changes no lists.
        planAdapter.setRepayType(entity.getIs_instalment());
        // "0" shows the deductible list and, depending on instalment_num, either the interest with
        // a month count or the plan list. "1" shows the plan list and the debt detail list.
        if("0".equals(entity.getIs_instalment())){
            //如果是正常还款方式
            deductibleList=entity.getInfo();
             //显示抵扣款信息
            if(deductibleList!=null){
                llDeductible.setVisibility(View.VISIBLE);
                // More than one entry shows only the first and makes the toggle visible; for
                // example, 3 entries show 1 until expanded. Exactly one entry shows it with no
                // toggle. An empty list hides the label row.
                if(deductibleList.size()>1){
                    //一条以上时先只显示第一条
                    ivOpenDeductibleMore.setVisibility(View.VISIBLE);
                    collapsedDeductibleList.add(deductibleList.get(0));
                    deductibleAdapter.setNewData(collapsedDeductibleList);
                }else if(deductibleList.size()==1){
                    ivOpenDeductibleMore.setVisibility(View.GONE);
                    deductibleAdapter.setNewData(deductibleList);
                }else{
                    //没有一条则隐藏标签
                    llLabelDeductible.setVisibility(View.GONE);
                }
            }
            // instalment_num "1" hides the detail section and shows the interest with now_month in
            // brackets. "5" shows the plain interest, hides the repayment detail and loads the
            // plan. Any other value leaves the interest text unset.
            if("1".equals(entity.getInstalment_num())){
                //隐藏债务列表
                llDetail.setVisibility(View.GONE);
                tvInterest.setText("\u00a5"+StringUtils2.formatGroupedNumber(entity.getAccrual())+"("+entity.getNow_month()+"\u4e2a\u6708)");
            }else if("5".equals(entity.getInstalment_num())){
                tvInterest.setText("\u00a5"+StringUtils2.formatGroupedNumber(entity.getAccrual()));
                //隐藏还款明细
                llRepaymentDetail.setVisibility(View.GONE);
                //获取还款计划列表信息
                planList=entity.getPlan();
                // planList is replaced by the entity's list, and the adapter is given that new
                // list.
                planAdapter.setNewData(planList);
                planAdapter.notifyDataSetChanged();
            }

        }else if("1".equals(entity.getIs_instalment())){
            //如果是分期还款方式
            tvInterest.setText("\u00a5"+StringUtils2.formatGroupedNumber(entity.getAccrual()));
            //显示债务列表
            llDetail.setVisibility(View.VISIBLE);
            //隐藏抵扣款信息
            llDeductible.setVisibility(View.GONE);
            //获取还款计划列表信息
            planList=entity.getPlan();
            // Replaces the plan data with the entity's plan list.
            planAdapter.setNewData(planList);
            planAdapter.notifyDataSetChanged();
            //得到债务列表
            detailList=entity.getDetail();
            // Uses the same pattern as the deductible list: a collapsed first item when there are
            // several entries, no toggle for a single entry, and the section hidden when the list
            // is empty. A null list leaves the section as it is.
            if(detailList!=null){
                //有债务明细，则展示数据，
                if(detailList.size()>1){
                    ivOpenDetailMore.setVisibility(View.VISIBLE);
                    collapsedDetailList.add(detailList.get(0));
                    detailAdapter.setNewData(collapsedDetailList);
                    detailAdapter.notifyDataSetChanged();
                }else if(detailList.size()==1){
                    ivOpenDetailMore.setVisibility(View.GONE);
                    detailAdapter.setNewData(detailList);
                    detailAdapter.notifyDataSetChanged();
                }else{
                    //不存在数据则隐藏标签
                    llRepaymentDetail.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void showRequestError(String message) {
        // Lets the base class handle the error first, then shows the message in an error snackbar.
        super.showRequestError(message);
        SnackbarHelper.show(this,message, Prompt.ERROR);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // Fetches the bill again with the same instalment id and entrance.
        presenter.getRepayBillInfo(instalmentId,entrance);
    }

}
