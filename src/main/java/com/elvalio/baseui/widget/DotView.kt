/*
 * Draws a horizontal row of equally sized rounded dots and paints the dot at highlightPos in a
 * separate color. Size properties call requestLayout so onMeasure recomputes the content size.
 * Color and highlight changes only call invalidate. onDraw walks from the left padding to the
 * right, reusing one Paint and one RectF for every dot.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min
import com.bradevik.basic.utils.dpToPxInt
import com.bradevik.basic.utils.dpToPx

class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A single anti-aliased fill paint serves every dot; onDraw resets its color per dot.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setStyle(Paint.Style.FILL)
    }

    /**
     * Reused for each dot so drawing allocates nothing per frame.
     */
    private val rectF = RectF()

    /**
     * 点数量
     */
    var dotCount = 3
        set(value) {
            // The count changes the measured width, so a relayout is requested rather than only a
            // redraw.
            field = value
            requestLayout()
        }

    /**
     * 点高度
     */
    var dotHeight = dpToPx(5f).toInt()
        set(value) {
            // Skips the relayout when the height is unchanged.
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    /**
     * 点宽度
     */
    var dotWidth = dpToPx(5f).toInt()
        set(value) {
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    /**
     * 点圆角
     */
    var dotRadius: Int
        get() = dotHeight
        set(value) {
            // Setting dotRadius makes the dot square, and onDraw then rounds it by half its side.
            // For example, dotRadius = 10 gives a 10x10 dot with corner radius 5, which is a
            // circle.
            dotHeight = value
            dotWidth = value
        }

    /**
     * 点颜色
     */
    @ColorInt
    var dotColor = Color.parseColor("#FFCCA7")
        set(value) {
            field = value
            // Color affects only drawing, so invalidate is enough.
            invalidate()
        }

    /**
     * 点高亮颜色
     */
    @ColorInt
    var dotHighlightColor = Color.parseColor("#EF7A25")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 点间距
     */
    var interval = dpToPxInt(8).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * 高亮位置
     */
    var highlightPos = 0
        set(value) {
            // A value outside 0 until dotCount matches no index, so every dot uses dotColor.
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 3 dots 5px wide with an 8px interval give 3*5 + 2*8 = 31. With dotCount 0
        // this is -interval, which max clamps to 0 on the next line.
        val width = dotWidth * dotCount + (dotCount - 1) * interval
        val height = dotHeight
        val measuredWidth = max(width, 0) + paddingLeft + paddingRight
        val measuredHeight = height + paddingTop + paddingBottom
        // resolveSize keeps the content size under UNSPECIFIED, caps it under AT_MOST and uses the
        // given size under EXACTLY.
        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        var left = paddingLeft.toFloat()
        var right = left + dotWidth
        val top = paddingTop.toFloat()
        val bottom = top + dotHeight
        // Half the smaller side turns square dots into circles and wider dots into pills.
        val radius = min(dotHeight, dotWidth) / 2f
        for (i in 0 until dotCount) {
            paint.color = if (highlightPos == i) dotHighlightColor else dotColor
            rectF.left = left
            rectF.top = top
            rectF.right = right
            rectF.bottom = bottom
            canvas.drawRoundRect(rectF, radius, radius, paint)
            // Each step advances by one dot plus one gap. With 5px dots and an 8px interval, the
            // left edges are at pad, pad+13 and pad+26.
            left += dotWidth + interval
            right = left + dotWidth
        }
    }

}
