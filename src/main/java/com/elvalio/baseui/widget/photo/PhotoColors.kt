/*
 * Exposes the background color resource id through a public getter and keeps the constant private.
 */
package com.elvalio.baseui.widget.photo

import androidx.annotation.ColorRes
import com.elvalio.baseui.R

/**
 * @className PhotoColors
 */
@ColorRes
private val BACKGROUND_COLOR = R.color.half_dark

@ColorRes
fun getBackgroundColor() = BACKGROUND_COLOR
