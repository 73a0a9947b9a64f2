/*
 * Shows selectable fee options in which exactly one row, chosen by checkedPosition, gets a
 * highlighted background. The two backgrounds are built in onCreateViewHolder, so they exist
 * before convert reads them. setCheckedPosition moves the highlight by rebinding only the new and
 * the old rows.
 */
package com.bradevik.vipcenter.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.noober.background.drawable.DrawableCreator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.ChargeDetailResp
import com.bradevik.basic.utils.DimensionUtils

class PlatformFeeAdapter : BaseQuickAdapter<ChargeDetailResp.ChargeInfo, BaseViewHolder>(R.layout.item_platform_fee) {

    /**
     * lateinit: reading either one before createBackgrounds has run throws.
     */
    private lateinit var checkedBackground: Drawable
    private lateinit var uncheckedBackground: Drawable

    /**
     * Called for every new view holder, so both drawables are rebuilt and replaced each time; the
     * unchecked one has a zero-width stroke and no stroke color.
     */
    private fun createBackgrounds(context: Context) {
        checkedBackground = DrawableCreator.Builder()
            .setSolidColor(ContextCompat.getColor(context, R.color.color_fff3ec))
            .setStrokeColor(ContextCompat.getColor(context, R.color.color_fc8744))
            .setStrokeWidth(DimensionUtils.dp(1))
            .setCornersRadius(DimensionUtils.dp(4))
            .build()

        uncheckedBackground = DrawableCreator.Builder()
            .setSolidColor(ContextCompat.getColor(context, R.color.F8F8F8))
            .setStrokeWidth(DimensionUtils.dp(0))
            .setCornersRadius(DimensionUtils.dp(4))
            .build()
    }

    override fun convert(helper: BaseViewHolder, item: ChargeDetailResp.ChargeInfo) {
        val layoutPosition = helper.layoutPosition
        val clContainer = helper.getView<View>(R.id.clContainer)
        if (layoutPosition == checkedPosition) {
            clContainer.background = checkedBackground
        } else {
            clContainer.background = uncheckedBackground
        }
        // With an empty discount the view is removed from layout, so the price texts do not keep
        // an empty gap for it.
        if (item.discount.isNotEmpty()) {
            helper.setVisible(R.id.tvDiscount, true)
                .setText(R.id.tvDiscount, item.discount)
        } else {
            helper.setGone(R.id.tvDiscount, false)
        }
        helper.setText(R.id.tvOriginalPrice, item.amountDescribe)
            .setText(R.id.tvPrice, item.discountAfterAmount)


    }

    /**
     * Starts at 0, so the first row is shown as checked until setCheckedPosition is called.
     */
    var checkedPosition: Int = 0
        private set
    private var previousPosition: Int = 0
    /**
     * Example: with previousPosition 0, choosing 3 rebinds row 3 as checked and row 0 as
     * unchecked, then sets previousPosition to 3; choosing the same row again only rebinds that
     * row twice.
     */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
        // Must run after both notifications so that the next call can unhighlight this row.
        previousPosition = checkedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        createBackgrounds(context)
        return super.onCreateViewHolder(parent, viewType)
    }
}
