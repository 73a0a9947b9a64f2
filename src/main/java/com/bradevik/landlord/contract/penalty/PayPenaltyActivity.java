/*
 * Shows the penalty owed on a contract with a list of payment channels, lets the user pick a
 * channel and starts an Alipay or WeChat payment. initData2 builds the channel list, the result
 * handler and the adapter before initData sends the detail request with the headId taken from the
 * extras. showPenalty swaps in the returned channels, amount and head id, and a channel tap moves
 * the default flag and selectedIndex. payNow sends the selected channel to the presenter, and
 * doRepay launches the payment by channel code. The Alipay result returns through ResultHandler.
 */
package com.bradevik.landlord.contract.penalty;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.entity.PayResult;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.componentservice.entity.WxPayEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.contract.penalty.presenter.PayPenaltyPresenter;
import com.bradevik.landlord.contract.penalty.presenter.PayPenaltyPresenterImpl;
import com.bradevik.landlord.entity.PayPenaltyEntity;
import com.bradevik.landlord.house.leaseloan.adapter.PayChannelAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayPenaltyActivity extends BaseActivity<PayPenaltyPresenter> implements IPayPenaltyView{

    /**
     * 支付宝支付结果码
     */
    private static final int PAY_RESULT_WHAT = 1;

    /**
     * toolbar
     */
    public BltToolbar toolbar;

    /**
     * 违约金
     */
    public TextView penaltyText;

    /**
     * 支付渠道
     */
    public RecyclerView recyclerView;

    /**
     * 立即支付按钮
     */
    public Button payButton;

    /**
     * Starts as the "headId" extra and is replaced by the penalty's head_id when that is
     * non-empty; both presenter calls send it.
     */
    private String headId;
    private String amount;
    private String landUserId;
    private String channelId;

    private PayPenaltyEntity penalty;
    /**
     * Begins as an empty list handed to the adapter. showPenalty replaces it with the penalty's
     * channel list, and onChannelClick edits the items in place.
     */
    private List<PayChannelEntity> channels;
    private PayChannelAdapter channelAdapter;
    private ResultHandler handler;
    /**
     * Index into channels used by payNow; it starts at 0 and changes only when a channel is
     * tapped.
     */
    private int selectedIndex;

    /**
     * Order matters: channels and handler must exist before the adapter is built on channels, and
     * the detail request comes last so that its answer finds the adapter ready.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        channels = new ArrayList<>();
        handler = new ResultHandler(this);
        initChannelList();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_penalty;
    }

    @Override
    public PayPenaltyPresenter createPresenter() {
        return new PayPenaltyPresenterImpl(this);
    }

    /**
     * 初始化渠道列表
     */
    private void initChannelList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        channelAdapter = new PayChannelAdapter(R.layout.item_pay_channel, channels);
        recyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnItemChildClickListener((adapter, view, position) -> onChannelClick(adapter, view, position));
    }

    /**
     * Moves the is_default flag to the tapped row. selectedIndex first takes the adapter's current
     * default position. For example, with the default at 0, a tap on row 2 sets item 2 to "1",
     * item 0 to "0" and selectedIndex to 2. Tapping the row that is already the default changes no
     * flags.
     */
    private void onChannelClick(BaseQuickAdapter adapter, View view, int position) {
        if ((selectedIndex = channelAdapter.getDefaultPosition()) != position){
            channels.get(position).setIs_default("1");
            channels.get(selectedIndex).setIs_default("0");
        }
        channelAdapter.setNewData(channels);
        channelAdapter.notifyDataSetChanged();
        selectedIndex = position;
    }

    /**
     * Runs PayTask.payV2 on a new thread and posts the result map, tagged with PAY_RESULT_WHAT, to
     * the ResultHandler created in initData2, so handleMessage runs on that handler's thread.
     */
    private void payByAlipay(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                getHandler(PayPenaltyActivity.this).sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Without extras no request is sent, so the channel list stays empty and payNow does nothing.
     */
    private void initData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            headId = bundle.getString("headId");
            // The user id is sent as land_user_id in both the detail request and the later pay
            // request.
            landUserId = AppPreferences.getBltUserId();
            presenter.httpLandPayDetail(headId, landUserId, "0");
        }
    }

    public static ResultHandler getHandler(PayPenaltyActivity activity){
        return activity.handler;
    }

    /**
     * 点击立即支付
     */
    public void payNow(){
        // The bounds check makes a tap a silent no-op when it comes before the channels arrive or
        // when the list is empty.
        if (selectedIndex < channels.size() && selectedIndex >= 0){
            channelId = channels.get(selectedIndex).getId();
            presenter.landPay(headId, AppPreferences.getCoId(), landUserId, channelId);
        }
    }

    /**
     * 微信支付
     */
    public void payByWechat(Activity activity, WxPayEntity wxPayEntity){
        // Builds a PayReq from the server's fields and registers the app id before sending it. A
        // null activity or entity shows a warning instead.
        if (activity != null && wxPayEntity != null){
            IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayEntity.getAppid(), true);
            PayReq req = new PayReq();
            req.appId = wxPayEntity.getAppid();
            req.partnerId = wxPayEntity.getMch_id();
            req.prepayId = wxPayEntity.getPrepay_id();
            req.nonceStr = wxPayEntity.getNonce_str();
            req.timeStamp = wxPayEntity.getTime_stamp();
            req.packageValue = wxPayEntity.getPackageValue();
            req.sign = wxPayEntity.getSign();
            api.registerApp(wxPayEntity.getAppid());
            api.sendReq(req);
        }else {
            SnackbarHelper.show(activity, "暂时无法使用微信支付，稍后再试", Prompt.WARNING);
        }
    }

    @Override
    public void doRepay(PayEntity payEntity) {
        // The pay channel code picks the route: "5" treats sign as the Alipay order string, and
        // "6" treats it as JSON for a WxPayEntity. Any other code starts nothing.
        if ("5".equals(payEntity.getPay_channel())){
            payByAlipay(this, payEntity.getSign());
        }else if ("6".equals(payEntity.getPay_channel())){
            // Gson returns null for a null sign, which leads payByWechat to its warning; malformed
            // JSON throws instead.
            WxPayEntity wxPayEntity = GsonUtil.getGson().fromJson(payEntity.getSign(), WxPayEntity.class);
            if (wxPayEntity != null){
                AppPreferences.putString("wx_appId", wxPayEntity.getAppid());
            }
            payByWechat(this, wxPayEntity);
        }
    }

    @Override
    public void showPenalty(PayPenaltyEntity payPenaltyEntity) {
        // Replacing channels here makes onChannelClick and payNow index the returned list rather
        // than the initial empty one.
        this.penalty = payPenaltyEntity;
        channels = penalty.getPay_channel_list();
        channelAdapter.setNewData(channels);
        channelAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(penalty.getAmount())){
            amount = penalty.getAmount();
            penaltyText.setText("¥" + amount);
        }
        if (!TextUtils.isEmpty(penalty.getHead_id())){
            headId = penalty.getHead_id();
        }
    }

    /**
     * Turns the Alipay result posted by payByAlipay into a message on screen; only messages tagged
     * with PAY_RESULT_WHAT are handled.
     */
    public static class ResultHandler extends Handler{

        public WeakReference<PayPenaltyActivity> activityRef;

        public Activity activity;

        public ResultHandler(PayPenaltyActivity activity){
            this.activityRef = new WeakReference<>(activity);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT){
                Map<String,String> resultMap = (Map<String,String>) msg.obj;
                // The map from payV2 is wrapped in PayResult to read its resultStatus. Besides
                // "9000", the status "6001" shows a cancel notice, and any other value, null
                // included, shows a generic failure.
                PayResult payResult = new PayResult(resultMap);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    SnackbarHelper.show(activity, "支付成功", Prompt.SUCCESS);
                    // On success, both this screen and ContractDetailActivity are finished.
                    ActivityUtils.finishActivity(PayPenaltyActivity.class);
                    ActivityUtils.finishActivity(ContractDetailActivity.class);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    SnackbarHelper.show(activity, "用户取消支付", Prompt.WARNING);
                } else {
                    SnackbarHelper.show(activity, "失败", Prompt.WARNING);
                }
            }
        }
    }

}
