/*
 * Confirms a loan order from a BorrowMoneyEntity and other values passed as intent extras, showing
 * the amount, the repayment plan and the receiving account. The type extra picks between two
 * flows, and the instalment flag together with the month count picks between one final repayment
 * date and a plan list. Confirming posts a request to create a protocol, opens the returned URL in
 * a web page through Router, and finishes with RESULT_OK if that page returns OK. Cancelling
 * either asks the presenter to push the order back or simply finishes. Presenter success callbacks
 * show a non-cancelable loading dialog, then after three seconds close this screen and
 * BorrowMoneyActivity.
 */
package com.bradevik.landlord.house.leaseloan.view;

import app.callback.LoadingObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.application.entity.BestProtocolInfo;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.dialog.PaymentLoadingDialogFragment;
import com.bradevik.landlord.entity.AgreementSignStatus;
import com.bradevik.landlord.entity.BorrowMoneyEntity;
import com.bradevik.landlord.house.leaseloan.adapter.OrderSureAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.OrderSurePresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.OrderSurePresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IOrderSureView;

import java.util.Map;

@Route(path = "/financeModule/contractLoanOrderConfirm")
public class OrderSureActivity extends BaseActivity<OrderSurePresenter> implements IOrderSureView {
    public BltToolbar toolbar;
    public TextView amountText;
    public TextView lastRepayDateText;
    public TextView realAmountText;
    public RecyclerView repaymentList;
    public TextView poundageTipText;
    public TextView accountNameText;
    public TextView remitBankText;
    public TextView bankAccountText;
    public TextView feeText;
    public Button cancelButton;
    public Button sureButton;
    public LinearLayout bottomLayout;
    public TextView tipText;
    private String pushId;
    private String coId;
    private String money;
    private String month;
    private String instalmentFlag;
    private OrderSureAdapter repaymentAdapter;
    private int loanType;
    private BorrowMoneyEntity borrowMoney;
    private View agreementLayout;
    private TextView agreementText;
    private CheckBox agreeCheckBox;
    private PaymentLoadingDialogFragment loadingDialog;
    /**
     * A single shared timer, 3000 ms long, ticking every 10 ms; only onFinish does work, and
     * starting it again restarts the countdown.
     */
    private CountDownTimer jumpTimer = new CountDownTimer(3 * 1000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (loadingDialog != null) {
                // Dismiss failures are swallowed so the prompt and both finish calls still run.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    //ignore
                }
            }
            SnackbarHelper.showPrompt(OrderSureActivity.this, "借据生成成功", Prompt.WARNING);
            // Closes both this screen and BorrowMoneyActivity, ending the loan flow.
            ActivityUtils.finishActivity(OrderSureActivity.class);
            ActivityUtils.finishActivity(BorrowMoneyActivity.class);
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void initData2(Bundle savedInstanceState) {
        // These views are looked up directly by id and have their own click handling, separate
        // from the public view fields.
        agreementLayout = findViewById(R.id.ll_agreement);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_select);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        agreementText.setOnClickListener(this::onAgreementClick);
        Intent intent = getIntent();
        Bundle data = intent.getExtras();
        // Without extras nothing is filled in and borrowMoney stays null; with extras, the code
        // below reads borrowMoney in every branch, so it must be present.
        if (data != null) {
            borrowMoney = (BorrowMoneyEntity) data.getSerializable("borrowMoneyEntity");
            coId = data.getString("coId");
            money = data.getString("money");
            month = data.getString("month");
            pushId = data.getString("pushId");
            loanType = data.getInt("type");
            // Type 1 shows the agreement checkbox only when credit_protocol is "0" and takes the
            // amount from the entity; type 2 hides it and uses the money extra; for any other type
            // the amount text is left unset.
            if (loanType == 1) {
                if ("0".equals(borrowMoney.getCredit_protocol())) {
                    agreementLayout.setVisibility(View.VISIBLE);
                } else {
                    agreementLayout.setVisibility(View.GONE);
                }
                // ORs the underline flag into the existing paint flags so the other flags are
                // kept.
                agreementText.getPaint().setFlags(agreementText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                amountText.setText("¥" + StringUtils2.formatGroupedNumber(borrowMoney.getCreditSum()));
            } else if (loanType == 2) {
                agreementLayout.setVisibility(View.GONE);
                amountText.setText("¥" + StringUtils2.formatGroupedNumber(money));
            }
            // The real amount text is only overwritten when the entity has a non-empty value.
            if (!TextUtils.isEmpty(borrowMoney.getRealAmount())) {
                realAmountText.setText("¥" + StringUtils2.formatGroupedNumber(borrowMoney.getRealAmount()));
            }

            instalmentFlag = borrowMoney.getIs_instalment();

            // Flag "0" with month "1" shows a single latest-settle date taken from the first
            // repayDateArr entry, so that list must not be empty; flag "0" with other months, and
            // flag "1", show the plan list; any other flag leaves both views as they are.
            if ("0".equals(instalmentFlag)) {
                if ("1".equals(month)) {
                    repaymentList.setVisibility(View.GONE);
                    lastRepayDateText.setVisibility(View.VISIBLE);
                    lastRepayDateText.setText("最晚结清日期：" + borrowMoney.getRepayDateArr().get(0).getRepayDate());
                    poundageTipText.setText("*预收需按月支付借款总额1%的服务费");
                } else {
                    repaymentList.setVisibility(View.VISIBLE);
                    lastRepayDateText.setVisibility(View.GONE);
                    repaymentList.setLayoutManager(new LinearLayoutManager(this));
                    repaymentList.setHasFixedSize(true);
                    repaymentAdapter = new OrderSureAdapter(R.layout.item_repayment_plan, borrowMoney.getRepayDateArr(), instalmentFlag);
                    repaymentList.setAdapter(repaymentAdapter);
                    poundageTipText.setText("*每期固定抵扣" + "¥" + StringUtils2.formatGroupedNumber(borrowMoney.getMonthRepay()) + ","
                            + "每期均包含该期手续费¥" + StringUtils2.formatGroupedNumber(borrowMoney.getMonthPoundage()));
                }
            } else if ("1".equals(instalmentFlag)) {
                repaymentList.setVisibility(View.VISIBLE);
                lastRepayDateText.setVisibility(View.GONE);
                repaymentList.setLayoutManager(new LinearLayoutManager(this));
                repaymentList.setHasFixedSize(true);
                poundageTipText.setText("*每期还款金额中包括分期服务费为¥" + StringUtils2.formatGroupedNumber(borrowMoney.getMonthPoundage()));
                repaymentAdapter = new OrderSureAdapter(R.layout.item_repayment_plan, borrowMoney.getRepayDateArr(), instalmentFlag);
                repaymentList.setAdapter(repaymentAdapter);
            }
            // Assumes getAccountInfo is non-null, since its three fields are read without a check.
            accountNameText.setText(borrowMoney.getAccountInfo().getAccount_name());
            remitBankText.setText(borrowMoney.getAccountInfo().getRemit_bank());
            bankAccountText.setText(borrowMoney.getAccountInfo().getBank_account());
        }
    }

