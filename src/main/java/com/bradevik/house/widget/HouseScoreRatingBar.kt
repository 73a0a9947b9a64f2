/*
 * Draws a row of starCount stars for a rating that setStar changes. pickStarDrawable chooses full,
 * half or empty for each star. onDraw paints the stars left to right, 1dp apart, inside the
 * padding. onMeasure sizes the view from the full star's intrinsic size and ignores the parent's
 * specs.
 */
package com.bradevik.house.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bradevik.basic.utils.AppUtils
import com.bradevik.house.R

class HouseScoreRatingBar : View {
    private var starCount = 5
    /**
     * Rating in stars, where each half unit lights a half star. The initial 0.5 shows one half
     * star and four empty ones.
     */
    private var starRating = 0.5F
    private val fullStarDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_house_score_star_full)!!
    private val halfStarDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_house_score_star_half)!!
    private val emptyStarDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_house_score_star_empty)!!

    constructor(context: Context?) : super(context) {
        // A drawable paints nothing until it has bounds. Each constructor therefore places all
        // three at the origin at their intrinsic size, and onDraw moves the canvas instead of the
        // bounds.
        fullStarDrawable.setBounds(
            0,
            0,
            fullStarDrawable.intrinsicWidth,
            fullStarDrawable.intrinsicHeight
        )
        halfStarDrawable.setBounds(
            0,
            0,
            halfStarDrawable.intrinsicWidth,
            halfStarDrawable.intrinsicHeight
        )
        emptyStarDrawable.setBounds(
            0,
            0,
            emptyStarDrawable.intrinsicWidth,
            emptyStarDrawable.intrinsicHeight
        )
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        fullStarDrawable.setBounds(
            0,
            0,
            fullStarDrawable.intrinsicWidth,
            fullStarDrawable.intrinsicHeight
        )
        halfStarDrawable.setBounds(
            0,
            0,
            halfStarDrawable.intrinsicWidth,
            halfStarDrawable.intrinsicHeight
        )
        emptyStarDrawable.setBounds(
            0,
            0,
            emptyStarDrawable.intrinsicWidth,
            emptyStarDrawable.intrinsicHeight
        )
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        fullStarDrawable.setBounds(
            0,
            0,
            fullStarDrawable.intrinsicWidth,
            fullStarDrawable.intrinsicHeight
        )
        halfStarDrawable.setBounds(
            0,
            0,
            halfStarDrawable.intrinsicWidth,
            halfStarDrawable.intrinsicHeight
        )
        emptyStarDrawable.setBounds(
            0,
            0,
            emptyStarDrawable.intrinsicWidth,
            emptyStarDrawable.intrinsicHeight
        )
    }

    private fun pickStarDrawable(index: Int): Drawable {
        // Doubles the rating left over for this star. For rating 2.3, stars 0 to 3 get 4.6, 2.6,
        // 0.6 and -1.4, giving full, full, half and empty. At 2.6, star 2 gets 1.2 and turns full.
        val discreteStar: Float = (starRating - index) * 2
        return if (discreteStar <= 0) {
            emptyStarDrawable
        } else if (discreteStar <= 1) {
            halfStarDrawable
        } else {
            fullStarDrawable
        }
    }


    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // save and restore undo the padding shift and every per-star shift, so nothing drawn
        // afterwards sees a moved canvas.
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        for (index in 0 until starCount) {
            val drawable = pickStarDrawable(index)
            drawable.draw(canvas)
            // Advances by the drawn star's own width plus 1dp, which matches the gap onMeasure
            // adds.
            canvas.translate((drawable.intrinsicWidth + AppUtils.dp2px(context, 1f)).toFloat(), 0f)
        }
        canvas.restore()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val widthExtra = paddingLeft + paddingRight
        val heightExtra = paddingTop + paddingBottom
        // Five stars of 20px, with 1dp equal to 3px, give 100 + 4 × 3 = 112px plus horizontal
        // padding. The calculation assumes every star is the full star's size.
        val width =
            fullStarDrawable.intrinsicWidth * starCount + ((starCount - 1).coerceAtLeast(0)
                    * AppUtils.dp2px(context, 1f))
        val height = fullStarDrawable.intrinsicHeight
        setMeasuredDimension(width + widthExtra, height + heightExtra)
    }

    fun setStar(rating: Float) {
        // Redraws only when the value changes. No relayout is requested because the measured size
        // does not depend on the rating.
        if (starRating != rating) {
            starRating = rating
            invalidate()
        }
    }
}
