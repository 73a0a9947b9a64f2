package com.bradevik.basic.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Push (JPush): started with the app, the logged-in user's id set as the alias so that pushes
 * reach the user, the alias cleared at login of another user and at logout.
 */
public final class JPushManager {

    private static final JPushManager INSTANCE = new JPushManager();

    private int sequence;

    private JPushManager() {
    }

    public static JPushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        JPushInterface.setDebugMode(DebugMode.isDebug());
        JPushInterface.init(context);
        String userId = AppPreferences.getBltUserId();
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(context, ++sequence, userId);
        }
    }

    public String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public void clearAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }

    public void logout(Context context) {
        clearAlias(context);
    }
}
