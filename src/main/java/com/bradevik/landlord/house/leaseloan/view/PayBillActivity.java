/*
 * Lets the user pay a loan bill. It reads the bill data from the launching intent and asks the
 * presenter for payment channels. It then checks the typed amount against the bill total and sends
 * a repayment request for the chosen channel. The presenter answers through showPayChannelList and
 * doRepay; doRepay starts Alipay on a worker thread or hands a WeChat request to the WeChat SDK.
 * Alipay's result comes back as a message to PayHandler, which shows the outcome and, on success,
 * closes this screen and RepaymentActivity. initData2 needs the view fields already bound, and
 * selectedPosition, shared by the channel click handler and the pay button, decides which channel
 * is charged.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.entity.PayResult;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StringUtils2;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.componentservice.entity.WxPayEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.house.leaseloan.adapter.PayChannelAdapter;
import com.bradevik.landlord.house.leaseloan.presenter.PayBillPresenter;
import com.bradevik.landlord.house.leaseloan.presenter.impl.PayBillPresenterImpl;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPayBillView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reached through an ARouter path. The caller passes coId, land_user_id, top_id, totalMoney,
 * totalCount, demurrages, from and entrance as extras.
 */
@Route(path = "/financeModule/contractLoanPayBill")
public class PayBillActivity extends BaseActivity<PayBillPresenter> implements IPayBillView {

    public BltToolbar toolbar;
    public Button btnPay;
    public RecyclerView recyclerView;
    public EditText etBillMoney;
    public TextView tvModifyMoney;
    public ImageView ivClose;
    public TextView tvUndeterminedMoney;

    private String topId;
    private String coId;
    private String landUserId;
    /**
     * Bill total as text. It is shown as is and parsed as a double each time the typed amount is
     * checked.
     */
    private String totalMoney;
    /**
     * Taken from the "from" extra. "lease_loan" and "decoration_loan" pick the editing rules and
     * the message text; any other value leaves the field editable and the message unset.
     */
    private String loanType;
    private double demurrageAmount;//滞纳金金额
    private int totalCount;//最近应分期数，如果大于1，不能修改账单价格
    /**
     * Passed unchanged to the presenter's doRepay.
     */
    private int entrance;

    private PayHandler payHandler;

