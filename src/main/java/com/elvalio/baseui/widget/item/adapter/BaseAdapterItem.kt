/*
 * Holds one child view of type T and builds ConstraintLayout params that place it between the
 * item's content text and its right arrow. A subclass creates the view in createView, and
 * setItemView stores it. requireItemView and getItemView return whatever was stored, so the view
 * must be set before requireItemView is called.
 */
package com.elvalio.baseui.widget.item.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.R
import com.bradevik.basic.utils.vpDp

/**
 * @className BaseAdapterItem
 */
abstract class BaseAdapterItem<T : View> {

    private var itemView: T? = null

    fun getItemView(): T? = itemView

    fun requireItemView(): T {
        // Throws NullPointerException if setItemView was never called or was given null.
        return getItemView()!!
    }

    fun setItemView(view: Any?) {
        // The cast is not checked at runtime, so a view of the wrong type is stored here and fails
        // only later, where it is used as T.
        @Suppress("UNCHECKED_CAST")
        this.itemView = view as T?
    }

    abstract fun createView(parentView: View): T?

    open fun createWrapLayoutParams(): ConstraintLayout.LayoutParams {
        return createLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    fun createLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(width, height).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.ivArrowRight
            startToEnd = R.id.tvItemContent
            // With MATCH_CONSTRAINT the view fills the space between its anchors. Otherwise a bias
            // of 1 pushes it against the arrow, and constrainedWidth keeps a wide view from
            // overrunning either anchor.
            if (width != ConstraintLayout.LayoutParams.MATCH_CONSTRAINT) {
                horizontalBias = 1f
                constrainedWidth = true
            }
            // Applies only when the arrow is GONE, keeping a 15dp gap to the parent's end.
            goneEndMargin = 15.vpDp().toInt()
            marginStart = 10.vpDp().toInt()
            marginEnd = 10.vpDp().toInt()
        }
    }
}
