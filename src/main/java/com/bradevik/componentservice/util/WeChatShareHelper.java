/*
 * Builds and sends requests through the WeChat open SDK: web-page shares, mini-program shares,
 * mini-program launches and payment. Share and launch requests go through a fresh IWXAPI that
 * createWxApi creates and registers for APP_ID on every call, while payment builds its API from
 * the app id in the payment JSON. Mini-program requests take their type from getMiniProgramType.
 * Thumbnails are read from bundled assets, or downloaded and shrunk by compressThumb, and the
 * FlagHolder flag picks the user name and asset for the fixed-target mini-program shares.
 */
package com.bradevik.componentservice.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.toast.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.StreamUtils;
import com.bradevik.componentservice.entity.ShareEntity;
import com.bradevik.componentservice.entity.WxPayEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import api.params.FlagHolder;

/**
 * 描述：微信分享
 */
public class WeChatShareHelper {
    private static final String TEST_USER_NAME = "YOUR_TEST_MINI_PROGRAM_ID";
    private static final String ORIGINAL_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String SECONDARY_USER_NAME = "YOUR_SECONDARY_MINI_PROGRAM_ID";

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String DEV_WEB_URL = "https://dev.share.example/sh/fuzu";
    private static final String WEB_URL = "https://m.share.example/sh/fuzu";

    /**
     * Used as the webpageUrl of each mini-program share here.
     */
    private static final String MINI_PROGRAM_WEB_URL = WEB_URL;
    /**
     * User name used when the FlagHolder flag is off.
     */
    private static final String DEFAULT_USER_NAME = ORIGINAL_ID;

    /**
     * Returns a newly created and registered instance on each call; nothing is cached.
     */
    public static IWXAPI getWxApi(Context context) {
        return createWxApi(context);
    }

    public static String getWebUrl() {
        return MINI_PROGRAM_WEB_URL;
    }

    /**
     * Encodes as lossless PNG first, then, while the output exceeds size bytes, re-encodes as JPEG
     * at quality 90, 80 and so on down to 20. The loop stops at scale 10 without trying it, so the
     * result can still exceed size after eight JPEG attempts. For example, a 200 KB PNG against
     * 131072 bytes moves to JPEG 90 and stops at the first quality that fits.
     */
    public static byte[] compressThumb(Bitmap bitmap, int size) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

