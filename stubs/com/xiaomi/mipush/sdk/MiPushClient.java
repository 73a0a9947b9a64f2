// Stand-in for MiPush's com.xiaomi.mipush.sdk.MiPushClient (the push service is not rebuilt): the
// SDK's context, which no one sets, as the push service is never registered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static Context sContext;
}
