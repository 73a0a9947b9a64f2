/*
 * Lists repayment bills in an ExpandableListView with two groups, bills due this period and all
 * others, and lets the user check bills to pay. initData2 reads the coId, land_user_id and
 * entrance extras and requests the list. showRepaymentList splits the result by is_this, rebuilds
 * the adapter and resets the selection. The adapter reports each check change through
 * updateSelection, which stores the count, total and bill id that submitRepayment and showRepay
 * read. Tapping a bill opens its detail for a result that reloads the list, and a successful
 * payment closes the screen.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.RePaymentDetail;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.adapter.RepaymentAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.RepaymentPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.RepaymentPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IRepaymentView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/financeModule/contractLoanPaymentList")
public class RepaymentActivity extends BaseActivity<RepaymentPresenter> implements IRepaymentView {


    public BltToolbar toolbar;
    public CheckBox cbAllSelection;
    public Button btnToPay;
    public TextView tvTotal;
    public ExpandableListView elvRepayment;
    public LinearLayout llEmpty;
    public RelativeLayout rlContentLayout;

    /**
     * groupTitles and groupedDetails line up by index: index 0 is the current-period group and
     * index 1 the other group, and the adapter reads both.
     */
    public List<String> groupTitles;
    public List<RePaymentDetail> currentDetails;
    public List<RePaymentDetail> otherDetails;
    public List<List<RePaymentDetail>> groupedDetails;

    private String coId;
    private String landUserId;
    /**
     * repayBillId, checkedCount, selectedAmount and selectedLateFee are written only by
     * updateSelection, and each reload resets them to zero and null.
     */
    private String repayBillId;
    private int checkedCount;
    private int entrance;
    private double selectedAmount = 0.0;
    private double selectedLateFee;

    private RepaymentAdapter repaymentAdapter;



    /**
     * Called once from initData2 after the request is sent; the group and child listeners act on
     * whatever adapter showRepaymentList installs later.
     */
    private void bindListeners() {
        toolbar.setMenuClickListener((v, id) -> onToolbarMenuClick(v, id));

        cbAllSelection.setOnClickListener(this::onAllCheckedClick);

        elvRepayment.setOnGroupClickListener((parent, v, groupPosition, id) ->
                onGroupClick(parent, v, groupPosition, id));

        elvRepayment.setOnChildClickListener(this::onChildClick);
    }



    /**
     * Id 1 passes the same coId, land_user_id and entrance on, with from fixed to lease_loan. Id 2
     * opens the monthly bill with no extras, and other ids are ignored.
     */
    private void onToolbarMenuClick(View view, int id) {
        if (id == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("coId", coId);
            bundle.putString("land_user_id", landUserId);
            bundle.putString("from", "lease_loan");
            bundle.putInt("entrance", entrance);
            startActivity(PaymentHistoryActivity.class, bundle);
        } else if (id == 2) {
            startActivity(MonthlyBillActivity.class);
        }
    }

    @SensorsDataInstrumented
    private void onAllCheckedClick(View v) {
        // Before the first list arrives there is no adapter, so the tap only toggles the box
        // itself.
        if (repaymentAdapter != null && v instanceof CheckBox) {
            repaymentAdapter.selectAll(((CheckBox) v).isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Group 0 ignores taps and stays as showRepaymentList left it, while groups 1 and up
        // toggle. Returning true consumes the click so the list's own expand handling does not
        // also run.
        if (groupPosition > 0) {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition);
            }
        }
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        return true;
    }

    private void onBillDetailResult(int resultCode, Intent data) {
        // Only RESULT_OK reloads; the reload rebuilds the adapter and clears any selection.
        if (resultCode == Activity.RESULT_OK) {
            presenter.getRepaymentList(landUserId, coId, "0", "0",entrance);
        }
    }

    @SensorsDataInstrumented
    private boolean onChildClick(
            ExpandableListView parent, View view, int groupPosition, int childPosition, long id
    ) {
        // The tapped bill is looked up by group and child position in groupedDetails, which is
        // what the adapter shows. entrance is fixed to 2 here instead of the value this screen was
        // opened with.
        Bundle bundle = new Bundle();
        bundle.putString("instalmentId",
                groupedDetails.get(groupPosition).get(childPosition).getRepaymentEntity().getId());
        bundle.putString("coId", coId);
        bundle.putString("land_user_id", landUserId);
        bundle.putString("from", "lease_loan");
        bundle.putInt("entrance", 2);
        bundle.putString("iousNo", groupedDetails.get(groupPosition).get(childPosition).getRepaymentEntity().getIous_no());
        Router.getInstance().navigateForCallback("/financeModule/contractLoanBillDetail", bundle,
                this::onBillDetailResult);
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(
                parent, view, groupPosition, childPosition);
        return true;
    }

    private void onPaymentResult(int resultCode, Intent data) {
        // A cancelled or failed payment leaves the screen and its selection as they were.
        if (resultCode == Activity.RESULT_OK) {
            AppUtils.showToastMessage("支付成功");
            finish();
        }
    }


    private void setAllChecked(boolean isChecked) {

        cbAllSelection.setChecked(isChecked);
    }

    /**
     * The adapter calls this whenever a check changes. It keeps the checked count and bill id for showRepay
     * and submitRepayment, and shows the total with 2 decimal places.
     */
    private void updateSelection(
            int count, double totalAmount, double lateFee, String selectedRepayBillId
    ) {
        checkedCount = count;
        repayBillId = selectedRepayBillId;
        selectedAmount = totalAmount;
        selectedLateFee = lateFee;
        // For example, a totalAmount of 1234.5 is passed as the string "1234.5" with 2 decimals
        // requested.
        tvTotal.setText("¥" + StringUtils2.formatFixedDecimals(String.valueOf(selectedAmount), 2));
    }



    @Override
    public RepaymentPresenter createPresenter() {
        return new RepaymentPresenterImpl(this,this);
    }

    /**
     * Needs both a positive total and a non-empty bill id. Right after a reload,
     * updateSelection(0, 0.0, 0.0, null) has cleared both, so a warning snackbar is shown instead
     * of calling the presenter.
     */
    public void submitRepayment(){
        if (selectedAmount > 0 && !TextUtils.isEmpty(repayBillId)) {
            presenter.repay(repayBillId);
        } else {
            SnackbarHelper.showSnackbar(this, "请选择还款订单", Prompt.WARNING);
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        groupTitles = new ArrayList<>();
        groupTitles.add("本期待还");
        groupTitles.add("非本期待还");
        groupedDetails = new ArrayList<>();
        currentDetails = new ArrayList<>();
        otherDetails = new ArrayList<>();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            coId = bundle.getString("coId");
            landUserId = bundle.getString("land_user_id");
            entrance = bundle.getInt("entrance");
            // Without extras no request is made and the list stays empty.
            presenter.getRepaymentList(landUserId, coId, "0", "0",entrance);
        }

        bindListeners();
        // Shows the starting total of 0.0 before any data loads.
        tvTotal.setText(
                String.format("%s", "¥" + StringUtils2.formatFloatScale(String.valueOf(selectedAmount),2)));
    }


    @Override
    public void showEmptyView() {

        // showRepaymentList reverses these two visibilities when data arrives.
        rlContentLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLoadingPage() {
        // The first call attaches the page view to fl_repayment; later calls reuse pageManager.
        if(pageManager==null) {
            attachPageView(R.id.fl_repayment);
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

    @Override
    public void showRequestError(String errMsg) {
        super.showRequestError(errMsg);
        SnackbarHelper.showSnackbar(this, errMsg, Prompt.ERROR);
    }

    @Override
    public void retryLoading() {
        super.retryLoading();
        // Sends the same request again with the ids and entrance from the launch extras.
        presenter.getRepaymentList(landUserId, coId, "0", "0",entrance);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showRepaymentList(List<RepaymentEntity> repayBillList) {
        rlContentLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        groupedDetails.clear();
        currentDetails.clear();
        otherDetails.clear();

        // is_this "1" goes to the current group and "0" to the other; any other value, including
        // null, is dropped from both.
        for (RepaymentEntity repaymentEntity : repayBillList) {
            if( "0".equals(repaymentEntity.getIs_this())){
                otherDetails.add(new RePaymentDetail(repaymentEntity,false));
            }else if ("1".equals(repaymentEntity.getIs_this())) {
                currentDetails.add(new RePaymentDetail(repaymentEntity,false));
            }
        }
        groupedDetails.add(currentDetails);
        groupedDetails.add(otherDetails);
        // A new adapter is made on every load, so earlier checks are lost, and the all-check box
        // and total are reset to match.
        repaymentAdapter = new RepaymentAdapter(this,groupTitles,groupedDetails);
        elvRepayment.setAdapter(repaymentAdapter);
        setAllChecked(false);
        updateSelection(0, 0.0, 0.0, null);

        // Only group 0 can be expanded here, and only when it has bills; group 1 starts collapsed,
        // so a load with no current bills leaves both groups closed.
        for (int j = 0; j < groupTitles.size(); j++) {
            if(j == 0 && currentDetails.size()>0){
                elvRepayment.expandGroup(j);
                break;
            }
        }

        // The callbacks are set after the manual reset, so the updateSelection call above runs
        // directly and not through the adapter.
        repaymentAdapter.setOnAllCheckedBoxChangeListener(this::setAllChecked);
        repaymentAdapter.setOnCheckedChangeListener(
                (count, totalAmount, lateFee, selectedRepayBillId) ->
                        updateSelection(count, totalAmount, lateFee, selectedRepayBillId));
    }

    /**
     * editable is true only when the adapter last reported a checked count of 1.
     */
    @Override
    public void showRepay(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", id);
        bundle.putString("billType", "6");
        bundle.putBoolean("editable", checkedCount == 1);
        // The pay screen's result goes to onPaymentResult, which closes this screen only on
        // RESULT_OK.
        Router.getInstance()
                .navigateForCallback("/payModule/payViewController", bundle, this::onPaymentResult);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }
}
