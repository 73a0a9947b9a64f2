/*
 * Drives the confirmation page for a sublet checkout. createPresenter picks an entrance type from
 * the intent, and onCreate asks the presenter to load the detail for sublet_id. updateUI then
 * fills in the renter, the address, both fee lists and the totals. The user can add, edit or
 * delete fees in the refund and deduction lists, and each change re-sums the amounts through
 * refreshAmounts. Confirming builds the bill parameters in submitBill; the presenter's success
 * callback then either opens the main page or starts payment, and a RESULT_OK from payment
 * finishes the page. checkoutDetail, totalAmount and prePayment carry state from loading to
 * submitting, so submitBill sends nothing before updateUI has run.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.PunctuationFilter;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.AddOtherFeeDialogFragment;
import com.bradevik.landlord.entity.CheckoutBillEntity;
import com.bradevik.landlord.entity.CheckoutListDetailEntity;
import com.bradevik.landlord.entity.FeeEntity;
import com.bradevik.landlord.main.view.MainActivity;
import com.bradevik.landlord.message.sublet.adapter.FeeListAdapter;
import com.bradevik.landlord.message.sublet.presenter.CheckoutListConfirmPresenter;
import com.bradevik.landlord.message.sublet.presenter.CheckoutListConfirmPresenterImpl;
import com.bradevik.landlord.message.sublet.view.CheckouListConfirmView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * activity - 转租退款列表二次确认
 */
