/*
 * Rescales the activity's and the application's display metrics so the layout treats the screen as
 * 375 dp along one side. Portrait uses the pixel width and landscape the pixel height. For
 * example, a 1080 px wide portrait screen gives density 1080 / 375 = 2.88 and densityDpi (160 ×
 * 2.88).toInt() = 460.
 */
package app.loading

import android.app.Activity
import android.content.res.Configuration

object ScreenAdapter {
    /**
     * 适配某个Activity的屏幕密度，智能适配横竖屏
     */
    fun adapt(activity: Activity) {

        //获取当前屏幕方向是横屏还是竖屏
        val bIsOrientationPortrait = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        val displayMetrics = activity.resources.displayMetrics
        //设计图尺寸
        val designWidthInPx = 375.0f //宽
        val designHeightInPx = 375.0f //高
        var targetDensity = 0f;
        if (bIsOrientationPortrait) {
            //px = dp*density dpi = 160 dpi/inch density = dpi/160
            targetDensity = displayMetrics.widthPixels * 1.0f / designWidthInPx;
        } else {
            //横屏状态，用高度方向的比值去适配
            targetDensity = displayMetrics.heightPixels * 1.0f / designHeightInPx;
        }
        //计算得设计图基准密度 * 手机屏幕尺寸 / 设计图尺寸  = 目标master屏幕的基准密度
        val targetDpi: Int = (160 * targetDensity).toInt();

        // These DisplayMetrics objects are changed in place, so later dp conversions through these
        // resources use the new values.
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDpi;
        displayMetrics.scaledDensity = targetDensity;

        // The application metrics get density and densityDpi but not scaledDensity, so sp sizes
        // resolved there keep their old scale.
        val appDisplayMetrics = activity.application.resources.displayMetrics
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDpi;
    }
}
