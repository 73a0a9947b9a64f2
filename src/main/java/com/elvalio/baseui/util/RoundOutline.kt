/*
 * Gives the view a rounded-rectangle or circular outline and clips its content to it; below API 21
 * nothing changes.
 */
package com.elvalio.baseui.util

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

fun View.setRoundOutline(
    radius: Float = 0f,
    roundAsCircle: Boolean = false,
    alpha: Float = 1f
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val rect = Rect()
        this.outlineProvider = object : ViewOutlineProvider() {
            // Runs with the view's current size, so the shape follows resizes; as a circle, a
            // 100x60 view gets radius 30.
            override fun getOutline(v: View, outline: Outline) {
                val width = v.width
                val height = v.height
                rect.set(0, 0, width, height)
                outline.alpha = alpha
                outline.setRoundRect(
                    rect, if (roundAsCircle) min(width, height) / 2f else radius
                )
            }
        }
        this.clipToOutline = true
    }
}