        int scale = 90;
        while (bos.toByteArray().length > size && scale != 10) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, scale, bos);
            scale -= 10;
        }
        return bos.toByteArray();
    }

    /**
     * Maps the environment setting to an SDK type: 1 is test, 2 is preview, and any other value is
     * release.
     */
    public static int getMiniProgramType(Context context) {
        //小程序版本(正式,测试,开发)
        final int miniProgramEnv = new AppEnvironment(context).getWxxcxe();
        int miniProgramType;
        switch (miniProgramEnv) {
            case 1:
                miniProgramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                break;
            case 2:
                miniProgramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                break;
            default:
                // 正式版
                miniProgramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                break;
        }
        return miniProgramType;
    }

    /**
     * Registers APP_ID before returning, so callers can send at once.
     */
    private static IWXAPI createWxApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        return api;
    }


    public static void shareWebpage(Context context, int scene, String url, String title, String desc) {
        IWXAPI api = createWxApi(context);
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // If the asset can't be read, the stack trace is printed and the message is still sent
        // without a thumbnail.
        try {
            msg.thumbData = StreamUtils.toByteArray(context.getAssets().open("ic_message_share_emtpy_house.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the request's transaction id; the other senders
        // here do the same.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    public static void launchMiniProgram(Context context, WXLaunchMiniProgram.Req req) {
        createWxApi(context).sendReq(req);
    }

    /**
     * Parses the payment JSON into WxPayEntity, stores its app id under "wx_appId" in preferences,
     * and sends a PayReq built from its fields through an API created for that app id with the
     * third argument true. Returns the prepay id from the request.
     */
    public static String sendPayRequest(Context context, String data) {
        WxPayEntity wxPayEntity = GsonUtil.getGson().fromJson(data, WxPayEntity.class);
        AppPreferences.putString("wx_appId", wxPayEntity.getAppid());
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxPayEntity.getAppid(), true);

        PayReq request = new PayReq();
        request.appId = wxPayEntity.getAppid();
        request.partnerId = wxPayEntity.getMch_id();
        request.prepayId = wxPayEntity.getPrepay_id();
        request.nonceStr = wxPayEntity.getNonce_str();
        request.timeStamp = wxPayEntity.getTime_stamp();
        request.packageValue = wxPayEntity.getPackageValue();
        request.sign = wxPayEntity.getSign();

        // The payment app id is registered just before sending, as createWxApi does for APP_ID.
        msgApi.registerApp(wxPayEntity.getAppid());
        msgApi.sendReq(request);
        return request.prepayId;
    }

    public static void shareMiniProgramWithImage(final Context context, final ShareEntity shareEntity) {
        if (shareEntity == null) {
            return;
        }
        // The share is built and sent only in the Glide callback once the image has loaded, so
        // this method returns before anything is sent; a failed load shows an error toast instead.
        Glide.with(context).asBitmap().load(shareEntity.getShare_image_url()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    final IWXAPI api = getWxApi(context);
                    WXMiniProgramObject mpObj = new WXMiniProgramObject();
                    mpObj.webpageUrl = getWebUrl();
                    mpObj.miniprogramType = getMiniProgramType(context);
                    mpObj.userName = shareEntity.getUser_name();
                    mpObj.path = shareEntity.getPath();
                    WXMediaMessage msg = new WXMediaMessage(mpObj);
                    msg.title = shareEntity.getTitle();
                    msg.description = shareEntity.getDesc();
                    // 128 * 1024 = 131072 bytes is the limit handed to compressThumb.
                    msg.thumbData = compressThumb(resource, 128 * 1024);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // All three mini-program shares target the chat-session scene.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    api.sendReq(req);
                } else {
                    ToastUtils.showError("获取分享图片失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showError("获取分享图片失败");
            }
        });
    }

    public static void shareMiniProgram(Context context, String title) {
        final IWXAPI api = createWxApi(context);
        WXMiniProgramObject mpObj = new WXMiniProgramObject();
        mpObj.webpageUrl = MINI_PROGRAM_WEB_URL;
        mpObj.miniprogramType = getMiniProgramType(context);

        // With the flag on, the secondary user name is used and the matching thumbnail asset is
        // picked below; otherwise DEFAULT_USER_NAME and the plain asset.
        if (FlagHolder.isEnabled()) {
            mpObj.userName = SECONDARY_USER_NAME;
        } else {
            mpObj.userName = DEFAULT_USER_NAME;
        }
        // Fixed entry page for this share.
        mpObj.path = "pages/lease/lease";
        WXMediaMessage msg = new WXMediaMessage(mpObj);
        msg.title = title;
        // The title doubles as the description.
        msg.description = title;
        try {
            if (FlagHolder.isEnabled()) {
                msg.thumbData = StreamUtils.toByteArray(context.getAssets().open("ic_wechat_miniprogram_jixiangongyu.png"));
            } else {
                msg.thumbData = StreamUtils.toByteArray(context.getAssets().open("ic_wechat_miniprogram.png"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * Same flow as shareMiniProgram, except that the caller's path replaces the fixed entry page.
     */
    public static void shareMiniProgramWithPath(Context context, String title, String path) {
        final IWXAPI api = createWxApi(context);
        WXMiniProgramObject mpObj = new WXMiniProgramObject();
        mpObj.webpageUrl = MINI_PROGRAM_WEB_URL;
        mpObj.miniprogramType = getMiniProgramType(context);

        if (FlagHolder.isEnabled()) {
            mpObj.userName = SECONDARY_USER_NAME;
        } else {
            mpObj.userName = DEFAULT_USER_NAME;
        }
        mpObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(mpObj);
        msg.title = title;
        msg.description = title;
        try {
            if (FlagHolder.isEnabled()) {
                msg.thumbData = StreamUtils.toByteArray(context.getAssets().open("ic_wechat_miniprogram_jixiangongyu.png"));
            } else {
                msg.thumbData = StreamUtils.toByteArray(context.getAssets().open("ic_wechat_miniprogram.png"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

}
