/*
 * Lays out items like a RecyclerView but refuses every touch, so gestures never scroll it. Views
 * looked up by id are memoised in a map until clearViewCache empties it.
 */
package com.bradevik.basic.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 作为容器使用的 RecyclerView，禁用所有手势和滚动
 */
class NoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清空所有缓存的 View
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     *  通过 id 查找已缓存或未缓存的 View, 如果没有找到则返回空
     */
    fun findCachedView(id: Int) =
        viewCache[id] ?: findViewById<View>(id)?.also {
            // Only non-null results are stored, so an id that is not found is searched again on
            // the next call.
            viewCache[id] = it
        }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(e: MotionEvent?): Boolean = false

}
