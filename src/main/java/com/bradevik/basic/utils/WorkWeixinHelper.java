/*
 * Opens a customer-service chat through the OpenSDK: openCustomerService posts to
 * "User/workWeixinService" via BltRequest with a LoadingObserver bound to the activity, and a
 * result carrying both a service link and a corp id goes to launchCustomerService, which builds
 * and sends the chat request.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.utils.TextUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.entity.WorkWeixinServiceResult;
import com.bradevik.basic.net.BltRequest;

import app.callback.LoadingObserver;

public class WorkWeixinHelper {

    /** 微信 AppID */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void openCustomerService(final Activity activity) {
        BltRequest.RequestStarter requestStarter = new BltRequest.RequestStarter(activity);
        BltRequest bltRequest = requestStarter.post("User/workWeixinService").build();
        bltRequest.execute(new LoadingObserver<WorkWeixinServiceResult>(activity) {
            @Override
            public void onResultOk(WorkWeixinServiceResult result) {
                // If either field is empty, nothing further happens.
                if (!TextUtils.isEmpty(result.getServiceLink()) && !TextUtils.isEmpty(result.getCorpId())) {
                    launchCustomerService(activity,result.getCorpId(),result.getServiceLink());
                }
            }
        });
    }
    public static void launchCustomerService(Context context, String corpid, String url) {
        IWXAPI iwxapi= WXAPIFactory.createWXAPI(context, APP_ID);
        // The request is sent only when the installed app reports a support API level of at least
        // this value; otherwise the method does nothing.
        if(iwxapi.getWXAppSupportAPI()>= 671090490){
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpid;
            req.url = url;
            iwxapi.sendReq(req);
        }

    }
}
