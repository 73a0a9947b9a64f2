/*
 * Every colour method ends in the three-argument setStatusBarColor; setColor, setStatusBarTint and
 * the two-argument form pass alpha 0. setDarkStatusBarText and setLightMode turn dark icons on,
 * and setLightStatusBarText turns them off. Both icon modes do nothing below API 23.
 * getStatusBarHeight reads the platform dimension and returns 0 when it is absent.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * Colours the status bar and picks dark or light icons on it.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * alpha 0..255 darkens the colour, 0 keeping it as it is.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds and must not have translucent status
        // set; otherwise the colour from setStatusBarColor is not shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(blend(color, alpha));
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static void setColor(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static void setColorWithAlpha(Activity activity, @ColorInt int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    public static void setStatusBarTint(Activity activity, @ColorInt int color) {
        setStatusBarColor(activity, color, 0);
    }

    public static boolean supportsLightMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Dark icons, for a light status bar.
     */
    public static void setDarkStatusBarText(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Light icons, for a dark status bar.
     */
    public static void setLightStatusBarText(Activity activity) {
        setLightStatusBar(activity, false);
    }

    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The id is looked up by name in the "android" package; 0 means no such resource, so the
        // height reported is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || !supportsLightMode()) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read and only the light-status-bar bit is changed, so other system
        // UI flags on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int blend(@ColorInt int color, int alpha) {
        // An alpha of zero or less returns the colour untouched, including its own alpha.
        if (alpha <= 0) {
            return color;
        }
        // a is the fraction of each channel kept, so alpha 255 gives black. Example: alpha 51
        // gives a = 0.8, and red 200 becomes (int)(160 + 0.5) = 160.
        float a = 1 - alpha / 255f;
        // Adding 0.5 before the int cast rounds to the nearest value instead of always rounding
        // down.
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // Color.rgb builds an opaque colour, so any transparency in the input colour is dropped.
        return Color.rgb(red, green, blue);
    }
}
