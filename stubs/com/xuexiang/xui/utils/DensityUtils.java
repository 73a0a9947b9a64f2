// Stand-in for XUI's com.xuexiang.xui.utils.DensityUtils (the library is not served): dp to pixels
// with the display density of XUI's application, or of the system before XUI is set up.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.xuexiang.xui.XUI;

public class DensityUtils {
    public static int dp2px(float dp) {
        Resources resources = XUI.getContext() != null ? XUI.getContext().getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
