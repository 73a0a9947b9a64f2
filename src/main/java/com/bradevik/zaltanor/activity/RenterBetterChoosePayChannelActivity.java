/*
 * Shows an order amount, asks the server which payment channels are offered, lets the user pick
 * one of two channel buttons, then posts a pay request with the channel id and order id. The
 * server's sign string goes one of two ways: to PayTask on a background thread, whose result comes
 * back through PayResultHandler on the main thread, or parsed into a WxPayEntity and sent as a
 * PayReq through IWXAPI. The WeChat outcome arrives later as an EventBus WechatPayEvent, matched
 * against the stored prepay id. Both success paths close RentBetterPayActivity, open
 * RentBetterMainActivity, notify the RentBetterPaySuccessPipe proxy and finish this screen.
 */
package com.bradevik.zaltanor.activity;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.lzh.compiler.parceler.annotation.Arg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.entity.PayResult;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.pipe.PipeManager;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.snackbar.Prompt;
import com.bradevik.basic.widgets.snackbar.SnackbarHelper;
import com.bradevik.componentservice.entity.PayChannelEntity;
import com.bradevik.componentservice.entity.PayEntity;
import com.bradevik.componentservice.entity.WxPayEntity;
import com.bradevik.componentservice.pipe.RentBetterPaySuccessPipe;
import com.bradevik.zaltanor.R;

import event.WechatPayEvent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/zaltaNorModule/choosePayChannel")
public class RenterBetterChoosePayChannelActivity extends BltBaseActivity {

  /**
   * Message code used by runAlipayTask; PayResultHandler ignores any other value.
   */
  private static final int MSG_PAY_RESULT = 1;

  /**
   * Filled from the "amount" extra and shown after a "¥" prefix, e.g. "12.50" becomes "¥12.50".
   */
  @Arg("amount")
  public String amount;

  /**
   * Filled from the "order_id" extra and sent as the order_id parameter of every pay request.
   */
  @Arg("order_id")
  public String orderId;

  public BltToolbar toolbar;

  public TextView tvAmount;

  public BltTextView alipayChannel;

  public BltTextView wechatChannel;

  public BltTextView confirmButton;

  public LinearLayout loadingContainer;

  public View channelContainer;

  /**
   * Receives the PayTask result from the worker thread; created in onCreate, before any confirm
   * click can start a payment.
   */
  private PayResultHandler payHandler;

  /**
   * Prepay id of the WeChat request in flight; null when none is pending, and cleared on the
   * matching success event so a repeated event does nothing.
   */
  private String wxPrepayId;

  /**
   * Views must be bound before the amount is written, and the loading component before
   * loadPayChannels, so the observer has a container to drive; EventBus registration here pairs
   * with the unregister in onDestroy.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_rent_better_choose_pay_channel);
    ButterKnife.bind(this);

    new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

    tvAmount.setText(String.format("¥%s", amount));

    mLoadingStatusComponent.bind(loadingContainer, this::reloadPayChannels);
    loadPayChannels();

    payHandler = new PayResultHandler(this);

    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);

    super.onDestroy();
  }

  /**
   * Adapts loadPayChannels to the Kotlin function type the loading component expects as its retry
   * callback.
   */
  private Unit reloadPayChannels() {
    loadPayChannels();
    return Unit.INSTANCE;
  }

  public static void start(Context context, String orderId, String amount) {
    Intent intent = new Intent(context, RenterBetterChoosePayChannelActivity.class);
    intent.putExtra("amount", amount);
    intent.putExtra("order_id", orderId);
    context.startActivity(intent);
  }

  /**
   * The two channel buttons act as a radio pair by unchecking each other by hand; confirm maps
   * WeChat to "6" and Alipay to "5", checking WeChat first, and shows a toast with no request if
   * neither is checked.
   */
  public void onViewClicked(View view) {
    if (view == alipayChannel) {
      alipayChannel.setChecked(true);
      wechatChannel.setChecked(false);
    } else if (view == wechatChannel) {
      wechatChannel.setChecked(true);
      alipayChannel.setChecked(false);
    } else if (view == confirmButton) {
      if (wechatChannel.isChecked()) {
        requestPay("6");
      } else if (alipayChannel.isChecked()) {
        requestPay("5");
      } else {
        AppUtils.showToastMessage("您好像没有选择支付渠道哦~");
      }
    }
  }

  /**
   * Posts Credit/getPayChannelList, makes a button visible for each id "5" or "6" in the reply,
   * and ignores other ids; an empty or null list leaves visibility unchanged.
   */
  private void loadPayChannels() {

    new BltRequest.RequestStarter(this)
                  .post("Credit/getPayChannelList")
                  .build()
                  .execute(new LoadingHttpObserver<List<PayChannelEntity>>(mLoadingStatusComponent) {
                    @Override public void onResultOk(List<PayChannelEntity> payChannelEntities) {
                      super.onResultOk(payChannelEntities);

                      if (AppUtils.isNotEmpty(payChannelEntities)) {
                        for (PayChannelEntity entity : payChannelEntities) {
                          if (TextUtils.equals(entity.getId(), "5")) {
                            alipayChannel.setVisibility(View.VISIBLE);
                          } else if (TextUtils.equals(entity.getId(), "6")) {
                            wechatChannel.setVisibility(View.VISIBLE);
                          }
                        }
                      }

                      // Preselects Alipay when it is visible, otherwise WeChat; e.g. a reply of
                      // only "6" leaves WeChat checked. If neither is visible, nothing is checked
                      // and confirm shows the toast.
                      if (alipayChannel.getVisibility() == View.VISIBLE) {
                        alipayChannel.setChecked(true);
                        wechatChannel.setChecked(false);
                      } else if (wechatChannel.getVisibility() == View.VISIBLE) {
                        wechatChannel.setChecked(true);
                        alipayChannel.setChecked(false);
                      }
                    }
                  });
  }

