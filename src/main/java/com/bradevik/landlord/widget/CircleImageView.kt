/*
 * Image view that applies a circular round outline in its initializer, and can be built from code
 * or XML through the JvmOverloads constructor.
 */
package com.bradevik.landlord.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.elvalio.baseui.util.setRoundOutline

/**
 * 圆形ImageView
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        setRoundOutline(roundAsCircle = true)
    }

}
