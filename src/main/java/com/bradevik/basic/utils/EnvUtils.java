/*
 * Passes on DebugMode's debuggable flag, false until DebugMode.init runs.
 */
package com.bradevik.basic.utils;

public final class EnvUtils {

    private EnvUtils() {
    }

    public static boolean isDebug() {
        return DebugMode.isDebug();
    }
}
