/*
 * Lets the user enter an amount up to a limit passed in the launch extras, pick a repayment option
 * from a bottom sheet, and submit both to the presenter. initData2 runs initData first, which
 * reads the extras, fills monthDataList with the options for the requested month and preselects
 * the first; it then runs showRepaymentTypeDialog, which builds the sheet over that same list and
 * attaches the amount watcher. The chosen option lives in the month and isInstalment fields, which
 * both the preselect and onMonthItemSelected write and the Next click reads. After the presenter
 * answers, OrderSureActivity is opened for a result, and an OK result from it is handed back to
 * this screen's own caller.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvalio.baseui.toast.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.AmountFormatter;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.entity.CreditEntity;
import com.bradevik.landlord.entity.MonthDataEntity;
import com.bradevik.landlord.house.leaseloan.adapter.MouthDataAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.BorrowMoneyPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.BorrowMoneyPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IBorrowMoneyView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/financeModule/contractLoanBorrowMoney")
public class BorrowMoneyActivity extends BaseActivity<BorrowMoneyPresenter> implements IBorrowMoneyView, View.OnClickListener {
    /**
     * Public so BorrowMoneyActivity_ViewBinding can assign them from the layout; its unbind sets
     * them back to null.
     */
    public BltToolbar toolbar;
    public TextView tvCanBorrowMoney;
    public EditText etInputMoney;
    public RelativeLayout rlMonths;
    public Button btnNext;
    public TextView tvType;
    public TextView tvLeaseMortgageInfo;
    public TextView tvLabelBorrowMoney;
    public TextView tvLabelType;

    /**
     * Shared request code: showBorrowMoneyInfo starts OrderSureActivity with it and
     * onActivityResult matches on it; that method's parameter shadows this field, hence the
     * class-qualified name there.
     */
    private static int requestCode = 1;

    private MouthDataAdapter mouthDataAdapter;
    /**
     * Holds only the options whose month equals the requested repay_month; the same list object is
     * handed to the sheet's adapter and its check flags decide which row is marked.
     */
    private List<MonthDataEntity> monthDataList;

    /**
     * Limit from the launch extras, kept as text; when it is empty or absent the upper-bound check
     * on Next is skipped.
     */
    private String loanAmount;
    /**
     * Ids come from the extras; month and isInstalment track the chosen option; inputMoney keeps
     * the last submitted amount so showBorrowMoneyInfo can forward it.
     */
    private String landUserId, coId, month, isInstalment, inputMoney;
    /**
     * Created once in showRepaymentTypeDialog and null before that, which is why each use is
     * null-checked.
     */
    private BottomSheetDialog repaymentTypeDialog;

    /**
     * Builds the repayment sheet and also attaches the amount watcher to etInputMoney;
     * monthDataList must already exist, and a second call would add a second watcher.
     */
    @SuppressLint("SetTextI18n")
    private void showRepaymentTypeDialog() {

        repaymentTypeDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_repayment_type, null);
        repaymentTypeDialog.setContentView(dialogView);
        // 底部弹窗容器背景设为透明
        View bottomSheet = repaymentTypeDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        RecyclerView mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_Mouth_Data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mouthDataAdapter = new MouthDataAdapter(R.layout.item_mouth_data, monthDataList);
        mRecyclerView.setAdapter(mouthDataAdapter);
        // Row taps go to onMonthItemSelected, which updates the screen state and closes the sheet.
        mouthDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMonthItemSelected(adapter, view, position);

        });

        TextView tvCancel = dialogView.findViewById(R.id.tv_Cancel);
        // Cancel reuses the activity's onClick, whose only case closes the sheet.
        tvCancel.setOnClickListener(this);

        etInputMoney.addTextChangedListener(new TextWatcher() {

            // Rewrites the field in place; each setText fires this watcher again on the new text,
            // so every rule must leave already-valid text unchanged for the cycle to stop.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // s 输入的字符串；最多保留两位小数，去掉多余的前导 0
                if (s.toString().contains(".")) {
                    // Counts digits after the point: for "12.345", 6 - 1 - 2 = 3 is over 2, so the
                    // text is cut to indexOf + 3 = 5 characters, "12.34", and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etInputMoney.setText(s);
                        etInputMoney.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only a lone ".", which
                // becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etInputMoney.setText(s);
                    etInputMoney.setSelection(2);
                }
                // A leading 0 not followed by a point collapses to just "0": typing "05" leaves
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etInputMoney.setText(s.subSequence(0, 1));
                        etInputMoney.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Only switches Next between its empty and filled styles; this does not disable the
            // button, and the real checks run when it is clicked.
            @Override
            public void afterTextChanged(Editable s) {
                String inputMoney = s.toString();
                float loan_Amount = 0;
                if (!TextUtils.isEmpty(loanAmount)) {
                    loan_Amount = Float.valueOf(loanAmount);
                }
                if (TextUtils.isEmpty(inputMoney)) {
                    btnNext.setBackgroundResource(R.drawable.bg_button_not_next);
                    btnNext.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bdbdce));

                } else {
                    btnNext.setBackgroundResource(R.drawable.bg_button_borrow_money);
                    btnNext.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

                }
            }
        });
    }

    /**
     * Makes the tapped option the only checked one, copies its month, instalment flag and content
     * into the screen, closes the sheet and shows its label as name(str).
     */
    private void onMonthItemSelected(BaseQuickAdapter adapter, View view, int position) {

        MonthDataEntity item = monthDataList.get(position);

        isInstalment = monthDataList.get(position).getIs_instalment();

        month = item.getMonth();

        tvLeaseMortgageInfo.setText(item.getContent());

        int checkedPosition = mouthDataAdapter.getCheckedPosition();
        // The old flag is cleared only when the adapter reports an index inside the list, so an
        // out-of-range position is ignored.
        if (checkedPosition < monthDataList.size() && checkedPosition >= 0) {
            monthDataList.get(checkedPosition).setCheck(false);
        }
        monthDataList.get(position).setCheck(true);
        // Passing the same list back and notifying redraws every row, so the mark moves from the
        // old row to the new one.
        mouthDataAdapter.setNewData(monthDataList);
        mouthDataAdapter.notifyDataSetChanged();
        if (repaymentTypeDialog != null) {
            repaymentTypeDialog.dismiss();
        }
        tvType.setText(String.format("%s(%s)", monthDataList.get(position).getName(), monthDataList.get(position).getStr()));
    }

    /**
     * Reads the launch extras; whenever extras exist, creditEntity must be among them, because
     * getMouthData is called on it unconditionally. With no extras the list stays empty and month
     * and isInstalment stay null.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {

        monthDataList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt yields 0 when the key is absent; the value is then matched as text against
            // each option's month.
            int repay_month = bundle.getInt("repay_month");
            coId = bundle.getString("coId");
            landUserId = bundle.getString("land_user_id");
            loanAmount = bundle.getString("loan_amount");
            CreditEntity mCreditEntity;
            mCreditEntity = (CreditEntity) bundle.getSerializable("creditEntity");
            List<CreditEntity.MouthData> mouthData = mCreditEntity.getMouthData();

            if (!TextUtils.isEmpty(loanAmount)) {
                tvCanBorrowMoney.setText(Html.fromHtml("（可预收额度" +
                        "<font color=" + '\'' + "#fa5741" + '\'' + ">" + AmountFormatter.format(loanAmount) + "</font>" + "元）"));
            }


            // With no options the method stops here, leaving the list empty and nothing
            // preselected.
            if (!AppUtils.isCollectionNotEmpty(mouthData)) {
                return;
            }
            // Keeps every option whose month equals repay_month, unchecked and in original order:
            // with repay_month 12, only entries whose getMonth() is "12" are copied.
            for (int i = 0; i < mouthData.size(); i++) {
                if (String.valueOf(repay_month).equals(mouthData.get(i).getMonth())) {
                    CreditEntity.MouthData data = mouthData.get(i);
                    MonthDataEntity monthDataEntity = new MonthDataEntity(data.getName(), data.getMonth(),
                            data.getRate(), data.getSelect(), data.getIs_instalment(), data.getTag(), false);
                    monthDataEntity.setStr(data.getStr());
                    monthDataEntity.setContent(data.getContent());
                    monthDataList.add(monthDataEntity);
                }
            }
            // Preselects the first kept option so Next has a month and instalment flag even if the
            // sheet is never opened; the flag is set directly because the adapter is created
            // afterwards.
            if (AppUtils.isListNotEmpty(monthDataList)) {
                MonthDataEntity monthDataEntity = monthDataList.get(0);
                tvType.setText(String.format("%s(%s)", monthDataEntity.getName(), monthDataEntity.getStr()));

                month = monthDataEntity.getMonth();
                isInstalment = monthDataEntity.getIs_instalment();
                MonthDataEntity item = monthDataList.get(0);
                tvLeaseMortgageInfo.setText(item.getContent());
                monthDataEntity.setCheck(true);

            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_money;
    }

    @Override
    public BorrowMoneyPresenter createPresenter() {
        return new BorrowMoneyPresenterImpl(this, this);
    }

    @Override
    public void initData2(Bundle bundle) {
        initData();
        showRepaymentTypeDialog();

    }

    /**
     * Only an OK result for this screen's request code counts: it shows a success toast, returns
     * OK to this activity's caller and closes; any other result leaves the user here to try again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BorrowMoneyActivity.requestCode && resultCode == Activity.RESULT_OK) {
            ToastUtils.showSuccess("操作成功！");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Handles only the sheet's Cancel; the tracking call after the switch runs for every click
     * that reaches here.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Cancel:
                if (null != repaymentTypeDialog) {
                    repaymentTypeDialog.dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Target of the click bindings for rlMonths and btnNext.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_Months:
                if (repaymentTypeDialog != null) {
                    repaymentTypeDialog.show();
                }
                break;
            // Checks run in order and stop at the first failure: empty, exactly "0", not a decimal
            // per StringUtils2.isDecimal, then above the limit; the zero and format cases also
            // clear the field.
            case R.id.btn_Next:
                inputMoney = etInputMoney.getText().toString().trim();

                if (TextUtils.isEmpty(inputMoney)) {
                    SnackbarHelper.show(this, "请输入预收金额", Prompt.WARNING);
                } else if ("0".equals(inputMoney)) {
                    SnackbarHelper.show(this, "请输入大于0的金额", Prompt.WARNING);
                    etInputMoney.setText("");
                } else if (!StringUtils2.isDecimal(inputMoney)) {
                    SnackbarHelper.show(this, "请输入正确金额格式", Prompt.WARNING);
                    etInputMoney.setText("");
                } else if (!TextUtils.isEmpty(loanAmount) && Double.valueOf(inputMoney) > Double.valueOf(loanAmount)) {
                    SnackbarHelper.show(this, "输入金额大于预收额度，请重新输入", Prompt.WARNING);
                } else {
                    presenter.getBorrowMoneyInfo(month, isInstalment, landUserId, inputMoney, coId, "1");
                }
                break;
        }
    }

    /**
     * Forwards the response together with inputMoney, month and coId as they stand when this runs,
     * with type 2; the shared request code ties OrderSureActivity's result back to
     * onActivityResult.
     */
    @Override
    public void showBorrowMoneyInfo(BorrowMoneyEntity borrowMoneyEntity) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("borrowMoneyEntity", borrowMoneyEntity);
        bundle.putString("money", inputMoney);
        bundle.putString("month", month);
        bundle.putString("coId", coId);
        bundle.putString("pushId", "");
        bundle.putInt("type", 2);
        Intent intent = new Intent(this, OrderSureActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);

    }

    /**
     * Keeps the base error handling and adds an error snackbar with the message.
     */
    @Override
    public void showRequestError(String errMsg) {
        super.showRequestError(errMsg);
        SnackbarHelper.show(this, errMsg, Prompt.ERROR);

    }
}
