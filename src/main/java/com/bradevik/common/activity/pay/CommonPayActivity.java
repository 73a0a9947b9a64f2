/*
 * Shows a bill's payee, reason, amount and itemized detail next to a list of pay channels, and
 * pays the bill through the channel the user picks. Two requests, one for the detail and one for
 * the channels, run at the same time. Each sets its own loaded flag, and the data page and bottom
 * bar appear only once both have succeeded. The retry callback reloads only the request that did
 * not succeed. The confirm click routes by the chosen channel's process mode to offline payment,
 * rent deduction, or a prepay request whose returned process mode opens an H5 page, a payment SDK,
 * the WeChat app or a mini program. Success comes back through an SDK callback, a WeChat pay event
 * matched against the stored pay id, or a status query run in onResume after returning from H5 or
 * a mini program.
 */
package com.bradevik.common.activity.pay;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.PayUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.recyclerview.NonScrollLinearLayoutManager;
import com.bradevik.common.R;
import com.bradevik.common.activity.web.CommonWebViewActivity;
import com.bradevik.common.entity.CommonPayInfoResp;
import com.bradevik.common.entity.PayChannelResp;
import com.bradevik.common.entity.PayStatusResp;
import com.bradevik.componentservice.entity.PrepayResultResp;
import com.bradevik.componentservice.util.WeChatShareHelper;

import event.PayResultEvent;
import event.WechatPayEvent;

import response.BltResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 账单支付页面
 */
@Route(path = "/payModule/payViewController")
public class CommonPayActivity extends BltBaseActivity {
    public BltToolbar toolbar;
    public TextView tvPayTo;
    public TextView tvPayReason;
    public RecyclerView rvBillDetail;
    public RecyclerView rvPayChannels;
    public BltTextView bltTvConfirm;
    public EditText etAmount;
    public FrameLayout flBottomContainer;
    public View nsvContainer;
    public View llBillDetail;
    public View tvModifyMoney;
    @Arg("billId")
    public String billId;
    @Arg("billType")
    public String billType;

    /**
     * 是否可输入
     */
    @Arg("editable")
    public boolean editable = false;
    @Arg("title")
    public String title;

    /**
     * Only the exact string "1" opens PaySuccessActivity before finishing, and any other value,
     * null included, just finishes. The SDK, WeChat, rent-deduct and offline success paths read
     * it, while queryPayStatus and the 30005825 branch do not.
     */
    @Arg("is_show_success_page")
    public String isShowPaySuccessPage;
    private CommonPayAdapter billDetailAdapter;
    private PayChannelAdapter payChannelAdapter;
    private View footerView;
    /**
     * Each flag is reset to false when its request starts and set to true only on success.
     * isPageReady needs both flags, and the retry callback reads them to choose what to reload.
     */
    private boolean detailLoaded = false;
    private boolean channelLoaded = false;
    /**
     * 账单总金额
     */
    private String billAmount;
    /**
     * 是否需要在返回页面后查询支付状态
     */
    private boolean statusRefreshPending = false;

    /**
     * 微信支付ID
     */
    private String pendingPayId;

    /**
     * 被隐藏的支付渠道
     */
    private List<PayChannelResp.PayChannelListItemResp> hiddenPayChannels;

