/*
 * Sets its own height from how the child text view's last line and the child bottom view share one
 * row, and keeps the width that the normal FrameLayout pass measured. onMeasure runs that pass
 * first. initViews then finds both children and copies the text size and scale into a Paint, whose
 * text width decides whether the bottom view sits beside the last line or below it.
 */
package com.bradevik.basic.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bradevik.basic.R
import com.bradevik.basic.utils.AppUtils
import kotlin.math.ceil

class AutoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var textView: TextView? = null
    private var bottomView: View? = null

    private val paint = Paint()
    private val spacing = AppUtils.dp2px(context, 5f)

    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    private fun initViews() {
        if (textView == null) {
            textView = findViewById<TextView>(R.id.auto_view_text)
        }
        if (bottomView == null) {
            bottomView = findViewById<View>(R.id.auto_view_bottom)
        }
        paint.textSize = textView?.textSize ?: 0.0f
        paint.textScaleX = textView?.textScaleX ?: 1.0f
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        initViews()
        val textView = this.textView ?: return
        val bottomView = this.bottomView ?: return
        val allWidth = textView.measuredWidth
        val text = textView.text
        val textWidth = paint.measureText(text.toString())
        // With allWidth 300 and textWidth 650, 650/300 = 2.17 rounds up to 3 lines, and the last
        // line holds 650 - 2*300 = 50 px.
        val textRemainWidth = ceil(textWidth / allWidth).toInt()
        val remainWidth = textWidth - (textRemainWidth - 1) * allWidth
        val result: Int
        // With a 100 px bottom view, the example gives 50 + 100 = 150 ≤ 300, so the bottom view
        // fits beside the last line and the else branch runs.
        if (remainWidth + bottomView.measuredWidth > allWidth) {
            var h = textView.measuredHeight
            if (bottomView.visibility == VISIBLE) {
                h += spacing + bottomView.measuredHeight
            }
            result = h + paddingTop + paddingBottom
        } else {
            // The bottom view fits beside the last text line, so one text size less is added
            var h = textView.measuredHeight
            if (bottomView.visibility == VISIBLE) {
                h += (spacing + bottomView.measuredHeight - textView.textSize).toInt()
            }
            result = h + paddingTop + paddingBottom
        }
        setMeasuredDimension(measuredWidth, result)
    }

    fun clearCache() {
        viewCache.clear()
    }

    // Finds a child view by id and caches it
    fun <T : View> findCachedView(id: Int): T? {
        // A missing id returns null and is not cached, so it is looked up again on the next call.
        return (viewCache.getOrPut(id) {
            val view = findViewById<View>(id)
            if (view != null) {
                view
            } else {
                return null
            }
        }) as? T
    }
}
