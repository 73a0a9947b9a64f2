/*
 * Collects extra analytics properties for a page on the main thread and passes them to
 * SensorsTracker when the page is viewed and exited. trackPageView starts a timer keyed on this
 * instance and registers the extras as super properties. trackPageExit builds a property map from
 * the activity title plus the extras, ends that timer, then passes the extras to
 * registerEmptyProperties. setActivity should run before trackPageExit, or the title is read from
 * a null activity.
 */
package app.loading

import android.app.Activity
import android.os.Looper
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.satistics.SensorsTracker

/**
 * 页面统计数据参数容器类
 * 只允许在主线程中添加参数到容器中
 * 方法trackPageView和trackPageExit也只能在主线程中调用
 */
class PageTracker {
    private var extraParams: MutableMap<String?, Any?>? = null
    /**
     * Null until setActivity; trackPageExit passes it to getActivityTitle as it stands.
     */
    private var activity: Activity? = null

    private fun checkMainThread() {
        // A thread with no looper gets null from myLooper, so it fails this check too.
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // check throws IllegalStateException with this message when called off the main thread.
        check(isMainThread) { "请在主线程调用addExtraStatisticsParam方法" }
    }

    /**
     * The map is made lazily, so a page that adds nothing keeps extraParams null, and the
     * SensorsTracker calls receive null.
     */
    private fun ensureParams() {
        if (null == extraParams) {
            extraParams = ArrayMap()
        }
    }

    /**
     * 添加页面统计数据的额外字段
     * 只能在主线程调用
     */
    fun addParam(key: String, value: Any?) {
        checkMainThread()
        // Empty keys and null values are dropped silently; a repeated key overwrites the earlier
        // value.
        if (!TextUtils.isEmpty(key) && value != null) {
            ensureParams()
            extraParams!![key] = value
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * 页面退出数据统计
     * 只能在主线程中调用
     */
    fun trackPageExit() {
        // A fresh map on each exit; because putAll runs after page_title is set, an extra keyed
        // page_title replaces the title.
        val properties: MutableMap<String?, Any?> = ArrayMap()
        properties["page_title"] = SensorsDataUtils.getActivityTitle(activity)
        if (AppUtils.isMapNotEmpty(extraParams)) {
            properties.putAll(extraParams!!)
        }
        // Ends the timer started in trackPageView; both calls are keyed on this tracker instance.
        SensorsTracker.endPageExitTimer(this, properties)
        SensorsTracker.registerEmptyProperties(extraParams)
    }

    /**
     * 页面访问数据统计
     * 只能在主线程中调用
     */
    fun trackPageView() {
        SensorsTracker.startPageExitTimer(this)
        SensorsTracker.registerSuperProperties(extraParams)
    }
}
