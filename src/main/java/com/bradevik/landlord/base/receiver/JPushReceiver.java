/*
 * Receives JPush broadcasts, handles two of their actions and ignores any intent without extras. A
 * registration broadcast records the device's push id in the Sensors Data user profile under
 * "landlordPushId". A notification-opened broadcast parses the JSON extra into a string map,
 * routes it with the title through PushNotificationRouter, and then logs an
 * appClickReceivedNotification event with the notification title and message id.
 */
package com.bradevik.landlord.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.landlord.utils.PushNotificationRouter;

import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs before the null check, so the tracking helper sees every broadcast, including ones
    // dropped below.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if (intent == null || intent.getExtras() == null)
      return;
    String action = intent.getAction();
    if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
      String pushId = intent.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
      SensorsDataAPI.sharedInstance().profilePushId("landlordPushId", pushId);
    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
      Bundle bundle = intent.getExtras();
      String title = bundle.getString("cn.jpush.android.TITLE");
      String message = bundle.getString("cn.jpush.android.EXTRA");
      // The TypeToken keeps the generic Map<String, String> type so that Gson builds a map of
      // strings; for example {"a":"1","b":"2"} gives two entries.
      Map<String, String> msgMap = GsonUtil.getGson().fromJson(message, new TypeToken<Map<String, String>>() {
      }.getType());
      PushNotificationRouter.handlePushMessage(context, title, msgMap);

      // Tracking comes after routing, so the event is sent only once the router call returns.
      Map<String, Object> map = new ArrayMap<>();
      map.put("msg_title", bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
      map.put("msg_id", bundle.getString("cn.jpush.android.MSG_ID"));
      SensorsTracker.track("appClickReceivedNotification", map);
    }

  }

}
