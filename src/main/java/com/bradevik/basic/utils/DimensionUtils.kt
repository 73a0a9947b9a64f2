package com.bradevik.basic.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import java.math.BigDecimal

/**
 * Metrics come from system resources, so configuration overrides in an app Context don't apply
 * here.
 */
private val displayMetrics = Resources.getSystem().displayMetrics
private val decimalFormatHolder = DecimalFormatHolder()

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}

/**
 * Takes an Int but returns the unrounded Float.
 */
fun dpToPxInt(dp: Int): Float {
    return dpToPx(dp.toFloat())
}

fun BigDecimal.formatDecimal(): String {
    // Always two decimals, for example 12.5 becomes "12.50".
    return decimalFormatHolder.get()!!.format(this)
}

fun spToPx(sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics)
}

fun spToPxInt(sp: Int): Float {
    return spToPx(sp.toFloat())
}

fun Int.vpDp(): Float = dpToPxInt(this)

fun Context.dpToPx(dp: Float): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics) + 0.5f).toInt()

/**
 * The helpers above for callers that name the class, Java ones included.
 */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = com.bradevik.basic.utils.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPxInt(dp)

    @JvmStatic
    fun dpToPxInt(dp: Int): Float = com.bradevik.basic.utils.dpToPxInt(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Float = dpToPxInt(dp)

    @JvmStatic
    fun formatDecimal(value: BigDecimal): String = value.formatDecimal()
}
