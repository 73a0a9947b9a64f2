/*
 * Fades a view's background alpha from startColor's to endColor's as the AppBarLayout it depends
 * on scrolls up in a CoordinatorLayout. Progress is how far the app bar's top has moved up,
 * divided by how much taller the app bar is than the view, capped at 1. onDependentViewChanged
 * recomputes it on each change and repaints only when it differs from lastProgress.
 * updateBackground does the same without that check, for callers setting the colour directly.
 */
package com.bradevik.promotion.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.bradevik.promotion.R

class ToolbarColorBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>() {

    private val startColor = ContextCompat.getColor(context, R.color.whiteAlpha_ffffff)

    private val endColor = ContextCompat.getColor(context, R.color.white)

    private var lastProgress = 0f

    // Interpolates only the alpha channel; the RGB part is taken from startColor
    private fun blendColor(progress: Float): Int {
        val startAlpha = (startColor shr 24 and 0xFF) / 255f
        val endAlpha = (endColor shr 24 and 0xFF) / 255f
        val alpha = ((endAlpha - startAlpha) * progress + startAlpha) * 255
        return (startColor and 0x00FFFFFF) or (alpha.toInt() shl 24)
    }

    fun updateBackground(appBarLayout: AppBarLayout, child: View) {
        val update = appBarLayout.height - child.height
        // Example: with a 300px app bar and a 100px view, top -100 gives 100/200 = 0.5, and top
        // -250 gives 1.25, capped to 1.
        lastProgress = (-appBarLayout.top / update.toFloat()).coerceAtMost(1f)
        child.setBackgroundColor(blendColor(lastProgress))
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        val update = dependency.height - child.height
        val progress = (-dependency.top / update.toFloat()).coerceAtMost(1f)
        if (progress != lastProgress) {
            lastProgress = progress
            child.setBackgroundColor(blendColor(progress))
        }
        // Returns false because the child's size and position are left unchanged.
        return false
    }
}
