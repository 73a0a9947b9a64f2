/*
 * Gives a view a rounded-rectangle outline covering its current full width and height, using the
 * fixed corner radius passed in.
 */
package com.bradevik.basic.widgets

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
