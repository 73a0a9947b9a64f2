// Stand-in for MiPush's app settings under the shortened name com.xiaomi.mipush.sdk.b_2 (the push
// service is not rebuilt): a_5 gives the settings of a context, a_6 the app id, which is empty
// since the app never registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b_2 {
    public static b_2 a_5(Context context) {
        return new b_2();
    }

    public String a_6() {
        return "";
    }
}
