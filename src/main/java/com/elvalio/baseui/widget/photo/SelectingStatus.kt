/*
 * A photo item status that shows a checkbox-style image at the container's end edge and tracks a
 * checked flag. Attaching adds the button and detaching removes it. The button is built on first
 * use and reused afterwards. A tap flips the flag through setChecked, which swaps the drawable,
 * and reports the click to the analytics helper.
 */
package com.elvalio.baseui.widget.photo

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.elvalio.baseui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.utils.vpDp

/**
 * @className SelectingStatus
 */
class SelectingStatus(container: PhotoItemView) : PhotoItemStatus(container) {

    private val checkedButton: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.drawable.baseui_album_original_unchecked)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END }
            // 3dp of padding on every side enlarges the tappable area around the icon.
            3.vpDp().toInt().apply { setPadding(this, this, this, this) }
            setOnClickListener {
                setChecked(!isChecked())
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Starts false to match the unchecked drawable set when the button is created.
     */
    private var checked = false

    override fun attachToContainer() {
        container.addView(checkedButton)
    }

    override fun detachFromContainer() {
        container.removeView(checkedButton)
    }

    fun isChecked() = checked

    fun setChecked(value: Boolean) {
        // Skips reloading the drawable when the state does not change.
        if (checked == value) {
            return
        }
        checkedButton.setImageResource(if (value) {
            R.drawable.baseui_album_original_checked
        } else {
            R.drawable.baseui_album_original_unchecked
        })
        checked = value
    }
}
