/*
 * Reports scroll position changes to one optional listener of its own. onScrollChanged calls that
 * listener after the base class has handled the scroll. Child lookups by id are also cached.
 */
package com.bradevik.basic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class BltNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A fun interface, so Kotlin callers can pass a lambda; setting a new listener replaces the
     * old one, and null stops the callbacks.
     */
    fun interface OnScrollChangeListener {
        fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var scrollChangeListener: OnScrollChangeListener?=null

    public override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        scrollChangeListener?.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    fun setBltOnScrollChangeListener(scrollChangeListener: OnScrollChangeListener?) {
        this.scrollChangeListener = scrollChangeListener
    }

    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    fun clearCache() {
        viewCache.clear()
    }

    // Finds a child view by id and caches it
    fun <T : View> findCachedView(id: Int): T? {
        // The cast to T is unchecked because T is not reified, so a wrong type shows up as a
        // ClassCastException where the caller uses the result.
        return (viewCache.getOrPut(id) {
            val view = findViewById<View>(id)
            if (view != null) {
                view
            } else {
                return null
            }
        }) as? T
    }
}
