package com.elvalio.baseui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch that reports each change of its state to one listener.
 */
class BltSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var statusChangeListener: ((Boolean) -> Unit)? = null

    init {
        setOnCheckedChangeListener { _, checked -> statusChangeListener?.invoke(checked) }
    }

    fun setOnStatusChangeListener(listener: ((Boolean) -> Unit)?) {
        statusChangeListener = listener
    }
}
