/*
 * Logs the milliseconds since the previous call and since the first call, after the tag.
 */
package com.bradevik.basic.utils

import android.os.SystemClock
import android.util.Log

class TimingLogger {
    private var lastTime: Long = 0
    private var startTime: Long = 0
    private var tag: String = ""

    fun logElapsed(text: String) {
        val now = SystemClock.elapsedRealtime()
        // The first call only records both baselines, so calls at 100, 150 and 400 log "50 50",
        // then "250 300".
        if (startTime == 0L) {
            lastTime = now
            startTime = now
            return
        }
        Log.d("zhangsan", "${tag} $text ${now - lastTime} ${now - startTime}")
        lastTime = now
    }

    fun mark(text: String) = logElapsed(text)

    fun setTag(tag: String) {
        this.tag = tag
    }
}
