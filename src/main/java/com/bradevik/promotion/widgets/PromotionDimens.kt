/*
 * Shared sizes for PromotionAddSubView. Sizes are converted from dp to pixels, the text size is in
 * sp as TextView.textSize expects, and each tap steps by 7.
 */
package com.bradevik.promotion.widgets

import com.bradevik.basic.utils.DimensionUtils

object PromotionDimens {
    val textSize = 13f

    val buttonWidth = DimensionUtils.dpToPxInt(30).toInt()
    val buttonHeight = DimensionUtils.dpToPxInt(24).toInt()
    val minNumberWidth = DimensionUtils.dpToPxInt(56).toInt()
    val numberHeight = buttonHeight

    val strokeWidth = DimensionUtils.dpToPxInt(1)
    val cornerRadius = DimensionUtils.dpToPxInt(3)

    val stepSize = 7
}
