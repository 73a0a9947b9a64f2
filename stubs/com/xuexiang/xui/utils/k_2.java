// Stand-in for an XUI resource helper under the shortened name com.xuexiang.xui.utils.k_2 that the
// app names (the library is not served): h gives the default state-layout drawable, a plain
// transparent one.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class k_2 {
    public static Drawable h(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