    /**
     * Id of the row at selectedPosition, read only when the pay button is pressed.
     */
    private String selectedChannelId;
    /**
     * Index into payChannels used when paying. It follows the server's default row when the list
     * arrives, and changes when another row is tapped.
     */
    private int selectedPosition;
    private PayChannelAdapter channelAdapter;
    /**
     * Starts empty and is replaced by the server's list in showPayChannelList. The click handler
     * and the pay button both index this list.
     */
    private List<PayChannelEntity> payChannels;
    /**
     * The what value for Alipay results sent from the worker thread to PayHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_PAY_ALT = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bill;
    }


    @Override
    public void initData2(Bundle savedInstanceState) {
        payChannels = new ArrayList<>();
        // Created here, so Alipay results posted from the worker thread are handled on the looper
        // of the thread running initData2.
        payHandler = new PayHandler(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, no channel list is requested and the bill fields keep their defaults,
        // but setupViews still runs.
        if (bundle != null) {
            coId = bundle.getString("coId");
            landUserId = bundle.getString("land_user_id");
            topId = bundle.getString("top_id");
            totalMoney = bundle.getString("totalMoney");
            totalCount = bundle.getInt("totalCount");
            demurrageAmount = bundle.getDouble("demurrages");
            loanType = bundle.getString("from");
            entrance = bundle.getInt("entrance");
            // For a lease loan, the amount is editable only when one installment is due; for
            // example, totalCount 2 locks it. A decoration loan always locks it and hides the edit
            // link.
            if ("lease_loan".equals(loanType)) {
                if (totalCount > 1) {
                    etBillMoney.setEnabled(false);
                }
            } else if ("decoration_loan".equals(loanType)) {
                tvModifyMoney.setVisibility(View.GONE);
                etBillMoney.setEnabled(false);
            }
            presenter.getPayChannelList(coId, landUserId, "0");
        }
        setupViews();
    }

    @Override
    public PayBillPresenter createPresenter() {
        return new PayBillPresenterImpl(this, this);
    }

    private void setupViews() {
        // The full total is prefilled before the watcher is added below, so this first text does
        // not run the amount check.
        etBillMoney.setText(totalMoney);
        if ("lease_loan".equals(loanType)) {
            tvUndeterminedMoney.setText(String.format("%s", "本期账单共待还" + totalMoney + "元"));
        } else if ("decoration_loan".equals(loanType)) {
            // The late fee is shown only when it is positive, formatted to two decimals.
            if (demurrageAmount > 0) {
                tvUndeterminedMoney.setText(String.format("%s", "本期账单共待还" + totalMoney + "元（其中包含滞纳金" + StringUtils2.formatFixedDecimals(String.valueOf(demurrageAmount), 2) + "元）"));
            } else {
                tvUndeterminedMoney.setText(String.format("%s", "本期账单共待还" + totalMoney + "元"));
            }

        }

        etBillMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" that is 6-1-2 = 3, so the
                    // text is cut to "12.34" and the cursor is moved to its end. setText here runs
                    // this watcher again with the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etBillMoney.setText(s);
                        etBillMoney.setSelection(s.length());
                    }
                }

                // a leading "." becomes "0."
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etBillMoney.setText(s);
                    etBillMoney.setSelection(2);
                }

                // a leading zero may only be followed by "."
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etBillMoney.setText(s.subSequence(0, 1));
                        etBillMoney.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of s, so it sees any rewrite done in
                // onTextChanged, such as "." turned into "0.".
                String money = etBillMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    ivClose.setVisibility(View.VISIBLE);
                    // An amount above the total, such as 150 against 100, shows the error text in
                    // the error color and disables the pay button. Any amount up to the total
                    // restores the plain message without the late-fee part and enables the button.
                    if (Double.parseDouble(money) > Double.parseDouble(getTotalMoney(PayBillActivity.this))) {
                        tvUndeterminedMoney.setTextColor(ContextCompat.getColor(PayBillActivity.this, R.color.prompt_error));
                        tvUndeterminedMoney.setText("已超出本次账单共计待还" + getTotalMoney(PayBillActivity.this) + "元，请重新输入");
                        btnPay.setEnabled(false);
                        btnPay.setBackgroundResource(R.drawable.bg_button_not_next);
                    } else {
                        tvUndeterminedMoney.setTextColor(ContextCompat.getColor(PayBillActivity.this, R.color.c_9696A0));
                        tvUndeterminedMoney.setText("本期账单共待还" + getTotalMoney(PayBillActivity.this) + "元");
                        btnPay.setEnabled(true);
                        btnPay.setBackgroundResource(R.drawable.bg_button_borrow_money);
                    }
                } else {
                    // Empty input only hides the clear icon. The pay button keeps its previous
                    // state, and onViewClicked rejects the empty amount.
                    ivClose.setVisibility(View.GONE);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        channelAdapter = new PayChannelAdapter(R.layout.item_pay_channel, payChannels);
        recyclerView.setAdapter(channelAdapter);
        // The "1" flag moves from the current default row to the tapped row, for example from row
        // 0 to row 2. After the refresh, the flags and selectedPosition point at the same row,
        // here 2. Tapping the current default row only refreshes the list.
        channelAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            //当前默认的位置
            int currentPosition = channelAdapter.getDefaultPosition();
            //点击位置和当前的默认位置不同，将当前的默认位置数据设置为非默认，刷新当前点击项
            if (currentPosition != i) {
                payChannels.get(i).setIs_default("1");
                payChannels.get(currentPosition).setIs_default("0");
            }
            channelAdapter.setNewData(payChannels);
            channelAdapter.notifyDataSetChanged();
            selectedPosition = i;

        });

    }

    /**
     * Static accessors used by the watcher and the Alipay worker to read this instance's fields.
     */
    public static String getTotalMoney(PayBillActivity activity){
        return activity.totalMoney;
    }

    public static PayHandler getPayHandler(PayBillActivity activity) {
        return activity.payHandler;
    }

    /**
     * Handles messages on the looper it was created on. Only MSG_PAY_RESULT messages are acted on.
     */
    public static class PayHandler extends Handler {
        public WeakReference<PayBillActivity> activityRef;
        public Activity activity;