    /**
     * 启动当前Activity
     *
     * @param context
     * @param billId
     * @param billType
     */
    public static void start(Context context, String billId, String billType) {
        // Only bill id and type are passed, so editable stays false, title stays unset and no
        // success page is shown unless another caller supplies those extras.
        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pay);
        // Must run before any view field is touched. It fills the public view fields and wires the
        // confirm button and the modify-money link to onViewClicked.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            toolbar.setCustomTitle(title);
        }
        // When editable is false, the field only displays the bill amount, the modify link is
        // hidden, validateAmount always passes and prepay sends a null amount.
        etAmount.setEnabled(editable);
        tvModifyMoney.setVisibility(editable ? View.VISIBLE : View.GONE);

        rvBillDetail.setLayoutManager(new NonScrollLinearLayoutManager(this));
        rvPayChannels.setLayoutManager(new NonScrollLinearLayoutManager(this));

        billDetailAdapter = new CommonPayAdapter();
        billDetailAdapter.bindToRecyclerView(rvBillDetail);
        payChannelAdapter = new PayChannelAdapter();
        payChannelAdapter.bindToRecyclerView(rvPayChannels);
        // Passing false inflates the footer with the list's layout params but leaves it
        // unattached, so this one view can be added and removed as a footer across reloads.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_common_pay_dialog_pay_channel, rvPayChannels, false);
        footerView.setOnClickListener(this::showAllChannels);

        // 绑定加载状态，重试时重新加载未成功的数据
        mLoadingStatusComponent.bind(nsvContainer, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // If exactly one request had succeeded, only the other is reloaded. In every other
                // case both are reloaded.
                if (channelLoaded && !detailLoaded) {
                    loadPayDetail();
                } else if (detailLoaded && !channelLoaded) {
                    loadPayChannels();
                } else {
                    loadPayDetail();
                    loadPayChannels();
                }
                return Unit.INSTANCE;
            }
        });
        // Completion order does not matter, because whichever request finishes second is the one
        // that sees isPageReady true and reveals the page.
        loadPayChannels();
        loadPayDetail();
        // Needed for onWechatPaySuccess to receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // H5支付及微信小程序支付，需要返回APP后查询支付状态
        if (statusRefreshPending) {
            queryPayStatus();
            statusRefreshPending = false;
        }
    }

    /**
     * 查询支付状态：当第三方平台支付完返回应用后主动查询
     */
    private void queryPayStatus() {
        new BltRequest.RequestStarter(this)
                .post("Baletupay/getBillStatus")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .build()
                .execute(new LoadingObserver<PayStatusResp>(this, "校验支付状态中...") {
                    @Override
                    public void onResultOk(PayStatusResp data) {
                        // Status 1 means paid. Any other status leaves the page open, and this
                        // method shows nothing.
                        if (data.getStatus() == 1) {
                            EventBus.getDefault().post(new PayResultEvent("1"));
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取支付渠道
     */
    private void loadPayChannels() {
        // Reset first so that a retry cannot treat stale success as ready while this request is
        // still in flight.
        channelLoaded = false;
        new BltRequest.RequestStarter(this)
                .post("Baletupay/getPayChannelList")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .build()
                .execute(new LoadingHttpObserver<PayChannelResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(PayChannelResp data) {
                        channelLoaded = true;
                        if (isPageReady()) {
                            mLoadingStatusComponent.showDataPage();
                            flBottomContainer.setVisibility(View.VISIBLE);
                        }
                        // A null list counts as size 0, so nothing is selected and the else branch
                        // runs.
                        int size = data.getList() != null ? data.getList().size() : 0;
                        int showNo = data.getShowNo();
                        // Example with 5 channels and showNo 3: items 0 to 2 are shown with the
                        // expand footer, and items 3 and 4 are kept hidden. A showNo of 0, or of 5
                        // or more, shows every channel. A default channel is searched for only
                        // among the shown items, so a default in the hidden part is not
                        // preselected.
                        if (showNo > 0 && showNo < size) {
                            // 如果支付渠道数据大于展示的数量，隐藏剩余支付渠道并添加展开按钮
                            List<PayChannelResp.PayChannelListItemResp> shownList = new ArrayList<>(data.getList().subList(0, showNo));
                            for (int i = 0; i < shownList.size(); i++) {
                                if (shownList.get(i).getIsDefault() == 1) {
                                    // 选中默认
                                    payChannelAdapter.setSelectedPosition(i);
                                    break;
                                }
                            }
                            payChannelAdapter.setNewData(shownList);
                            // Clearing footers first keeps a retried load from stacking a second
                            // footer.
                            payChannelAdapter.removeAllFooterView();
                            payChannelAdapter.addFooterView(footerView);
                            // Appended to the list by showAllChannels when the footer is tapped.
                            hiddenPayChannels = new ArrayList<>(data.getList().subList(showNo, size));
                        } else {
                            // 否则展示全部支付渠道，不存在隐藏的支付方式
                            for (int i = 0; i < size; i++) {
                                if (data.getList().get(i).getIsDefault() == 1) {
                                    // 选中默认
                                    payChannelAdapter.setSelectedPosition(i);
                                    break;
                                }
                            }
                            payChannelAdapter.setNewData(data.getList());
                            payChannelAdapter.removeAllFooterView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Keeps the flag false, so the retry callback reloads the channels.
                        channelLoaded = false;
                    }
                });
    }

    /**
     * 获取账单详细
     */
    private void loadPayDetail() {
        // Reset first for the same reason as in loadPayChannels.
        detailLoaded = false;
        new BltRequest.RequestStarter(this)
                .post("Baletupay/getPayDetail")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .build()
                .execute(new LoadingHttpObserver<CommonPayInfoResp>(mLoadingStatusComponent) {
                    @Override
                    public void onResultOk(CommonPayInfoResp data) {
                        detailLoaded = true;
                        if (isPageReady()) {
                            mLoadingStatusComponent.showDataPage();
                            flBottomContainer.setVisibility(View.VISIBLE);
                        }
                        tvPayTo.setText(data.getReciverDesc());
                        tvPayReason.setText(data.getPayDetailContent());
                        // The same amount string is also kept in billAmount, which validateAmount
                        // uses as the upper limit for an edited amount.
                        setAmountInputText(data.getAmount());
                        // With no bill detail the adapter is given null. The section is hidden
                        // below in that case.
                        billDetailAdapter.setNewData(data.getBillDetail() != null ? data.getBillDetail().getDetailList() : null);
                        billAmount = data.getAmount();
                        if (data.getBillDetail() != null && AppUtils.isNotEmpty(data.getBillDetail().getDetailList())) {
                            // 有详细列表，显示
                            llBillDetail.setVisibility(View.VISIBLE);
                        } else {
                            llBillDetail.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Keeps the flag false, so the retry callback reloads the detail.
                        detailLoaded = false;
                    }

                    @Override
                    public void onResultNotOk(BltResponse<CommonPayInfoResp> res) {
                        super.onResultNotOk(res);
                    }
                });
    }

    /**
     * 获取预支付信息
     *
     * @param channelItemResp 支付渠道
     */
    private void prepay(PayChannelResp.PayChannelListItemResp channelItemResp) {
        // pay_method is the channel id and process_mode is the channel's own mode. The amount is
        // the typed text only when editable, and otherwise null. prepay_api_start_time is the
        // current time in milliseconds when the request is built.
        new BltRequest.RequestStarter(this)
                .post("Baletupay/prepay")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .addParam("pay_method", channelItemResp.getId())
                .addLongParam("prepay_api_start_time", System.currentTimeMillis())
                .addParam("process_mode", channelItemResp.getProcessMode())
                .addParam("amount", editable ? getAmountInput() : null)
                .build()
                .execute(new LoadingObserver<PrepayResultResp>(this) {
                    @Override
                    public void onResultOk(PrepayResultResp data) {
                        // Branches on the process mode returned by the server, not the one sent.
                        // Modes that are not listed do nothing, which leaves the page as it was.
                        switch (data.getProcessMode()) {
                            case "11":
                            case "13":
                            case "16":
                                // 拉起H5支付
                                CommonWebViewActivity.startActivity(CommonPayActivity.this, "支付", data.getSign());
                                // Set after opening the web page, so the onResume that runs on
                                // return triggers queryPayStatus.
                                statusRefreshPending = true;
                                break;
                            case "3":
                                // 调起支付SDK
                                PayUtils.getInstance().payAsync(CommonPayActivity.this, data.getSign(), code -> this.onPayResult(code));
                                break;
                            case "4":
                                // 拉起微信app支付
                                pendingPayId = WeChatShareHelper.sendPayRequest(CommonPayActivity.this, data.getSign());
                                break;
                            case "12":
                            case "14":
                                // 小程序支付
                                launchMiniProgram(data.getSign(), channelItemResp.getId());
                                statusRefreshPending = true;
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onResultNotOk(BltResponse<PrepayResultResp> res) {
                        // This one server code finishes the page as paid without posting
                        // PayResultEvent or opening the success page. Every other failure code
                        // gets the default handling.
                        if (res.getCode() == 30005825) {
                            // 视为支付完成
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            super.onResultNotOk(res);
                        }
                    }

                    /**
                     * 处理支付结果，1 为支付成功
                     * @param code
                     */
                    private void onPayResult(int code) {
                        // Any code other than 1 is ignored, and the page stays open for another
                        // try.
                        if (code == 1) {
                            EventBus.getDefault().post(new PayResultEvent("1"));
                            if ("1".equals(isShowPaySuccessPage)) {
                                Intent intent = new Intent(CommonPayActivity.this, PaySuccessActivity.class);
                                startActivity(intent);
                            }
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                });
    }

    /**
     * 租金直付
     */
    private void payByRentDeduct() {
        // Needs no amount check and posts no PayResultEvent. Success is simply a non-error
        // response.
        new BltRequest.RequestStarter(this)
                .get("/Baletupay/payByRentDeduct")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        if ("1".equals(isShowPaySuccessPage)) {
                            Intent intent = new Intent(CommonPayActivity.this, PaySuccessActivity.class);
                            startActivity(intent);
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 收银台线下支付
     */
    private void payByLine() {
        // Same success handling as payByRentDeduct, through a different endpoint and with POST.
        new BltRequest.RequestStarter(this)
                .post("Contractcheckoutnew/doLinePay")
                .addParam("bill_id", billId)
                .addParam("bill_type", billType)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        if ("1".equals(isShowPaySuccessPage)) {
                            Intent intent = new Intent(CommonPayActivity.this, PaySuccessActivity.class);
                            startActivity(intent);
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 拉起小程序支付
     *
     * @param sign   签名
     * @param payWay 支付方式id
     */
    private void launchMiniProgram(String sign, String payWay) {
        try {
            // The sign is a JSON string carrying userName and path. A malformed sign or a missing
            // key is printed and nothing launches, yet the caller still sets statusRefreshPending,
            // so the next resume runs a status query.
            JSONObject jsonObject = new JSONObject(sign);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = jsonObject.getString("userName");
            req.path = jsonObject.getString("path");
            // Channel id "18" always uses the release mini program. Other ids let
            // WeChatShareHelper decide the type.
            if (TextUtils.equals(payWay, String.valueOf(18))) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            } else {
                req.miniprogramType = WeChatShareHelper.getMiniProgramType(this);
            }
            WeChatShareHelper.launchMiniProgram(this, req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否页面数据都加载完毕
     *
     * @return true 是，false 否
     */
    private boolean isPageReady() {
        return detailLoaded && channelLoaded;
    }

    /**
     * 展示全部支付渠道
     */
    @SensorsDataInstrumented
    private void showAllChannels(View v) {
        // The footer is not re-added, so expansion holds until the next channel load replaces the
        // list.
        payChannelAdapter.removeFooterView(footerView);
        if (AppUtils.isNotEmpty(hiddenPayChannels)) {
            payChannelAdapter.addData(hiddenPayChannels);
        }
        // Reports the click to analytics. It runs after the list update.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 填充支付金额输入框
     */
    private void setAmountInputText(String amount) {
        etAmount.setText(amount);
    }

    /**
     * 获取用户输入的支付金额
     *
     * @return 总金额
     */
    private String getAmountInput() {
        return etAmount.getText().toString();
    }

    /**
     * 校验输入的账单金额
     *
     * @return true 校验不通过，false 校验通过
     */
    private boolean validateAmount() {
        // Returns true when the amount is invalid, and the caller stops on true. With a bill of
        // 100.00: "" gives the empty message, "0" gives the must-be-greater-than-0 message, "150"
        // gives the too-large message, "abc" throws and is caught as a wrong amount, and "60"
        // passes.
        if (editable) {
            try {
                String inputStr = getAmountInput();
                if (inputStr.length() <= 0) {
                    AppUtils.showToastMessage("支付金额不能为空");
                    return true;
                } else {
                    BigDecimal amount = new BigDecimal(inputStr);
                    // compareTo ignores scale, so "0.00" counts as zero and is rejected.
                    if (amount.compareTo(new BigDecimal(0)) > 0) {
                        // 输入金额大于0
                        BigDecimal totalAmount = new BigDecimal(billAmount);
                        if (amount.compareTo(totalAmount) > 0) {
                            AppUtils.showToastMessage("支付金额需小于或等于" + totalAmount);
                            return true;
                        }
                    } else {
                        AppUtils.showToastMessage("支付金额必须大于0");
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToastMessage("您输入的金额有误");
                return true;
            }
        }
        return false;
    }

    /**
     * 微信支付成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaySuccess(WechatPayEvent event) {
        // Events with another pay id, or arriving when nothing is pending, are ignored. The id is
        // cleared before finishing, so a repeated event cannot act twice.
        if (!TextUtils.isEmpty(pendingPayId) && TextUtils.equals(pendingPayId, event.getPayId())) {
            pendingPayId = null;
            if ("1".equals(isShowPaySuccessPage)) {
                Intent intent = new Intent(this, PaySuccessActivity.class);
                startActivity(intent);
            }
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    /**
     * Reached through the click listeners set up in CommonPayActivity_ViewBinding for the confirm
     * button and the modify-money link.
     */
    public void onViewClicked(View view) {
        if (view == bltTvConfirm) {
            PayChannelResp.PayChannelListItemResp selectItem = payChannelAdapter.getSelectedItem();
            // A channel must have both an id and a process mode, because prepay sends both to the
            // server.
            if (selectItem == null || TextUtils.isEmpty(selectItem.getId()) || TextUtils.isEmpty(selectItem.getProcessMode())) {
                AppUtils.showToastMessage("请选择支付渠道");
                return;
            }
            // Offline ("999") and rent-deduct ("998") channels skip amount validation and prepay,
            // and are charged for the bill as it stands.
            if (TextUtils.equals("999", selectItem.getProcessMode())) {
                // 线下支付
                payByLine();
            } else if (TextUtils.equals("998", selectItem.getProcessMode())) {
                // 租金直付
                payByRentDeduct();
            } else {
                if (validateAmount()) {
                    return;
                }
                prepay(selectItem);
            }

        } else if (view == tvModifyMoney) {
            etAmount.requestFocus();
            // Places the cursor after the current text before the keyboard is toggled.
            etAmount.setSelection(etAmount.getText().length());
            AppUtils.toggleSoftInput(etAmount.getContext());
        }
    }
}
