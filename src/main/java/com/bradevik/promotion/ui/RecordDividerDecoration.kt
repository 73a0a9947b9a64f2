/*
 * Draws, over the list, a dashed vertical segment from the point view of each visible row down to
 * the point of the row laid out just above it. The paint is set up once in init, and onDrawOver
 * walks the children in layout order on every frame.
 */
package com.bradevik.promotion.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.promotion.R

/**
 * Draws a dashed line linking the point views of neighbouring items.
 */
class RecordDividerDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.color = Color.parseColor("#EEEEEE")
        // Stroke of 1dp; dashes of 5dp separated by 2dp gaps.
        paint.strokeWidth = DimensionUtils.dpToPxInt(1).toFloat()
        val effect = DashPathEffect(floatArrayOf(DimensionUtils.dpToPxInt(5).toFloat(),
                DimensionUtils.dpToPxInt(2).toFloat()), 0f)
        paint.pathEffect = effect
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val itemView = parent.getChildAt(i)
            // The row at adapter position 0 never gets a segment above it.
            if (parent.getChildAdapterPosition(itemView) == 0) {
                continue
            }
            val point = itemView.findViewById<View>(R.id.viewPoint)

            // Child index 0 has no laid-out child above it, so the topmost visible row gets no
            // segment even when it is not the first row.
            if (i > 0) {
                val aboveItem = parent.getChildAt(i - 1)
                // This is the point's horizontal centre shifted left by half the stroke; for
                // example, left 20, width 10 and 1dp = 3px give 20 + 5 - 1.5 = 23.5.
                val x = point.left + point.width / 2f - 1f * DimensionUtils.dpToPxInt(1) / 2
                // The segment runs from the bottom of the point above to the top of this row's
                // point, with each point offset taken from its row's top.
                val startY = aboveItem.top + aboveItem.findViewById<View>(R.id.viewPoint).bottom.toFloat()
                val stopY = itemView.top + point.top.toFloat()
                Log.d("devuser", "draw ($x, $startY, $x, $stopY)")
                c.drawLine(x, startY, x, stopY, paint)
            }
        }
    }
}
