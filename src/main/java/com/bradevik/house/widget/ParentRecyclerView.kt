/*
 * RecyclerView that declines to intercept touches on certain items, so gestures reach views inside
 * those items instead of scrolling this list.
 */
package com.bradevik.house.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ParentRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {}

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // A touch outside every item, or on an item that is not a ViewGroup, falls back to normal
        // interception.
        val child = this.findChildViewUnder(e!!.x, e.y) as? ViewGroup
            ?: return super.onInterceptTouchEvent(e)
        // item的第3个子视图可见时不拦截，交由子视图处理
        return if (child.getChildAt(2).visibility == VISIBLE) {
            false
        } else super.onInterceptTouchEvent(e)
    }
}
