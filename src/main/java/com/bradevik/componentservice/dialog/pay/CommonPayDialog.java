/*
 * Presents a non-cancelable bottom sheet that lists payment channels from a CommonPayDialogData
 * and, on confirm, posts a prepay request for the selected channel. The response is routed by the
 * channel's pay method: "5" starts the PayUtils SDK flow, whose callback reports success, and "6"
 * starts a WeChat request whose order id is kept. In the WeChat case success arrives later as a
 * WechatPayEvent on EventBus, matched against that id. The dialog registers on EventBus when its
 * view is created and leaves in onDestroyView unless a WeChat order is pending, in which case it
 * leaves only after the matching event. Views are bound through ButterKnife, arguments through
 * Parceler.
 */
package com.bradevik.componentservice.dialog.pay;

import app.callback.LoadingObserver;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzh.compiler.parceler.annotation.Arg;
import com.lzh.compiler.parceler.Parceler;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.PayUtils;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.entity.PrepayResp;
import com.bradevik.componentservice.util.WeChatShareHelper;

import event.WechatPayEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用支付弹窗
 */
public class CommonPayDialog extends BaseDialogFragment {

    /**
     * Injected from the "data" argument in onViewCreated and saved with onSaveInstanceState.
     */
    @Arg("data")
    public CommonPayDialogData mData;

    /**
     * These public view fields are assigned by CommonPayDialog_ViewBinding during ButterKnife.bind
     * and set back to null on unbind.
     */
    public TextView titleView;

    public TextView tipsView;

    public TextView feeNameView;

    public TextView amountView;

    public RecyclerView payChannelsView;

    public BltTextView cancelView;

    public BltTextView confirmView;

    private PaySuccessListener paySuccessListener;

    private PayChannelAdapter payChannelAdapter;

    /**
     * 微信支付的订单id
     */
    private String payOrderId;


    /**
     * Static helpers let the anonymous LoadingObserver reach this dialog's private members through
     * an explicit instance.
     */
    private static void launchPay(CommonPayDialog dialog, PrepayResp resp) {
        dialog.startSdkPay(resp);
    }

    /**
     * Returns the id it stores, which is what the WeChat branch keeps for matching later pay
     * events.
     */
    private static String setPayOrderId(CommonPayDialog dialog, String id) {
        dialog.payOrderId = id;
        return id;
    }


    /**
     * Silently does nothing when no data was injected.
     */
    private void submitPrepay() {
        if (mData == null) {
            return;
        }

        // 获取支付方式
        int selectedPosition = payChannelAdapter.getSelectedPosition();
        // The adapter reports -1 until the user taps a row, so a prepay request needs an explicit
        // selection.
        if (selectedPosition < 0) {
            AppUtils.showToastMessage("请选择支付渠道");
            return;
        }

        final CommonPayDialogData.PayChannelEntity channel = payChannelAdapter.getItem(selectedPosition);

        new BltRequest
                .RequestStarter(this)
                .post("Pay/prepay")
                .putString("head_id", mData.getHeadId())
                .putString("pay_method", Objects.requireNonNull(channel).getPayMethod())
                .build()
                .execute(new LoadingObserver<PrepayResp>(getActivity()) {
                    @Override
                    public void onResultOk(PrepayResp resp) {
                        // The channel captured at submit time decides the route, even if the
                        // selection changes while the request is in flight.
                        if (TextUtils.equals("5", channel.getPayMethod())) {
                            launchPay(CommonPayDialog.this, resp);

                        }
                        else if (TextUtils.equals("6", channel.getPayMethod())) {
                            // 微信支付
                            setPayOrderId(CommonPayDialog.this, WeChatShareHelper.sendPayRequest(getActivity(), resp.getSign()));
                        }
                        else {
                            AppUtils.showToastMessage(String.format("暂不支持的支付渠道：%s", channel.getName()));
                        }

                        // The sheet closes after every successful prepay response, including the
                        // unsupported-channel case; only a pending WeChat order keeps it listening
                        // after it is gone.
                        CommonPayDialog.this.dismiss();
                    }
                });

    }


