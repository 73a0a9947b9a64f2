// Stand-in for JCore's cn.jiguang.api.utils.JCollectionAuth (the push service is not rebuilt):
// whether the SDK may collect device data; with no SDK there is nothing to collect.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean enable) {
    }
}
