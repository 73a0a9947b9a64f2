// Stand-in for MiPush's sender under the shortened name com.xiaomi.mipush.sdk.ao (the push service
// is not rebuilt): a gives the sender of a context; sending goes nowhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.hq;
import com.xiaomi.push.ip;

public class ao {
    public static ao a(Context context) {
        return new ao();
    }

    public void a(ip request, hq actionType, boolean encrypt, Object metaInfo) {
    }
}
