/*
 * Holds two public key names and, on debug builds, logs a notice that the test build does not
 * trigger hot updates.
 */
package com.bradevik.landlord.utils;

import com.bradevik.basic.utils.EnvUtils;
import com.bradevik.basic.utils.AppLogger;

public class HotFixUtils {

    private static final String TAG = "HotFixUtils";

    static public final String HOTFIX_KEY = "hotfix";
    static public final String NEED_RESTART_KEY = "need_restart";

    public static void init() {
    }

    public static void warnIfTestBuild() {
        if (EnvUtils.isDebug()) {
            AppLogger.logInfo(" 测试版不触发热更新");
        }
    }

}
