package dimen

import com.bradevik.basic.utils.dpToPxInt

/**
 * The corner radius of the house cards.
 */
object CardCorner {
    fun radius(): Float = dpToPxInt(5)
}
