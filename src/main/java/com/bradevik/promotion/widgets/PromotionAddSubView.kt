/*
 * A horizontal stepper with a minus button, a count and a plus button in a row, and a rounded
 * border and two dividers drawn over them. While the view is enabled, button taps move currentStep
 * by PromotionDimens.stepSize. The currentStep setter is the single place that redraws the count
 * through numberDisplayer and notifies buyCountChangeListener. onSizeChanged keeps the border
 * rectangle matched to the view's size for onDrawForeground.
 */
package com.bradevik.promotion.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.promotion.R

class PromotionAddSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.gray_999999)
        strokeWidth = PromotionDimens.strokeWidth
    }
    private val bounds = RectF()
    private val plusView = TextView(context)
    private val minusView = TextView(context)
    private val numberView = TextView(context)
    //监听数字改变
    var buyCountChangeListener:((Int)->Unit)? = null

    /**
     * Renders the count into the middle TextView. Assigning a new formatter re-renders the current
     * value at once but does not call buyCountChangeListener.
     */
    var numberDisplayer: (TextView, Int) -> Unit = { tvTarget, count ->
        tvTarget.text = count.toString()
    }
        set(value) {
            field = value
            value(numberView, currentStep)
        }

    /**进阶大小*/
    var currentStep: Int = 0
        set(value) {
            // Assigning the same value does nothing, so neither display nor listener fires. For
            // example, decrease at 0 clamps back to 0 and notifies nobody.
            if (value == field) {
                return
            }
            field = value
            numberDisplayer(numberView, value)
            buyCountChangeListener?.invoke(value)
        }

    init {
        plusView.text = "+"
        styleButton(plusView)
        plusView.setOnClickListener {
            if (isEnabled) {
                increase()
            }
        }

        minusView.text = "-"
        styleButton(minusView)
        minusView.setOnClickListener {
            if (isEnabled) {
                decrease()
            }
        }

        numberView.text = "0"
        numberView.textSize = PromotionDimens.textSize
        numberView.setTextColor(ContextCompat.getColor(context, R.color.black_333333))
        numberView.gravity = Gravity.CENTER
        numberView.setPadding(
            DimensionUtils.dpToPxInt(12).toInt(), 0, DimensionUtils.dpToPxInt(12).toInt(), 0
        )
        numberView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, PromotionDimens.numberHeight)
        numberView.minWidth = PromotionDimens.minNumberWidth

        orientation = HORIZONTAL
        // A LinearLayout skips its own draw pass by default, which would leave the border and
        // dividers undrawn.
        setWillNotDraw(false)
        // The child order fixes the layout as minus, number, plus. The dividers in
        // onDrawForeground assume a buttonWidth-wide button at each end.
        addView(minusView)
        addView(numberView)
        addView(plusView)
    }

    private fun styleButton(view: TextView) {
        view.gravity = Gravity.CENTER
        view.textSize = PromotionDimens.textSize
        view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_999999))
        view.layoutParams = LayoutParams(PromotionDimens.buttonWidth, PromotionDimens.buttonHeight)
    }

    fun increase() {
        // There is no upper bound, so each tap adds 7: 0, then 7, then 14.
        currentStep += PromotionDimens.stepSize
    }

    fun decrease() {
        // The result is clamped at zero. From 5, 5 - 7 = -2 becomes 0.
        currentStep = (currentStep - PromotionDimens.stepSize).coerceAtLeast(0)
    }

    override fun onDrawForeground(canvas: Canvas) {
        canvas.drawRoundRect(
            bounds, PromotionDimens.cornerRadius, PromotionDimens.cornerRadius, strokePaint
        )
        // The left divider sits at x = buttonWidth, the right edge of the minus button. It spans
        // buttonHeight inset by the stroke, not the view's full height.
        canvas.drawLine(
            PromotionDimens.buttonWidth.toFloat(),
            PromotionDimens.strokeWidth,
            PromotionDimens.buttonWidth.toFloat(),
            PromotionDimens.buttonHeight - PromotionDimens.strokeWidth,
            strokePaint
        )
        // The right divider sits at width - buttonWidth, the left edge of the plus button.
        canvas.drawLine(
            (width - PromotionDimens.buttonWidth).toFloat(),
            PromotionDimens.strokeWidth,
            (width - PromotionDimens.buttonWidth).toFloat(),
            PromotionDimens.buttonHeight - PromotionDimens.strokeWidth,
            strokePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke so the border is drawn fully inside the view
        val offset = PromotionDimens.strokeWidth / 2f
        // The indexed assignment calls RectF.set(left, top, right, bottom).
        bounds[offset, offset, w - offset] = h - offset
    }
}