    /**
     * Only a result of 1 notifies the listener; any other value is ignored with no feedback.
     */
    private void onPayResult(int result) {
        if (result == 1) {
            if (paySuccessListener != null) {
                paySuccessListener.onPaySuccess();

            }

        }
    }


    /**
     * Rejects null up front so the dialog never starts with an empty "data" argument.
     */
    public static CommonPayDialog newInstance(CommonPayDialogData dialogData) {
        if (dialogData == null) {
            throw new IllegalArgumentException("CommonPayDialogData 不能为空");
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dialogData);
        CommonPayDialog dialog = new CommonPayDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * 唤起原生sdk支付
     *
     * @param resp PrepayResp 预支付接口返回的数据
     */
    private void startSdkPay(PrepayResp resp) {
        // The SDK result comes back through onPayResult, so the success listener must already be
        // set before confirming.
        PayUtils.getInstance().payAsync(getActivity(), resp.getSign(), this::onPayResult);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity when the dialog is
        // created.
        return new BottomSheetDialog(Objects.requireNonNull(getActivity()));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common_pay, container, false);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @Arg fields into the saved state.
        Parceler.toBundle(this, outState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Values are injected from the original arguments, not from savedInstanceState.
        Parceler.injectToTarget(this, getArguments());
        // Must be balanced by one unregister: either in onDestroyView or, for a pending WeChat
        // order, in onWechatPaySuccess.
        EventBus.getDefault().register(this);
        // Back press and outside taps no longer close the sheet; it closes only through the cancel
        // button, a prepay response, or missing data.
        setCancelable(false);

        // The list never scrolls itself, so its rows are laid out in the sheet rather than inside
        // a scrolling area.
        payChannelsView.setLayoutManager(new LinearLayoutManager(view.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        payChannelAdapter = new PayChannelAdapter();
        payChannelAdapter.bindToRecyclerView(payChannelsView);

        // 初始化渲染
        if (mData != null) {
            titleView.setText(mData.getTitle());
            tipsView.setText(mData.getTips());
            tipsView.setVisibility(TextUtils.isEmpty(mData.getTips()) ? View.GONE : View.VISIBLE);
            feeNameView.setText(mData.getFeeName());
            feeNameView.setVisibility(TextUtils.isEmpty(mData.getFeeName()) ? View.GONE : View.VISIBLE);
            // The amount is shown as "¥" followed by the amount, with only the "¥" sign set to
            // text size 14.
            RichTextHelper
                    .from(view.getContext(), "¥" + mData.getAmount())
                    .match("¥")
                    .textSize(14)
                    .into(amountView);
            cancelView.setText(mData.getCancelText());
            confirmView.setText(mData.getConfirmText());
            payChannelAdapter.setNewData(mData.getPayChannels());
        }
        else {
            // Without data there is nothing to render or pay, so the sheet closes right away.
            dismiss();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A WeChat order started here keeps the subscription after the sheet closes, until its
        // result arrives; otherwise the dialog leaves the bus with its view.
        if (payOrderId == null) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPaySuccess(WechatPayEvent event) {
        // Events for other orders are ignored; a matching id both ends the subscription and
        // notifies the listener, since no other success check is made.
        if (TextUtils.equals(payOrderId, event.getOrderId())) {
            EventBus.getDefault().unregister(this);
            if (paySuccessListener != null) {
                paySuccessListener.onPaySuccess();
            }
        }
    }


    /**
     * Only the cancel and confirm views are wired to this method, so anything other than cancel
     * means confirm.
     */
    public void onButtonClick(View v) {
        if (v == cancelView) {
            dismiss();

        }
        else {
            submitPrepay();

        }
    }


    public void setPaySuccessListener(PaySuccessListener paySuccessListener) {
        this.paySuccessListener = paySuccessListener;
    }


    public interface PaySuccessListener {

        void onPaySuccess();
    }

}
