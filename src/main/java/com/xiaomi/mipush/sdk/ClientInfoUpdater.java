/*
 * Runnable that, when its guard passes, builds a request, fills its map with an optional
 * identifier string and space id, and passes it to ao with hq.Notification. The fields set near
 * the top and the map puts must come before the final call, which sends the finished request.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.bb;
import com.xiaomi.push.bq;
import com.xiaomi.push.hq;
import com.xiaomi.push.ia;
import com.xiaomi.push.ip;

import java.util.HashMap;

final class ClientInfoUpdater implements Runnable {
    ClientInfoUpdater() {
    }

    // Sends a ClientInfoUpdate notification carrying the device identifiers and space id.
    public void run() {
        // The body runs only when m_2.d() is false and either j_2.f returns non-null or bb's check
        // is true.
        if (!com.xiaomi.push.m_2.d() && (com.xiaomi.push.j_2.f(MiPushClient.sContext) != null || bb.a(MiPushClient.sContext).a())) {
            ip updateClientInfoRequest = new ip();
            updateClientInfoRequest.b(b_2.a_5(MiPushClient.sContext).a_6());
            updateClientInfoRequest.c(ia.ClientInfoUpdate.a_5);
            updateClientInfoRequest.a(com.xiaomi.push.service.aw.a());
            // A new map is installed first because every later put and the bb call reach it
            // through a_6().
            updateClientInfoRequest.a(new HashMap());
            String imei = "";
            String imeiMd5 = com.xiaomi.push.j_2.f(MiPushClient.sContext);
            if (!TextUtils.isEmpty(imeiMd5)) {
                imei = "" + bq.a(imeiMd5);
            }
            imeiMd5 = com.xiaomi.push.j_2.h(MiPushClient.sContext);
            // The second value is appended only if the first was non-empty; for "a" and "b" the
            // entry becomes "a,b".
            if (!(TextUtils.isEmpty(imei) || TextUtils.isEmpty(imeiMd5))) {
                imei = imei + "," + imeiMd5;
            }
            if (!TextUtils.isEmpty(imei)) {
                updateClientInfoRequest.a_6().put("imei_md5", imei);
            }
            bb.a(MiPushClient.sContext).a(updateClientInfoRequest.a_6());
            com.xiaomi.push.j_2.a(MiPushClient.sContext, updateClientInfoRequest.a_10);
            int spaceId = com.xiaomi.push.j_2.a();
            // A negative spaceId is left out of the map, while zero is still added.
            if (spaceId >= 0) {
                updateClientInfoRequest.a_6().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(updateClientInfoRequest, hq.Notification, false, null);
        }
    }
}
