/*
 * Handles a tapped push notification. It reads a JSON payload from the intent, routes it through
 * PushNotificationRouter, reports the open to JPush, then finishes. The payload comes from the
 * intent's data URI first and falls back to the JMessageExtra extra. If neither has a value,
 * nothing is routed or reported.
 */
package com.bradevik.landlord.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.loading.RuntimeAnnotation;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.landlord.utils.PushNotificationRouter;

import java.util.Map;

import org.json.JSONObject;

@RuntimeAnnotation
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    private static final String MSG_ID_KEY = "msg_id";
    private static final String ROM_TYPE_KEY = "rom_type";
    private static final String N_TITLE_KEY = "n_title";
    private static final String N_CONTENT_KEY = "n_content";
    private static final String N_EXTRAS_KEY = "n_extras";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling runs once per creation; onNewIntent does not run it again.
        handleIntent();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only passes the new intent to the analytics push tracker; no routing happens here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private void handleIntent() {
        String dataString = null;
        if (getIntent().getData() != null) {
            dataString = getIntent().getData().toString();
        }
        // The extra is read only when the data URI was missing or empty.
        if (TextUtils.isEmpty(dataString) && getIntent().getExtras() != null) {
            dataString = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(dataString);
            String msgId = json.optString(MSG_ID_KEY);
            // optInt yields 0 when rom_type is absent, and the int is narrowed to byte for
            // reportNotificationOpened.
            byte romType = (byte) json.optInt(ROM_TYPE_KEY);
            String nTitle = json.optString(N_TITLE_KEY);
            // n_extras holds its own JSON string, which is parsed with Gson into a
            // string-to-string map for the router.
            String nExtras = json.optString(N_EXTRAS_KEY);

            // 处理路由逻辑
            PushNotificationRouter.handlePushMessage(this, nTitle, GsonUtil.getGson().fromJson(nExtras, new TypeToken<Map<String, String>>() {
            }.getType()));

            // The open is reported only after routing returns without throwing.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (Exception e) {
            // Any parse, routing or reporting failure goes to the crash reporter instead of
            // escaping from the tap handler.
            BugManager.getInstance().report(new RuntimeException("处理极光的厂商收到的消息通道失败", e));
        } finally {
            // Sits in finally, so once a payload string was found the activity closes whether or
            // not handling succeeded.
            finish();
        }
    }
}
