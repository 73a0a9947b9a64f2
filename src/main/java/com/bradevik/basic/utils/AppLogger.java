/*
 * Gates Android log output behind one static switch that starts off, so debug, error and info
 * messages under the fixed tag appear only after setEnabled(true) is called.
 */
package com.bradevik.basic.utils;

import android.util.Log;

public class AppLogger {

    private static String logTag = "LANDLORD";

    private static boolean enabled = false;


    public static void logDebug(String log) {
        if (!enabled) {
            return;
        }
        Log.d(logTag, log);
    }

    public static void logError(String log) {
        if (!enabled) {
            return;
        }
        Log.e(logTag, log);
    }

    public static void logInfo(String log) {
        if (!enabled) {
            return;
        }
        Log.i(logTag, log);
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }
}
