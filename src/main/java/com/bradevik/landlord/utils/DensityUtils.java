/*
 * Converts between dp and px using the display density from the Context's resources; negative
 * inputs come back unchanged.
 */
package com.bradevik.landlord.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * dp转成px
     */
    public static int dpToPx(Context context, int dp)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At density 2.0, 10 dp rounds to 20 px, while -1 stays -1.
        return dp >= 0 ? Math.round(dp * metrics.density) : dp;
    }
    /**
     * px转成dp
     */
    public static int pxToDp(Context context, int px)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px >= 0 ? Math.round(px / metrics.density) : px;
    }
}
