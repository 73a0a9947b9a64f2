/*
 * Makes the direct children of a LinearLayout act as a single-choice group. After inflation each
 * child gets a click listener, and a click goes through onChildClick to checkView. checkView
 * records the new checked view and id, then restyles every child. Colors, corner radius and the
 * initially checked id are read once from XML attributes. updateChildren relies on the shared
 * checkedView and checkedButtonId state: the view reference wins when set, and otherwise the id
 * picks the checked child.
 */
package com.bradevik.basic.widgets.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.R

class BltRadioGroup : LinearLayout {
    /**
     * Holds findCachedView results by id; entries are removed only by clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Receives the new checked view and then the previous one, and either may be null. It fires
     * only for changes made with doListener true.
     */
    var onCheckedChangeListener: ((View?, View?) -> Unit)? = null

    //checked view
    private var checkedView: View? = null

    //reset children background shape
    private var resetBackground = true

    //the flag can click when it was true
    var clickEnabled: Boolean = true
        private set
    //默认不可取消选择
    var cancelable: Boolean = false

    //Shape
    private var solidColor = 0
    private var checkedSolidColor = 0
    private var radius = 0

    //Text
    private var textColor = 0
    private var checkedTextColor = 0

    //Checked id
    private var checkedButtonId = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BltRadioGroup)
            // Only the default color of the state list is kept; a missing attribute leaves the
            // field at its initial 0.
            solidColor = typedArray.getColorStateList(R.styleable.BltRadioGroup_blt_solid_color)?.defaultColor ?: solidColor
            checkedSolidColor = typedArray.getColorStateList(R.styleable.BltRadioGroup_blt_radio_checked_solid_color)?.defaultColor ?: checkedSolidColor
            radius = typedArray.getDimensionPixelSize(R.styleable.BltRadioGroup_blt_radius, 0)
            textColor = typedArray.getColorStateList(R.styleable.BltRadioGroup_blt_text_color)?.defaultColor ?: textColor
            checkedTextColor = typedArray.getColorStateList(R.styleable.BltRadioGroup_blt_radio_checked_text_color)?.defaultColor ?: checkedTextColor
            // A value of 0 means no child starts checked.
            checkedButtonId = typedArray.getResourceId(R.styleable.BltRadioGroup_android_checkedButton, 0)
            resetBackground = typedArray.getBoolean(R.styleable.BltRadioGroup_blt_reset_background, resetBackground)
            cancelable = typedArray.getBoolean(R.styleable.BltRadioGroup_blt_is_cancelable, cancelable)
            typedArray.recycle()
        }
    }

    /**
     * update children
     * @param count int
     */
    private fun updateChildren(count: Int): Unit {
        for (index in 0 until count) {
            val child = getChildAt(index)
            // An existing checkedView decides alone. Only when it is null does a nonzero
            // checkedButtonId match by id: with id 5, the child whose id is 5 is checked and then
            // becomes checkedView.
            val isChecked = checkedView?.let { it == child } ?: (checkedButtonId != 0 && child.id == checkedButtonId)
            if (isChecked) {
                checkedView = child
            }

            //Update text color
            if (child is TextView) {
                child.setTextColor(if (isChecked) checkedTextColor else textColor)
            }

            if (child is IconTextView) {
                run {
                    child.setIconLeftColor(if (isChecked) checkedTextColor else textColor)
                    child.setIconRightColor(if (isChecked) checkedTextColor else textColor)
                    child.setIconTopColor(if (isChecked) checkedTextColor else textColor)
                    child.setIconBottomColor(if (isChecked) checkedTextColor else textColor)
                }
            }

            //Checked status
            if (child is Checkable) {
                child.isChecked = isChecked
            }

            //Update background
            if (resetBackground) {
                // An existing GradientDrawable is mutated so that drawable state shared with other
                // views is not recolored. Any other background type is replaced by a new
                // GradientDrawable.
                val drawable = (child.background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
                drawable.setColor(if (isChecked) checkedSolidColor else solidColor)
                drawable.cornerRadius = radius.toFloat()
                child.background = drawable
            }
        }
    }

    @SensorsDataInstrumented
    private fun onChildClick(group: BltRadioGroup, count: Int, view: View) {
        if (group.clickEnabled) {
            // In a cancelable group, clicking the checked child unchecks it and leaves nothing
            // selected.
            if (group.cancelable && group.checkedView == view) {
                group.check(null, count)
            } else {
                group.check(view, count)
            }
        }
        // The click is reported to tracking even when clickEnabled is false.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @JvmOverloads
    fun check(view: View?, count: Int = childCount) {
        checkView(view, count, true)
    }

    @JvmOverloads
    fun checkView(view: View?, count: Int = childCount, doListener: Boolean) {
        // Checking the view that is already checked does nothing: no restyle and no listener call.
        if (checkedView != view) {
            val oldCheckedView = checkedView

            // A null view maps to id 0, so updateChildren finds no checkedView and no id match,
            // and it styles every child as unchecked.
            checkedButtonId = view?.id ?: 0
            checkedView = view

            updateChildren(count)

            if (doListener) {
                onCheckedChangeListener?.invoke(checkedView, oldCheckedView)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The count is captured once and passed on by each listener, so children added later get
        // no click listener and are not restyled by clicks.
        val count: Int = childCount

        //Update children
        updateChildren(count)

        //Children events
        for (index in 0 until count) this.getChildAt(index).setOnClickListener {
            this.onChildClick(this, count, it)
        }
    }

    fun setClick(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun setIsClick(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int) =
        viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }

}
