/*
 * A RecyclerView that never scrolls by touch: it never intercepts its children's touches, and its
 * own touch events go only to a GestureDetector that turns a single tap into performClick.
 */
package com.bradevik.basic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    private val gestureDetector =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true on down makes onTouchEvent claim the gesture, so the later events
                // arrive and a tap can be detected.
                override fun onDown(e: MotionEvent?) = true

                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    performClick()
                    return true
                }
            })

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
