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

    /** The same listener as a property, so that a caller can detach it for a moment and put it back. */
    var onStatusChangeListener: ((Boolean) -> Unit)?
        get() = statusChangeListener
        @JvmName("assignOnStatusChangeListener")
        set(value) {
            statusChangeListener = value
        }

    /** Switches to [checked]; without [animate] the thumb jumps to its place. */
    fun setStatus(checked: Boolean, animate: Boolean) {
        isChecked = checked
        if (!animate) {
            jumpDrawablesToCurrentState()
        }
    }

    /** Switches to [checked], reporting the change to the listener. */
    fun changeStatus(checked: Boolean) {
        isChecked = checked
    }
}