@Route(path = "/contractModule/subletCheckoutConfirm")
public class CheckoutListConfirmActivity extends BaseActivity<CheckoutListConfirmPresenter>
        implements CheckouListConfirmView {

    /**
     * 转租ID，透传参数
     */
    @Arg(value = "subletId")
    public String sublet_id;

    /**
     * 退款费用列表
     */
    public RecyclerView refundRecycler;

    /**
     * 退款费用总计
     */
    public TextView refundAmountView;

    /**
     * 扣款费用列表
     */
    public RecyclerView deductRecycler;

    /**
     * 扣款费用总计
     */
    public TextView deductAmountView;

    /**
     * 合计退款金额
     */
    public TextView totalAmountView;

    /**
     * 线上退款布局
     */
    public ConstraintLayout payRefundLayout;

    /**
     * 线上退款金额
     */
    public TextView finalRefundView;

    /**
     * 线上退款方式列表
     */
    public RecyclerView payChannelRecycler;

    private static final int DEFAULT_ENTRANCE_TYPE = 1;

    /**
     * 房屋地址
     */
    public TextView houseAddressView;

    /**
     * 租客名称
     */
    public TextView renterNameView;

    /**
     * 租客手机号
     */
    public TextView renterMobileView;

    /**
     * 退款费用列表adapter
     */
    private FeeListAdapter refundAdapter;

    /**
     * 扣款费用列表adapter
     */
    private FeeListAdapter deductAdapter;

    /**
     * 支付总金额【退-扣】（入参）
     * 账单生成成功之后若没有金额便直接退出到主页
     */
    private float totalAmount;

    /**
     * 退款费用条数
     */
    private int refundFeeCount = 0;

    /**
     * 扣款费用条数
     */
    private int deductFeeCount = 0;

    /**
     * 退款/扣款金额详情
     */
    private CheckoutListDetailEntity checkoutDetail;

    /**
     * 费用是否有修改（增改删）
     */
    private boolean feeEdited = false;

    /**
     * 记录是否开启VIP暂存待退
     */
    private boolean prePayment;

    @Override
    public CheckoutListConfirmPresenter createPresenter() {
        // Without an intent the type is 2; with one, the CLCEntrance extra is used and falls back
        // to 3 when absent, so the two defaults differ.
        int type = 2;
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("CLCEntrance",3);
        }
        return new CheckoutListConfirmPresenterImpl(this,type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class has bound the views (updateUI writes into them); the page manager has
        // since taken the container out of the window, so they are not bound again.
        presenter.loadData(sublet_id);
    }

    @Override
    public void initData2(Bundle intentBundle) {

        attachPageView(R.id.checkout_confirm_container);

        // Each list gets its own adapter, and the false/true argument is the only difference in
        // how the two are built; both are edited through the same dialog flow.
        refundAdapter = new FeeListAdapter(false);
        deductAdapter = new FeeListAdapter(true);

        // Vertical scrolling is turned off for both lists, so a list never scrolls on its own and
        // any scrolling has to come from the surrounding layout.
        deductRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        refundRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        refundAdapter.bindToRecyclerView(refundRecycler);
        deductAdapter.bindToRecyclerView(deductRecycler);

        // Taps on a row's child views go to the matching handler: the amount view opens the edit
        // dialog, and any other registered child deletes the row.
        refundAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onRefundItemChildClick(adapter, view, position)
        );

        deductAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) ->
                onDeductItemChildClick(adapter, view, position)
        );
    }

    @Override
    public void initStatusBar() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout_list_confirm;
    }

    /**
     * 重新计算退款金额和扣款金额和最终退款金额
     */
    private void refreshAmounts() {

        float refundAmount = 0;
        // Sums the amount strings of every row. Rows whose amount fails AppUtils.isStringValid add
        // nothing, while a non-numeric string makes Float.parseFloat throw NumberFormatException.
        // Example: refunds of 300.50 and 200 give 500.50.
        List<FeeEntity> refundDataList = refundAdapter.getData();
        for (FeeEntity refundFee : refundDataList) {
            if (AppUtils.isStringValid(refundFee.getCost_amount()))
                refundAmount += Float.parseFloat(refundFee.getCost_amount());
        }
        refundAmountView.setText(String.format(Locale.getDefault(), "\u00A5%.2f", refundAmount));

        float deductAmount = 0;
        List<FeeEntity> deductDataList = deductAdapter.getData();
        for (FeeEntity deductFee : deductDataList) {
            if (AppUtils.isStringValid(deductFee.getCost_amount()))
                deductAmount += Float.parseFloat(deductFee.getCost_amount());
        }
        deductAmountView.setText(String.format(Locale.getDefault(), "¥%.2f", deductAmount));

        // The total is refund minus deduction, floored at zero, and it is the value later sent as
        // total_amount. Example: refunds of 500.50 against deductions of 600 give -99.50, which is
        // shown as ¥0.00 and 退款金额0.00元.
        totalAmount = refundAmount - deductAmount;
        if (totalAmount < 0) {
            totalAmount = 0;
        }

        totalAmountView.setText(String.format(Locale.getDefault(), "¥%.2f", totalAmount));
        finalRefundView.setText(String.format(Locale.getDefault(), "退款金额%.2f元", totalAmount));
    }

    /**
     * generate bill
     */
    private void submitBill(int autoPay) {

        // Does nothing until updateUI has stored a detail, because the rent, deposit and
        // service-charge fields come from it.
        if (checkoutDetail == null) {
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();

        // Amounts come from two sources: rent, deposit and service charge are taken unchanged from
        // the loaded detail, while total_amount and both other-fee lists reflect the user's edits.
        // The fee lists are sent as JSON arrays that Gson builds from the adapters' rows.
        paramsMap.put("v_is_pre_payment", prePayment ? 1 : 0);
        paramsMap.put("sublet_id", sublet_id);
        paramsMap.put("total_amount", totalAmount);
        paramsMap.put("refund_rent", checkoutDetail.getSublet_refund_rent());
        paramsMap.put("refund_deposit", checkoutDetail.getSublet_refund_deposit());
        paramsMap.put("deduct_service_charge", checkoutDetail.getSublet_deduct_service_charge());
        paramsMap.put("refund_other_fee_list", GsonUtil.getGson().toJson(refundAdapter.getData()));
        paramsMap.put("deduct_other_fee_list", GsonUtil.getGson().toJson(deductAdapter.getData()));
        // autoPay is 1 only from the 确认退款 button of the pre-payment dialog and 0 otherwise; it is
        // sent as is_auto_pay and also handed to the presenter as a separate argument.
        paramsMap.put("is_auto_pay", autoPay);

        presenter.generateBill(paramsMap, autoPay);
    }

    @Override
    public void generateCheckoutBillSuccess(CheckoutBillEntity bill, int type) {

        // refreshAmounts already runs after each edit, so this repeats it from the current rows
        // before totalAmount is checked.
        if (feeEdited) {
            refreshAmounts();
        }

        // A total of zero or less, or a type of 1, opens the main page instead of payment, and
        // this activity is not finished here. Example: refunds of 200 against deductions of 250
        // clamp to 0 and skip payment.
        if (totalAmount <= 0 || type == 1) {
            //跳转主页
            startActivity(new Intent(this, MainActivity.class));
            return;
        }

        startPayment(bill);
    }

    private void startPayment(CheckoutBillEntity bill) {
        Bundle bundle = new Bundle();
        // The payment route gets only the bill id and the fixed bill type "9", and its result
        // comes back through onPayResult.
        bundle.putString("billId", bill.getId());
        bundle.putString("billType", "9");
        Router.getInstance().navigateForCallback("/payModule/payViewController", bundle, (int resultCode, @Nullable Intent resultData) ->
                onPayResult(resultCode, resultData)
        );
    }

    @Override
    public void updateUI(CheckoutListDetailEntity listDetail) {

        // Kept so that submitBill can read the rent, deposit and service-charge values later.
        checkoutDetail = listDetail;

        renterNameView.setText(listDetail.getRenterName());
        renterMobileView.setText(listDetail.getRenterMobile());
        houseAddressView.setText(listDetail.getHouseAddress());

        // A negative server total is shown as 0, matching the floor in refreshAmounts.
        totalAmount = listDetail.getTotal_amount() < 0 ? 0 : listDetail.getTotal_amount();
        totalAmountView.setText(String.format(Locale.CHINA, "\u00A5%.2f", totalAmount));

        //记录是否开启VIP暂存待退
        prePayment = listDetail.getV_is_pre_payment() != 0;

        finalRefundView.setText(String.format(Locale.CHINA, "退款金额%.2f元", totalAmount));

        // The refund and deduction totals shown here are the server's figures; local sums replace
        // them only once refreshAmounts runs after an edit.
        refundAmountView.setText(String.format(Locale.CHINA, "\u00A5%.2f", listDetail.getRefund_total_amount()));
        // The rent label is set only when the refund list has rows, and only for type 1 (按日) or
        // type 2 (按月); any other type leaves the adapter's label as it was.
        if (AppUtils.isListNotEmpty(listDetail.getSublet_refund_other_fee_list())) {
            int refundType = listDetail.getSublet_refund_rent_type();
            if (1 == refundType) {
                refundAdapter.setRent("按日退还");
            } else if (2 == refundType) {
                refundAdapter.setRent("按月退还");
            }
            refundAdapter.setNewData(listDetail.getSublet_refund_other_fee_list());
        } else {
            refundAdapter.setNewData(null);
        }

        deductAmountView.setText(String.format(Locale.getDefault(), "¥%.2f", listDetail.getDeduct_total_amount()));
        if (AppUtils.isListNotEmpty(listDetail.getSublet_deduct_other_fee_list())) {
            deductAdapter.setNewData(listDetail.getSublet_deduct_other_fee_list());
        } else {
            deductAdapter.setNewData(null);
        }
    }

    @Override
    public void showRequestError(String msg) {
        SnackbarHelper.show(this, msg, Prompt.WARNING);
    }

    public void onViewClick(View view) {

        int i = view.getId();

        // Both add buttons open the dialog with no fee and position -1. saveOtherFee tells refund
        // from deduction only by the title string, so these titles must match the ones it
        // compares.
        if (i == R.id.tv_add_refund_fee) {
            //添加退款费用
            showFeeDialog("添加退款费用", null, -1);

        } else if (i == R.id.tv_add_deduct_fee) {
            //添加扣款费用
            showFeeDialog("添加扣款费用", null, -1);

        } else if (i == R.id.tv_confirm) {
            //确认生成账单
            if (!prePayment) {

                //直接调账单生成接口，事先不用询问是否线上退款
                submitBill(0);

            } else {

                //VIP暂存待退
                new AlterDialogBuilder(this)
                        .setTitle("示例平台垫付确认")
                        .setMessage("您已开启示例平台垫付，确认退款后将由示例平台先行垫付给租客，如无需垫付请选择【自己支付】")
                        .setGravity(Gravity.START)
                        .setCancelable(true)
                        .setPositiveButton("确认退款", this::onConfirmRefundClick)
                        .setNegativeButton("自己支付", this::onSelfPayClick)
                        .show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 线上退款弹窗，确认退款
     */
    private void onConfirmRefundClick(AlterDialogFragment dialog, int which) {

        //线上退款，调生成账单接口
        submitBill(1);

        // The dialog closes once submitBill has handed the request to the presenter, so it does
        // not wait for the bill result.
        dialog.dismiss();
    }

    /**
     * 线上退款弹窗，自己支付
     */
    private void onSelfPayClick(AlterDialogFragment dialog, int which) {

        //线下退款，调生成账单接口
        submitBill(0);

        dialog.dismiss();
    }

    private void saveOtherFee(AddOtherFeeDialogFragment dialog, FeeEntity feeEntity, String title, int position, String feeName, String feeAmount) {

        // An empty name or amount keeps the dialog open with a notice and changes nothing.
        if (TextUtils.isEmpty(feeName)) {
            dialog.setNotice("请输入费用名称");
            return;
        }

        if (TextUtils.isEmpty(feeAmount)) {
            dialog.setNotice("请输入费用金额");
            return;
        }

        // Makes generateCheckoutBillSuccess recompute the totals before it decides on payment.
        feeEdited = true;

        // A null fee means the add flow, and the title string decides which list receives the new
        // row.
        if (feeEntity == null) {

            //添加新费用
            FeeEntity newFee = new FeeEntity();
            newFee.setCost_name(feeName);
            newFee.setCost_amount(feeAmount);
            // User-added fees are tagged 130. Only such fees keep an editable name in
            // showFeeDialog, and only they free a slot toward the limit when deleted.
            newFee.setCost_type("130");

            if ("添加退款费用".equals(title)) {

                // At most five fees can be added to each list; a sixth save returns early, leaving
                // the dialog open and the list unchanged. The counters start at 0 and count only
                // fees added on this page, not the ones updateUI loads.
                if (refundFeeCount >= 5) {
                    return;
                }

                // New fees go to the top, so row 0 is inserted and notified before the count is
                // raised.
                refundAdapter.getData().add(0, newFee);
                refundAdapter.notifyItemInserted(0);

                refundFeeCount++;

            } else {

                if (deductFeeCount >= 5) {
                    return;
                }

                deductAdapter.getData().add(0, newFee);
                deductAdapter.notifyItemInserted(0);

                deductFeeCount++;
            }

        } else if (position >= 0) {

            //修改费用名称或金额
            feeEntity.setCost_name(feeName);
            feeEntity.setCost_amount(feeAmount);

            // An edit changes the FeeEntity in place, and that is the same object held in the
            // adapter's list, so only a change notification at its position is needed.
            if ("修改退款费用".equals(title)) {
                refundAdapter.notifyItemChanged(position);
            } else {
                deductAdapter.notifyItemChanged(position);
            }
        }

        // The dialog closes and the amounts are re-summed only after a successful add or edit; the
        // early returns above skip both.
        dialog.dismiss();

        refreshAmounts();
    }

    /**
     * 添加、修改退款或扣款的费用名称和金额
     */
    private void showFeeDialog(@NonNull String title, @Nullable FeeEntity feeEntity, int position) {

        AddOtherFeeDialogFragment addOtherFeeDialog = new AddOtherFeeDialogFragment();
        addOtherFeeDialog.show(getSupportFragmentManager());

        addOtherFeeDialog.setTitle(title);

        // For edits the form is prefilled from the fee, and the name field is enabled only for
        // user-added fees tagged 130.
        if (feeEntity != null) {
            addOtherFeeDialog.setContentOne(feeEntity.getCost_name());
            addOtherFeeDialog.setContentTwo(feeEntity.getCost_amount());
            addOtherFeeDialog.setContentOneEnabled("130".equals(feeEntity.getCost_type()));

        }

        addOtherFeeDialog.setFilters(new PunctuationFilter());

        // The listener captures the fee, title and position, so saveOtherFee knows which list and
        // row the entered values belong to.
        addOtherFeeDialog.setOnConfirmClickListener((String feeName, String feeAmount) ->
                saveOtherFee(addOtherFeeDialog, feeEntity, title, position, feeName, feeAmount)
        );
    }

    /**
     * 支付结果回调
     */
    private void onPayResult(int resultCode, Intent resultData) {

        // Only RESULT_OK is handled; any other result leaves the page open, so the user can
        // confirm again.
        if (resultCode == RESULT_OK) {
            AppUtils.showToastMessage("支付成功！");
            finish();
        }
    }

    /**
     * 点击退款费用列表子项时，编辑修改费用名称和金额，或删除费用条目
     */
    private void onRefundItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The amount view opens the edit dialog for this row; a click on any other child deletes
        // the row.
        if (view.getId() == R.id.tv_fee_amount) {
            //编辑修改退款金额
            showFeeDialog("修改退款费用", refundAdapter.getData().get(position), position);
        } else {
            //删除退款费用
            FeeEntity removedFee = refundAdapter.getData().get(position);
            // The row is read before it is removed so that its cost type can be checked
            // afterwards. Removal goes through the adapter passed to the listener, which is
            // refundAdapter.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            refreshAmounts();
            // Only user-added fees (type 130) give back a slot toward the five-fee limit, and the
            // count never drops below 0.
            if ("130".equals(removedFee.getCost_type()) && refundFeeCount > 0) {
                refundFeeCount--;
            }
        }
    }

    /**
     * 点击扣款费用列表子项时，编辑修改费用名称和金额，或删除费用条目
     */
    private void onDeductItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Same flow as the refund list, acting on deductAdapter and deductFeeCount.
        if (view.getId() == R.id.tv_fee_amount) {
            //编辑修改扣款金额
            showFeeDialog("修改扣款费用", deductAdapter.getData().get(position), position);
        } else {
            //删除扣款费用
            FeeEntity removedFee = deductAdapter.getData().get(position);
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            refreshAmounts();
            if ("130".equals(removedFee.getCost_type()) && deductFeeCount > 0) {
                deductFeeCount--;
            }
        }
    }
}
