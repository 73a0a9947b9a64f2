/*
 * Starts the Sobot SDK with a key chosen by the environment's Sobot setting: 0 picks the
 * production key, and any other value picks the test key.
 */
package com.bradevik.basic.utils.rongcloud;

import android.content.Context;

import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.sobot.chat.ZCSobotApi;

/**
 * The customer-service chat (Sobot): set up for the logged-in user at login, for nobody at logout.
 */
public final class CustomerServiceUtils {

    private static final String APP_KEY_PRODUCT = "landlord_sobot_product";
    private static final String APP_KEY_TEST = "landlord_sobot_test";

    private CustomerServiceUtils() {
    }

    private static String appKey(Context context) {
        return new AppEnvironment(context).getSobot() == 0 ? APP_KEY_PRODUCT : APP_KEY_TEST;
    }

    public static void init(Context context) {
        ZCSobotApi.initSobotSDK(context, appKey(context), AppPreferences.getBltUserId());
    }

    public static void logout(Context context) {
        // Logout re-runs the same initialisation, passing an empty string where init passes the
        // saved user id.
        ZCSobotApi.initSobotSDK(context, appKey(context), "");
    }
}
