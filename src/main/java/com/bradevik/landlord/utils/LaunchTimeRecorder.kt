/*
 * Measures the time from registration to the first draw of the first activity created, then
 * reports it as a tracking event. register stamps a start time from the monotonic elapsedRealtime
 * clock and installs lifecycle callbacks. Each activity created before that first draw gets a
 * pre-draw listener on its decor view. The first listener to fire computes the interval, hands it
 * to trackLaunchTime and zeroes startTime. Every listener that fires also removes itself and
 * unregisters the callbacks, so no later activity is hooked.
 */
package com.bradevik.landlord.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.satistics.SensorsTracker

class LaunchTimeRecorder {

    /**
     * Start stamp in elapsedRealtime milliseconds; 0 means no measurement is pending, so each
     * stamp yields at most one report.
     */
    private var startTime = 0L

    /**
     * The measured interval begins at this call, so work done before it is not counted.
     */
    fun register(application: Application) {
        startTime = SystemClock.elapsedRealtime()
        application.registerActivityLifecycleCallbacks(
            LaunchLifecycleCallbacks(
                this,
                application
            )
        )
    }

    private class LaunchLifecycleCallbacks(
        private val recorder: LaunchTimeRecorder,
        private val application: Application
    ) :
        Application.ActivityLifecycleCallbacks {
        /**
         * Ends the measurement just before the activity's first draw pass, by listening on its
         * decor view's tree observer.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val view = activity.window.decorView
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver.addOnPreDrawListener(
                LaunchPreDrawListener(
                    recorder,
                    activity,
                    viewTreeObserver,
                    view,
                    application,
                    this
                )
            )
        }

        /**
         * Keeps the observer captured at creation, because onPreDraw checks whether it is still
         * alive before removing itself.
         */
        private class LaunchPreDrawListener(
            private val recorder: LaunchTimeRecorder,
            private val activity: Activity,
            private val observer: ViewTreeObserver,
            private val view: View,
            private val application: Application,
            private val callbacks: LaunchLifecycleCallbacks
        ) :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Only the first pre-draw reports; if two activities are created before any draw,
                // the second listener finds 0 here and only cleans up.
                if (recorder.startTime > 0) {
                    // For example, a start of 1000 and a current value of 1850 give 850 ms.
                    val launchTime = SystemClock.elapsedRealtime() - recorder.startTime
                    recorder.trackLaunchTime(activity.javaClass.simpleName, launchTime)
                    Log.d("LaunchTimeRecorder", "启动耗时: ${launchTime}ms")
                    recorder.startTime = 0L
                }
                // Calling a dead ViewTreeObserver throws, so fall back to the view's current
                // observer in that case.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Stops further created activities from receiving pre-draw listeners.
                application.unregisterActivityLifecycleCallbacks(callbacks)
                // Returning true lets the current frame proceed to draw.
                return true
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * Sends the event only when the stored boolean preference is true; otherwise the measured
     * value is dropped.
     */
    private fun trackLaunchTime(targetPage: String, launchTime: Long) {
        if (AppPreferences.getBoolean("is_show_private_policy_v1")) {
            val params = ArrayMap<String, Any>()
            params["targetPage"] = targetPage
            params["launchTime"] = launchTime
            SensorsTracker.track("LaunchTimeRecord", params)
        }
    }
}
