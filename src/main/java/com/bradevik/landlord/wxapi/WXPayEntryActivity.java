/*
 * Receives the result of a WeChat payment as an intent in onCreate or onNewIntent and lets the SDK
 * route it to onResp. On success it posts the prepay id over EventBus, shows a toast and closes
 * the bill, repayment, lease-loan and checkout screens. On cancel it only shows a toast. The
 * activity finishes after every response.
 */
package com.bradevik.landlord.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.landlord.house.leaseloan.view.LeaseLoanActivity;
import com.bradevik.landlord.house.leaseloan.view.PayBillActivity;
import com.bradevik.landlord.house.leaseloan.view.RepaymentActivity;
import com.bradevik.landlord.message.sublet.ui.CheckoutListConfirmActivity;

import event.WechatPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat Pay results. The app id is read from AppPreferences under "wx_appId", so it must
 * be stored before a payment starts.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app_id = AppPreferences.getString("wx_appId");
        api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest payment result before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, String.format("onPayFinish, errCode = %d", resp.errCode));
        // Responses of any other command type skip the switch entirely and only close this
        // activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // errCode 0 is success and -2 is the user cancelling; every other code falls to
                // default and shows nothing.
                case 0: //支付成功
                    // The prepayId is posted only when the response really is a PayResp, but the
                    // toast and the screen closing below run either way.
                    if (resp instanceof PayResp) {
                        EventBus.getDefault().post(new WechatPayEvent(((PayResp) resp).prepayId));
                    }
                    AppUtils.showToastMessage("支付成功");
                    // After a successful payment, closes each of the four payment-flow screens by
                    // class.
                    ActivityUtils.finishActivity(PayBillActivity.class);
                    ActivityUtils.finishActivity(RepaymentActivity.class);
                    ActivityUtils.finishActivity(LeaseLoanActivity.class);
                    ActivityUtils.finishActivity(CheckoutListConfirmActivity.class);
                    break;
                case -2:
                    AppUtils.showToastMessage("支付取消");
                    break;
                default:
                    break;
            }
        }
        // Runs on every path, including unknown command types and error codes, so this activity
        // never stays open after a response.
        this.finish();
    }
}
