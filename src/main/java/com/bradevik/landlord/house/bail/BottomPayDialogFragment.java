/*
 * A bottom-sheet dialog that pays one bail bill. onCreateDialog builds the sheet, and initDialog
 * sets its height to 75% of the screen, binds the views and starts two requests: one for the
 * bill's amount and detail rows, one for the list of payment channels. Tapping a channel row moves
 * the checked flag and selectedIndex, and the pay button sends the bill id and chosen channel id
 * to the prepay endpoint. The response then starts either an Alipay payment on a worker thread,
 * with the result posted to PayResultHandler on the main thread, or a WeChat request through its
 * SDK. setBail must run before the dialog is created, since both the detail load and the pay
 * button read bail.
 */
package com.bradevik.landlord.house.bail;

import app.callback.LoadingObserver;
import event.PayResultEvent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.entity.PayResult;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.componentservice.entity.WxPayEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BailEntity;
import com.bradevik.landlord.entity.BailPayInfoEntity;
import com.bradevik.landlord.house.leaseloan.adapter.PayChannelAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class BottomPayDialogFragment extends DialogFragment {

    /**
     * Also used as the fragment tag passed to show().
     */
    private static final String TAG = "BailPayDialog";

    public TextView tvAmount;
    public LinearLayout llContainer;
    public RecyclerView rvPayChannel;

    private Unbinder unbinder;
    /**
     * Passed to setEntrance on the prepay request.
     */
    private int requestCode = 0;

    private PayChannelAdapter payChannelAdapter;
    private List<PayChannelEntity> payChannels;
    /**
     * Index into payChannels. It is set from the adapter's default row after the channels load and
     * again on each row tap.
     */
    private int selectedIndex = 0; // 当前选中的渠道

    /**
     * Receives clicks on the close and pay views through the generated ButterKnife binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_pay:
                // Pay does nothing when the channel list is null or empty or the index is past its
                // end: with 3 channels, index 3 returns here.
                if (!AppUtils.isCollectionNotEmpty(payChannels)
                        || selectedIndex >= payChannels.size()) return;
                // A negative index, or no bail set, skips the request without any prompt.
                if (selectedIndex >= 0) {
                    String chosePayId = payChannels.get(selectedIndex).getId();
                    if (this.bail != null) {
                        prepay(bail.getBillId(), chosePayId, requestCode);
                    }
                }
                break;
        }
    }

    private BailEntity bail;

    /**
     * A null argument keeps the previous bail. A non-null argument must be a BailEntity, or the
     * cast throws ClassCastException.
     */
    public void setBail(Object data) {
        if (data != null)
            this.bail = (BailEntity) data;
    }

    public void show(FragmentManager manager) {
        // Any exception from showing, such as an IllegalStateException after the host saved its
        // state, is swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, TAG);
        } catch (Exception ignored) {
        }
    }

    private PayResultHandler handler;

    /**
     * Posts head_id (the bill id) and pay_method (the channel id). The branch below follows
     * pay_channel from the response, not the local selection. A null result or any other channel
     * value does nothing.
     */
    private void prepay(String billId, String payChannelId, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("head_id", billId);
        params.put("pay_method", payChannelId);

        new BltRequest
                .RequestStarter(getContext())
                .post("Pay/prepay")
                .params(params)
                .setEntrance(requestCode)
                .build().execute(new LoadingObserver<PayEntity>(((Activity) getContext())) {
            @Override
            public void onResultOk(PayEntity result) {
                if (result != null) {
                    if ("5".equals(result.getPay_channel())) {
                        //支付宝支付
                        runAlipayPay(((Activity) BottomPayDialogFragment.this.getContext()), result.getSign());
                    } else if ("6".equals(result.getPay_channel())) {   // 微信
                        // For WeChat, the sign field holds JSON that Gson maps to WxPayEntity. Its
                        // app id is stored under "wx_appId" before the request is sent.
                        WxPayEntity wxpayEntity = GsonUtil.getGson()
                                .fromJson(result.getSign(), WxPayEntity.class);
                        if (wxpayEntity != null) {
                            AppPreferences.putString("wx_appId", wxpayEntity.getAppid());
                        }

                        // A null entity reaches payWithWeChat, which shows a warning prompt
                        // instead.
                        payWithWeChat(((Activity) BottomPayDialogFragment.this.getContext()), wxpayEntity);

                    }
                }
            }
        });
    }

    /**
     * 拉取支付通道
     */
    private void loadPayChannels() {
        // A null or empty result leaves the previous list and adapter as they were.
        new BltRequest
                .RequestStarter(this)
                .post("Credit/getPayChannelList")
                .build()
                .execute(new LoadingObserver<List<PayChannelEntity>>(((Activity) getContext())) {
                    @Override
                    public void onResultOk(List<PayChannelEntity> result) {
                        if (AppUtils.isCollectionNotEmpty(result)) {
                            // payChannels and the adapter hold the same list object, so the
                            // is_default writes in onChannelSelected are what the adapter redraws.
                            payChannels = result;
                            payChannelAdapter.setNewData(result);
                            // Pay uses the row the server marks as default, as shown checked.
                            selectedIndex = payChannelAdapter.getDefaultPosition();
                        }
                    }
                });
    }

    /**
     * 保证金支付数据拉取
     */
    private void loadBailPayInfo() {
        // Without a bail or with an empty bill id, the amount and detail rows stay unfilled.
        if (bail == null || TextUtils.isEmpty(bail.getBillId())) return;
        new BltRequest
                .RequestStarter(this)
                .post("Deposit/waitPayInfo")
                .param("bill_id", bail.getBillId())
                .build()
                .execute(new LoadingObserver<BailPayInfoEntity>(((Activity) getContext())) {
                    @Override
                    public void onResultOk(BailPayInfoEntity result) {
                        if (result == null) return;
                        tvAmount.setText(result.getAmount());
                        if (AppUtils.isCollectionNotEmpty(result.getBill_info())) {
                            // Each bill_info entry inflates one title/content row. Rows are
                            // appended to llContainer, which is never cleared here.
                            for (BailPayInfoEntity.ContentEntity content : result.getBill_info()) {
                                View view = View.inflate(BottomPayDialogFragment.this.getContext(), R.layout.item_bail_detail, null);
                                TextView tvPayWayTitle = view.findViewById(R.id.tv_pay_way_title);
                                TextView tvPayWay = view.findViewById(R.id.tv_pay_way);
                                tvPayWayTitle.setText(content.getTitle());
                                tvPayWay.setText(content.getContent());
                                llContainer.addView(view);
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the Material sheet frame by design_bottom_sheet, turns off swipe-to-hide and makes
     * the frame transparent.
     */
    private void setupBottomSheet(@NonNull Dialog dialog){
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);

        // Example: a 2000 px tall screen gives 1500 px, used both as the peek height and as the
        // coordinator height.
        int dialogHeight = (int) (Objects.requireNonNull(getContext()).getResources().getDisplayMetrics().heightPixels * 0.75F); // 设置对话框高度为屏幕的75%
        bottomSheetBehavior.setPeekHeight(dialogHeight);

        // The coordinator's existing layout params are changed in place, and the sheet is pinned
        // to the bottom.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.coordinator).getLayoutParams();
        layoutParams.height = dialogHeight;
        layoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * The order matters: setContentView must come before setupBottomSheet and the ButterKnife
     * bind, which look views up in the dialog. The adapter must exist before the loads, whose
     * callbacks use it.
     */
    private void initDialog(@NonNull BottomSheetDialog dialog) {
        dialog.setContentView(R.layout.dialog_pay_bail);

        setupBottomSheet(dialog);

        this.unbinder = ButterKnife.bind(this, dialog);
        rvPayChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPayChannel.setHasFixedSize(true);
        payChannelAdapter = new PayChannelAdapter(R.layout.item_pay_channel);
        rvPayChannel.setAdapter(payChannelAdapter);
        payChannelAdapter.setOnItemChildClickListener(this::onChannelSelected);
        // The host context is cast to MyBailActivity, so the dialog only works in that activity.
        // The Handler is created here on the main thread, which makes it deliver messages there.
        handler = new PayResultHandler(((MyBailActivity) getContext()));
        loadBailPayInfo();  // 保证金支付信息
        loadPayChannels();}

    /**
     * 支付渠道选择
     */
    private void onChannelSelected(BaseQuickAdapter disposable, View view, int position) {
        selectedIndex = payChannelAdapter.getDefaultPosition();
        if (selectedIndex != position) {
            payChannels.get(position).setIs_default("1");
            payChannels.get(selectedIndex).setIs_default("0");
        }
        payChannelAdapter.notifyDataSetChanged();
        selectedIndex = position;
    }

    /**
     * 支付宝
     */
    private static final int MSG_PAY_RESULT = 1;

    /**
     * payV2 blocks, so it runs on a new thread. Its result map travels in a MSG_PAY_RESULT Message
     * to handler, which handles it on the main thread.
     */
    private void runAlipayPay(Activity act, String payInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to a context.
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        initDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners set up in initDialog.
        this.unbinder.unbind();
    }


    /**
     * Turns the Alipay result map into a prompt on the activity. Status "9000" also posts
     * PayResultEvent("1") on the default EventBus, and "6001" shows the cancel text.
     */
    public static class PayResultHandler extends Handler {
        public WeakReference<MyBailActivity> activityRef;
        /**
         * Prompts in handleMessage use this field. activityRef is not read there.
         */
        public Activity activity;

        public PayResultHandler(MyBailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    // The status comes from the map that runAlipayPay placed in msg.obj.
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayResultEvent("1"));
                        SnackbarHelper.showPrompt(activity, "支付成功", Prompt.SUCCESS);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        SnackbarHelper.showPrompt(activity, "用户取消支付", Prompt.WARNING);
                    } else {
                        SnackbarHelper.showPrompt(activity, "失败", Prompt.WARNING);
                    }
                    break;
            }
        }
    }

    /**
     * 微信支付
     */
    public void payWithWeChat(Activity context, WxPayEntity wxpayEntity) {
        // Copies the entity's fields into a PayReq, registers the app id with the SDK and then
        // sends the request. A null activity or entity shows the warning prompt instead.
        if (context != null && wxpayEntity != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxpayEntity.getAppid(), true);
            PayReq req = new PayReq();
            req.appId = wxpayEntity.getAppid();
            req.partnerId = wxpayEntity.getMch_id();
            req.prepayId = wxpayEntity.getPrepay_id();
            req.nonceStr = wxpayEntity.getNonce_str();
            req.timeStamp = wxpayEntity.getTime_stamp();
            req.packageValue = wxpayEntity.getPackageValue();
            req.sign = wxpayEntity.getSign();
            api.registerApp(wxpayEntity.getAppid());
            api.sendReq(req);
        } else {
            SnackbarHelper.showPrompt(context, "暂时无法使用微信支付，稍后再试", Prompt.WARNING);
        }
    }
}
