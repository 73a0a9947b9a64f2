package com.elvalio.baseui.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalio.baseui.R

/**
 * A form row with a divider line (the child with id divider) under it: dividerStyle 0 draws it
 * across the row, 1 indented like the row's text, any other value hides it.
 */
abstract class DividerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var dividerStyle: Int = 0
        set(value) {
            field = value
            applyDividerStyle()
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyDividerStyle()
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        if (view?.id == R.id.divider) applyDividerStyle()
    }

    private fun applyDividerStyle() {
        val divider = findViewById<View>(R.id.divider) ?: return
        divider.visibility = if (dividerStyle == 0 || dividerStyle == 1) View.VISIBLE else View.GONE
        (divider.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = if (dividerStyle == 1) (15 * resources.displayMetrics.density).toInt() else 0
            divider.layoutParams = it
        }
    }
}
