/*
 * RecyclerView whose height is forced to exactly 300dp once its adapter holds more than 100 items,
 * and which is measured normally otherwise.
 */
package com.bradevik.house.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bradevik.basic.utils.AppUtils

/**
 * 条目超过100时将高度固定为300dp
 */
class ChildRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Expects an adapter to be set before measuring. With 101 items the parent's height spec
        // is replaced; with 100 it is passed through unchanged.
        if (adapter?.itemCount!! > 100) {
            super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(AppUtils.dp2px(context, 300f), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
