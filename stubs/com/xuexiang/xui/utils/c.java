// Stand-in for XUI's density helper under the shortened name com.xuexiang.xui.utils.c that the app
// calls (the library is not served): a is DensityUtils.dp2px.
package com.xuexiang.xui.utils;

public class c {
    public static int a(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
