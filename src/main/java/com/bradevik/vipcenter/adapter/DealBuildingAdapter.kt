/*
 * Binds a list of buildings into rows with alternating background colors, each row showing the
 * building's left and right values as two texts.
 */
package com.bradevik.vipcenter.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.DealBuildingResp

class DealBuildingAdapter :
    BaseQuickAdapter<DealBuildingResp.Building, BaseViewHolder>(R.layout.item_deal_building) {

    override fun convert(helper: BaseViewHolder, item: DealBuildingResp.Building) {
        val layoutPosition = helper.layoutPosition
        val rlContainer = helper.getView<View>(R.id.rlContainer)
        // Even layout positions get color_f9f9f9 and odd ones white, so rows 0, 1, 2 show gray,
        // white, gray; any header view counted in the layout position shifts the pattern.
        if (layoutPosition % 2 == 0) {
            rlContainer.setBackgroundColor(mContext.resources.getColor(R.color.color_f9f9f9))
        } else {
            rlContainer.setBackgroundColor(mContext.resources.getColor(R.color.white))
        }
        helper.setText(R.id.tvContent, item.getLeftValue())
            .setText(R.id.tvNum, item.getRightValue())

    }
}