        public PayHandler(PayBillActivity activity) {
            activityRef = new WeakReference<>(activity);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                // obj is the map returned by payV2, wrapped in PayResult to read its status
                // fields.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    SnackbarHelper.show(activity, "支付成功", Prompt.SUCCESS);
                    // On success, both this screen and RepaymentActivity are closed. On cancel or
                    // failure, the user stays here and can try again.
                    ActivityUtils.finishActivity(PayBillActivity.class);
                    ActivityUtils.finishActivity(RepaymentActivity.class);

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    SnackbarHelper.show(activity, "用户取消支付", Prompt.WARNING);
                } else {
                    SnackbarHelper.show(activity, "失败", Prompt.ERROR);
                }
            }

        }
    }



    /**
     * payV2 waits for the Alipay flow to finish, so it runs on a new thread. Its result map is
     * then sent to PayHandler to update the UI.
     */
    private void startAlipay(Activity activity, String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                // The handler comes from this activity's field, not from the activity argument.
                PayBillActivity.getPayHandler(PayBillActivity.this).sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public void startWxPay(Activity activity, WxPayEntity entity) {
        // With a null activity or entity, only a warning is shown and no request is sent.
        if (activity == null || entity == null) {
            SnackbarHelper.show(activity, "暂时无法使用微信支付，稍后再试", Prompt.WARNING);
            return;
        }
        // Every PayReq field is copied from the server's entity, and the app is registered with
        // the same app id before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, entity.getAppid(), true);
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getMch_id();
        request.prepayId = entity.getPrepay_id();
        request.nonceStr = entity.getNonce_str();
        request.timeStamp = entity.getTime_stamp();
        request.packageValue = entity.getPackageValue();
        request.sign = entity.getSign();
        // 将该app注册到微信
        api.registerApp(entity.getAppid());
        api.sendReq(request);
    }


    public void onViewClicked(View view) {

        int id = view.getId();
        // Rejects empty text and the exact text "0", then charges the channel at selectedPosition.
        // While the list is empty, for example before the channels arrive, the bounds check makes
        // the button do nothing.
        if (id == R.id.btn_Pay) {
            String money = etBillMoney.getText().toString();
            if (TextUtils.isEmpty(money)) {
                SnackbarHelper.show(this, "请输入还款金额", Prompt.WARNING);
                return;
            } else if ("0".equals(money)) {
                SnackbarHelper.show(this, "请输入大于0的金额", Prompt.WARNING);
                return;
            }
            if (selectedPosition < payChannels.size() && selectedPosition >= 0) {
                selectedChannelId = payChannels.get(selectedPosition).getId();
                presenter.doRepay(coId, landUserId, topId, selectedChannelId, money, entrance);
            }

        } else if (id == R.id.iv_close) {
            // Clearing the text runs the watcher, which hides this icon.
            etBillMoney.setText("");

        } else if (id == R.id.tv_modify_money) {
            // Changing the amount needs a single due installment. Otherwise, focus moves to the
            // amount field with the cursor at its end.
            if (totalCount > 1) {
                SnackbarHelper.show(this, "单笔订单还款，才可修改金额部分还款", Prompt.WARNING);
            } else {
                etBillMoney.requestFocus();
                etBillMoney.setSelection(etBillMoney.getText().length());
            }
        }
    }


    @Override
    public void showPayChannelList(List<PayChannelEntity> channelEntities) {
        // The list reference is replaced, so row clicks and onViewClicked index the server's list.
        // selectedPosition is set to the default row, or 0 when none is marked.
        payChannels = channelEntities;
        channelAdapter.setNewData(channelEntities);
        channelAdapter.notifyDataSetChanged();
        selectedPosition = channelAdapter.getDefaultPosition();
    }


    @Override
    public void showRequestError(String requestError) {
        // The base handling runs first, then the message is shown as an error prompt.
        super.showRequestError(requestError);
        SnackbarHelper.show(this, requestError, Prompt.ERROR);
    }

    @Override
    public void doRepay(PayEntity entity) {

        // pay_channel "5" means sign holds the Alipay order string, and "6" means sign is JSON
        // parsed into WxPayEntity. Any other value starts no payment.
        if ("5".equals(entity.getPay_channel())) {
            startAlipay(this, entity.getSign());
        } else if ("6".equals(entity.getPay_channel())){
            WxPayEntity wxPayEntity = GsonUtil.getGson().fromJson(entity.getSign(), WxPayEntity.class);
            //存储微信appId
            if (wxPayEntity != null) {
                // The WeChat app id is stored under "wx_appId" before the request is sent. A null
                // parse result skips the store, and startWxPay then shows its warning.
                AppPreferences.putString("wx_appId", wxPayEntity.getAppid());
            }
            startWxPay(this, wxPayEntity);
        }

    }
}
