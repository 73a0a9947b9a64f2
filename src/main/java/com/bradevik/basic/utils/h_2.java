package com.bradevik.basic.utils;

/**
 * The debug flag the hot-fix start-up reads.
 */
public final class h_2 {

    private h_2() {
    }

    public static boolean b() {
        return DebugMode.isDebug();
    }
}
