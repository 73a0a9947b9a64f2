// Stand-in for MiPush's device-identity helper under the shortened name com.xiaomi.push.j_2 (the
// push service is not rebuilt): this device gives no identifiers (f, h answer null), adds nothing
// to a request's map (a) and has no space id (a() answers -1).
package com.xiaomi.push;

import android.content.Context;

import java.util.Map;

public class j_2 {
    public static String f(Context context) {
        return null;
    }

    public static String h(Context context) {
        return null;
    }

    public static void a(Context context, Map<String, String> extra) {
    }

    public static int a() {
        return -1;
    }
}
