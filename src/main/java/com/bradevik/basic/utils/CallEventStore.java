/*
 * Holds one pending outgoing-call record in the "call_event" preferences file so it can be
 * reported later. saveCallEvent overwrites the phone number, entrance and role. reportCallEvent
 * sends the entrance and role through SensorsTracker and then blanks the record through
 * clearCallEvent, so one saved record is reported at most once.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bradevik.basic.utils.satistics.SensorsTracker;

public class CallEventStore {

    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String CALL_ENTRANCE = "CallEntrance";
    public static final String CALL_ROLE = "CallRole";

    /**
     * 保存呼叫数据
     */
    public static void saveCallEvent(Context context, String phoneNumber, String callEntrance, String callRole) {
        SharedPreferences.Editor editor = context.getSharedPreferences("call_event", Context.MODE_PRIVATE).edit();
        editor.putString(PHONE_NUMBER, phoneNumber);
        editor.putString(CALL_ENTRANCE, callEntrance);
        editor.putString(CALL_ROLE, callRole);
        editor.apply();
    }

    /**
     * 上报呼叫事件数据
     */
    public static void reportCallEvent(Context context) {
        SharedPreferences sp = context.getSharedPreferences("call_event", Context.MODE_PRIVATE);
        String callEntrance = sp.getString(CALL_ENTRANCE, "");
        String callRole = sp.getString(CALL_ROLE, "");
        // A record missing either field stays stored and is not reported; the phone number is
        // saved but never sent.
        if (!TextUtils.isEmpty(callEntrance) && !TextUtils.isEmpty(callRole)) {
            SensorsTracker.trackCallMobile(callEntrance, callRole, true);
            clearCallEvent(context);
        }
    }

    /**
     * 清除上报的数据
     */
    public static void clearCallEvent(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("call_event", Context.MODE_PRIVATE).edit();
        // Fields are set to "" rather than removed, which reportCallEvent treats as empty through
        // TextUtils.isEmpty.
        editor.putString(PHONE_NUMBER, "");
        editor.putString(CALL_ENTRANCE, "");
        editor.putString(CALL_ROLE, "");
        editor.apply();
    }

}
