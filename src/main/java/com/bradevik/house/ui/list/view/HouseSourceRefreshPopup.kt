/*
 * Shows a popup holding a refresh button and a triangle arrow. The arrow's left margin follows
 * arrowOffset: initViews applies it once when it gets the inflated view, and the setter applies it
 * again on each later change. Tapping the refresh button calls onRefreshListener, if one is set.
 */
package com.bradevik.house.ui.list.view

import android.view.View
import android.view.ViewGroup
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.TriangleView
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.house.R

class HouseSourceRefreshPopup : BasePopup<HouseSourceRefreshPopup>(), View.OnClickListener {

    /**
     * Horizontal arrow position in pixels. The triangle's left margin is this value minus 7.5dp,
     * so at density 2 an offset of 100 gives a margin of 85.
     */
    var arrowOffset = 0
        set(value) {
            if (value == field) {
                return
            }
            field = value

            // Until initViews runs there is no view, so the value is only stored here and
            // initViews applies it later.
            val view = popupView ?: return
            (view.findViewById<TriangleView>(R.id.triangleView).layoutParams as ViewGroup.MarginLayoutParams)
                    .leftMargin = (arrowOffset - DimensionUtils.dpToPx(7.5f)).toInt()
            view.findViewById<TriangleView>(R.id.triangleView).requestLayout()
        }

    var onRefreshListener: (() -> Unit)? = null

    private var popupView: View? = null

    override fun initAttributes() {
        setContentView(R.layout.popup_house_source_refresh)
    }

    override fun initViews(view: View, popup: HouseSourceRefreshPopup) {
        popupView = view
        (view.findViewById<TriangleView>(R.id.triangleView).layoutParams as ViewGroup.MarginLayoutParams)
                .leftMargin = (arrowOffset - DimensionUtils.dpToPx(7.5f)).toInt()

        view.findViewById<BltTextView>(R.id.bltTvRefresh).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bltTvRefresh) {
            onRefreshListener?.invoke()
        }
    }
}
