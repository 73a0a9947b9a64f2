// Stand-in for MiPush's identifier store under the shortened name com.xiaomi.push.bb (the push
// service is not rebuilt): it holds no identifier (a() answers false) and takes the request's map
// without keeping it.
package com.xiaomi.push;

import android.content.Context;

import java.util.Map;

public class bb {
    public static bb a(Context context) {
        return new bb();
    }

    public boolean a() {
        return false;
    }

    public void a(Map<String, String> extra) {
    }
}
