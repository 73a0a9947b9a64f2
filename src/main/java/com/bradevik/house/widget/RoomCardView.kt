/*
 * ConstraintLayout that paints a card background behind its children in two clipped passes over
 * the same padded rectangle. The first is an optional grey placeholder limited to the ivMainPhoto
 * area; the second fills the part below ivMainPhoto in bottomColor and bottomDrawStyle. Each
 * property redraws only when its value changes, and both passes reuse one Paint and one RectF.
 */
package com.bradevik.house.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.house.R
import dimen.CardCorner

/**
 * 卡片控件：
 * 1、上半部分只在noMainPhoto为true时绘制，在ivMainPhoto区域内绘制占位背景。
 * 2、下半部分默认绘制，在ivMainPhoto下方绘制bottomDrawStyle样式、bottomColor颜色的圆角背景。
 */
class RoomCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // ViewGroups skip onDraw by default, so without this call the card background would never
        // be painted.
        setWillNotDraw(false)
    }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cardRect = RectF()

    var noMainPhoto: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }

    private val borderColor = Color.parseColor("#D9D9D9")

    //   1=STROKE(描边效果), 2=FILL_AND_STROKE(描边并填充), 0=FILL(填充，默认值)
    var bottomDrawStyle: Paint.Style = Paint.Style.FILL
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }

    @ColorInt
    var bottomColor: Int = Color.parseColor("#F8F8F8")
        set(value) {
            if (field == value) {
                return
            }
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (noMainPhoto) {
            // The paint is fully reset here because the previous frame's lower pass may have left
            // a stroke style and width on it.
            canvas.save()
            fillPaint.strokeWidth = 0f
            fillPaint.style = Paint.Style.FILL
            fillPaint.color = borderColor
            // ivMainPhoto's edges are measured relative to its parent, so this clip lines up only
            // while it is a direct child of this card.
            cardRect.set(
                findViewById<ImageView>(R.id.ivMainPhoto).left.toFloat(),
                findViewById<ImageView>(R.id.ivMainPhoto).top.toFloat(),
                findViewById<ImageView>(R.id.ivMainPhoto).right.toFloat(),
                findViewById<ImageView>(R.id.ivMainPhoto).bottom.toFloat()
            )
            canvas.clipRect(cardRect)

            // Drawing the whole card but clipping to the photo area keeps rounded corners only
            // where they fall inside the photo.
            cardRect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width - paddingRight.toFloat(),
                height - paddingBottom.toFloat()
            )
            canvas.drawRoundRect(
                cardRect,
                CardCorner.radius(),
                CardCorner.radius(),
                fillPaint
            )
            canvas.restore()
        }
        canvas.save()
        // Clipping from ivMainPhoto's bottom downward cuts off the card's top edge, so only the
        // lower corners look rounded. In STROKE style, only the sides and bottom of the outline
        // show.
        cardRect.set(
            paddingLeft.toFloat(),
            findViewById<ImageView>(R.id.ivMainPhoto).bottom.toFloat(),
            width - paddingRight.toFloat(),
            height - paddingBottom.toFloat()
        )
        canvas.clipRect(cardRect)

        cardRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            width - paddingRight.toFloat(),
            height - paddingBottom.toFloat()
        )
        fillPaint.style = bottomDrawStyle
        // Only STROKE gets a 1dp line; FILL_AND_STROKE and FILL use width 0.
        if (Paint.Style.STROKE == bottomDrawStyle) {
            fillPaint.strokeWidth = DimensionUtils.dpToPxInt(1).toFloat()
        } else {
            fillPaint.strokeWidth = 0f
        }
        fillPaint.color = bottomColor
        canvas.drawRoundRect(
            cardRect,
            DimensionUtils.dpToPxInt(5).toFloat(),
            DimensionUtils.dpToPxInt(5).toFloat(),
            fillPaint
        )
        canvas.restore()
    }
}
