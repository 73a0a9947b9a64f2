/*
 * Supplies a gray, 16sp TextView as the item view and keeps the base class's layout params.
 */
package com.elvalio.baseui.widget.item.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

class TextAdapterItem : BaseAdapterItem<TextView>() {

    override fun createView(parentView: View): TextView? {
        return TextView(parentView.context).apply {
            // Keeps the text flush with the arrow side when the view is wider than its text.
            gravity = Gravity.END
            textSize = 16f
            setTextColor(Color.parseColor("#999999"))
        }
    }
}
