/*
 * Starts phone calls through Android intents with a tel: URI. dialPhone opens the dialer with the
 * number filled in and returns quietly if that fails. callPhone tries to place the call directly
 * with ACTION_CALL and falls back to dialPhone when starting it throws, for example a
 * SecurityException without CALL_PHONE permission. dialAndRecordCall first saves the call in
 * CallEventStore so reportCallEvent can report it later, then opens the dialer and hands any
 * exception to BugManager. dialFromActivity and dial only forward to dialPhone and
 * dialAndRecordCall.
 */
package com.bradevik.basic.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

public class PhoneDialer {

    private static final String[] CALL_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            Manifest.permission.USE_SIP,
            Manifest.permission.CALL_PHONE
    };

    public static void dialFromActivity(@NonNull Activity activity, @NonNull String phone) {
        dialPhone(activity, phone);
    }

    @SuppressLint("MissingPermission")
    public static void callPhone(@NonNull Context context, @NonNull String phone) {
        try {
            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse(String.format("tel:%s", phone)));
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as the application, start
            // the activity.
            phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(phoneIntent);
        } catch (Exception e) {
            dialPhone(context, phone);
        }
    }

    public static void dialPhone(@NonNull Context context, @NonNull String phone) {
        try {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone)));
            phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity handles ACTION_DIAL, startActivity throws ActivityNotFoundException,
            // which is caught here, and the method just returns.
            context.startActivity(phoneIntent);
        } catch (Exception ignored) {
        }
    }

    public static void dial(@NonNull Context context, @NonNull String phone, String callEntrance, String callRole) {
        dialAndRecordCall(context, phone, callEntrance, callRole);
    }

    /**
     * 拨打电话，并且记录呼叫信息
     *
     * @param callEntrance 拨打电话的入口
     * @param callRole     进行拨打电话操作的角色
     */
    public static void dialAndRecordCall(@NonNull Context context, @NonNull String phone, String callEntrance, String callRole) {
        try {
            // The record is saved before the dialer starts, so it stays stored even if starting
            // the dialer throws.
            CallEventStore.saveCallEvent(context, phone, callEntrance, callRole);
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone)));
            phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(phoneIntent);
        } catch (Exception e) {
            BugManager.getInstance().reportException(e);
        }
    }

}