  /**
   * Posts User/payReward for this order; the reply's PayEntity is handed to handlePayEntity.
   */
  private void requestPay(String channelId) {
    new BltRequest.RequestStarter(this)
                  .post("User/payReward")
                  .param("pay_channel", channelId)
                  .param("order_id", orderId)
                  .build()
                  .execute(new LoadingObserver<PayEntity>(this) {
                    @Override public void onResultOk(PayEntity payEntity) {
                      RenterBetterChoosePayChannelActivity.this.handlePayEntity(payEntity);
                    }
                  });
  }

  /**
   * The path follows the buttons checked when the reply arrives, not the channelId that was sent.
   * For Alipay the sign string is used as is; for WeChat it is parsed as JSON, and its app id is
   * stored under "wx_appId" before the request goes out.
   */
  private void handlePayEntity(PayEntity payEntity) {
    if (alipayChannel.isChecked()) {
      startAlipayThread(payEntity.getSign());
    } else if (wechatChannel.isChecked()) {

      WxPayEntity wxPayEntity = GsonUtil.getGson()
                                        .fromJson(payEntity.getSign(), WxPayEntity.class);
      if (wxPayEntity != null) {
        AppPreferences.saveString("wx_appId", wxPayEntity.getAppid());
      }
      // A null entity (e.g. Gson returns null for a null sign) is passed on so sendWxPayRequest
      // can show its warning.
      sendWxPayRequest(wxPayEntity);
    }
  }

  /**
   * EventBus delivers this on the main thread; it acts only when this screen has a WeChat payment
   * pending with the same prepay id, and clears the id first so a duplicate event is ignored.
   */
  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWechatPaySuccess(WechatPayEvent event) {
    if (!TextUtils.isEmpty(wxPrepayId) && TextUtils.equals(wxPrepayId, event
            .getPrepayId())) {
      wxPrepayId = null;
      ActivityUtils.finishActivity(RentBetterPayActivity.class);
      this.startActivity(new Intent(this, RentBetterMainActivity.class));
      PipeManager.createProxy(RentBetterPaySuccessPipe.class)
                 .onRentBetterPaySuccess();
      finish();
    }
  }

  /**
   * payV2 blocks until the payment finishes, so it runs on its own thread and reports back only
   * through payHandler.
   */
  private void startAlipayThread(String payInfo) {
    Runnable payRunnable = () -> runAlipayTask(payInfo);
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Runs on the worker thread; wraps the result map in a MSG_PAY_RESULT message so the UI work
   * happens on the handler's thread.
   */
  private void runAlipayTask(String payInfo) {
    PayTask alipay = new PayTask(RenterBetterChoosePayChannelActivity.this);
    Map<String, String> result = alipay.payV2(payInfo, true);
    Message msg = new Message();
    msg.what = MSG_PAY_RESULT;
    msg.obj = result;
    payHandler.sendMessage(msg);
  }

  /**
   * A null entity shows a warning snackbar and leaves wxPrepayId unchanged; otherwise every PayReq
   * field is copied from the entity, the app id is registered, and the request is sent.
   */
  private void sendWxPayRequest(WxPayEntity wxPayEntity) {
    if (wxPayEntity == null) {
      SnackbarHelper.show(this, "暂时无法使用微信支付，稍后再试", Prompt.WARNING);
    } else {

      IWXAPI wxapi = WXAPIFactory.createWXAPI(this, wxPayEntity.getAppid(), true);

      PayReq req = new PayReq();
      req.appId = wxPayEntity.getAppid();
      req.partnerId = wxPayEntity.getMch_id();
      req.prepayId = wxPayEntity.getPrepay_id();
      req.nonceStr = wxPayEntity.getNonce_str();
      req.timeStamp = wxPayEntity.getTime_stamp();
      req.packageValue = wxPayEntity.getPackageValue();
      req.sign = wxPayEntity.getSign();
      wxapi.registerApp(wxPayEntity.getAppid());
      wxapi.sendReq(req);

      // Stored after sending so onWechatPaySuccess can match the later event to this request.
      wxPrepayId = req.prepayId;
    }
  }

  // 静态内部类的Handler，防止内存泄漏
  public static class PayResultHandler extends Handler {
    /**
     * get() returns null once the activity has been collected, so each use must be able to cope
     * with null.
     */
    private WeakReference<RenterBetterChoosePayChannelActivity> activityRef;

    public PayResultHandler(RenterBetterChoosePayChannelActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    /**
     * The handler was built with the no-argument constructor in onCreate, so messages are handled
     * on the main thread.
     */
    @Override public void handleMessage(Message msg) {

      switch (msg.what) {
        case MSG_PAY_RESULT:
          // The cast matches what runAlipayTask puts in obj: the map returned by payV2.
          Map<String, String> result = (Map<String, String>) msg.obj;
          PayResult payResult = new PayResult(result);
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // On success the activity is checked for null before starting and finishing screens,
            // which would fail without it.
            Activity act = activityRef.get();
            if (act == null) {
              return;
            }
            SnackbarHelper.showMessage(act, "支付成功", Prompt.SUCCESS);
            ActivityUtils.finishActivity(RentBetterPayActivity.class);
            act.startActivity(new Intent(act,
                                         RentBetterMainActivity.class));
            PipeManager.createProxy(RentBetterPaySuccessPipe.class).onRentBetterPaySuccess();
            act.finish();
          } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            SnackbarHelper.showMessage(activityRef.get(), "用户取消支付", Prompt.WARNING);
          } else {
            SnackbarHelper.showMessage(activityRef.get(), "失败", Prompt.WARNING);
          }
          break;
        default:
          break;
      }
    }
  }
}