    private void checkSignStatus(String protocolNo) {
        new BltRequest
                .RequestStarter(this)
                .post("Agreement/checkSignStatus")
                .addParam("protocol_type", 21)
                .addParam("protocol_no", protocolNo)
                .build()
                .execute(new LoadingObserver<AgreementSignStatus>(this) {
                    @Override
                    public void onResultOk(AgreementSignStatus agreementSignStatus) {
                        if (agreementSignStatus.getSignState() == 1) {
                            OrderSureActivity.this.setResult(Activity.RESULT_OK);
                            OrderSureActivity.this.finish();
                        } else { //未签约
                            OrderSureActivity.this.showMessageDialog("提示", "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中...");
                        }
                    }
                });

    }

    /**
     * Opens the entity's agreement URL in the common web view.
     */
    private void onAgreementClick(View view) {
        CommonWebViewActivity.startActivity(OrderSureActivity.this, borrowMoney.getUrl());
    }

    /**
     * Dispatches on view id, and the final else handles only the cancel button.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_Cancel) {
            if (id == R.id.btn_Sure) {
                // The agreement must be ticked only in the type 1 flow and only when its layout is
                // visible, so type 2 and hidden agreements skip this check.
                if (loanType == 1 && agreementLayout.getVisibility() == View.VISIBLE && !agreeCheckBox.isChecked()) {
                    SnackbarHelper.showPrompt(OrderSureActivity.this, "请先阅读并同意协议", Prompt.WARNING);
                    return;
                }
                // Type 1 sends push_id and is_submit=1; type 2 sends month, credit_sum and
                // is_instalment; for example, type 2 with month "3", money "10000" and flag "1"
                // gives an extParam JSON object holding those three strings.
                Map<String, Object> params = new ArrayMap<>();
                if (loanType == 1) {
                    params.put("push_id", pushId);
                    params.put("is_submit", 1);
                } else if (loanType == 2) {
                    params.put("month", month);
                    params.put("credit_sum", money);
                    params.put("is_instalment", instalmentFlag);
                }
                new BltRequest
                        .RequestStarter(OrderSureActivity.this)
                        .post("Agreement/createBestProtocol")
                        .addParam("protocol_type", 21)
                        .addParam("extParam", GsonUtil.getGson().toJson(params))
                        .build()
                        .execute(new LoadingObserver<BestProtocolInfo>(OrderSureActivity.this) {
                            @Override
                            public void onResultOk(BestProtocolInfo bestProtocolInfo) {
                                // Does nothing if the server returned no protocol or the
                                // observer's activity is already gone.
                                if (bestProtocolInfo == null || getActivity() == null) {
                                    return;
                                }
                                Bundle data = new Bundle();
                                data.putString("url", bestProtocolInfo.getWeb_url());
                                data.putString("title", "预收租保理合同附件");
                                // Opens the signing page and delivers its result code to
                                // handleResult instead of going through onActivityResult.
                                Router.getInstance().navigateForCallback("/common/web", data, this::handleResult);
                            }

                            private void handleResult(int resultCode, Intent data) {
                                // OK passes RESULT_OK back to this screen's caller and closes it;
                                // any other code leaves the screen open and shows a message
                                // dialog.
                                if (resultCode == Activity.RESULT_OK) {
                                    OrderSureActivity.this.setResult(Activity.RESULT_OK);
                                    OrderSureActivity.this.finish();
                                } else {
                                    OrderSureActivity.this.showMessageDialog("提示", "如已显示签署成功，状态未改变，请耐心等待，合同正在生成中...");
                                }
                            }
                        });
            } else if (id == R.id.tv_agreement) {
                CommonWebViewActivity.startActivity(OrderSureActivity.this, borrowMoney.getUrl());
            }
        } else {
            // Type 1 asks the presenter to push the order back with the stored user and company
            // ids, and finishing waits for the pushBack callback; type 2 closes immediately.
            if (loanType == 1) {
                presenter.httpPushBack(AppPreferences.getBltUserId(), AppPreferences.getCoId(), pushId);
            } else if (loanType == 2) {
                finish();
            }
        }
    }

    @Override
    public void orderConfirmSuccess() {
        // The dialog is created once and reused; being non-cancelable, it stays up until the timer
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new PaymentLoadingDialogFragment();
            loadingDialog.setCancelable(false);
        }
        try {
            // show can throw if the activity state is already saved, so the error is swallowed and
            // the timer still starts.
            loadingDialog.show(getFragmentManager(), "dialog_payment_loading");
        } catch (Exception e) {
            //ignore
        }
        // Closing the screens is left to jumpTimer.onFinish three seconds later.
        jumpTimer.start();

    }

    @Override
    public void pushBack() {
        // Called after a successful push-back; shows a success prompt and closes the screen.
        SnackbarHelper.showPrompt(this, "本次推送将不再显示", Prompt.SUCCESS);
        finish();
    }

    @Override
    public void pushSign() {
        // Same dialog-then-timer sequence as orderConfirmSuccess, sharing its dialog and timer.
        if (loadingDialog == null) {
            loadingDialog = new PaymentLoadingDialogFragment();
            loadingDialog.setCancelable(false);
        }
        try {
            loadingDialog.show(getFragmentManager(), "dialog_payment_loading");
        } catch (Exception e) {
            //ignore
        }
        jumpTimer.start();
    }

    @Override
    public void showRequestError(String errorMsg) {
        // Runs the base error handling, then also shows the message as an error snackbar.
        super.showRequestError(errorMsg);
        SnackbarHelper.showPrompt(this, errorMsg, Prompt.ERROR);
    }

    @Override
    public OrderSurePresenter createPresenter() {
        return new OrderSurePresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sure;
    }
}
