/*
 * Binds rental statistics into rows, each with a number and a label, and shows a right arrow at
 * the end of the label when the item carries a mould URL.
 */
package com.bradevik.vipcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.GZVipCenterResp

//租务数-适配器类
class RentInfoAdapter : BaseQuickAdapter<GZVipCenterResp.BuildingInfo, BaseViewHolder>(R.layout.item_vip_center_rent_info) {

    override fun convert(helper: BaseViewHolder, item: GZVipCenterResp.BuildingInfo) {
        helper.setText(R.id.tvDealNum, item.getNumberValue())
            .setText(R.id.tvTitleDealNum, item.getNumberMark())
        // Show a trailing arrow only when a mould link is present
        val textView = helper.getView<BltTextView>(R.id.tvTitleDealNum)
        if (item.mouldUrl.isNullOrEmpty()) {
            // All four compound drawables are cleared, so a recycled row does not keep an arrow
            // from an item bound earlier.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else if (item.mouldUrl.isNotEmpty()) {
            // The relative API puts the arrow at the end side, which is the right in left-to-right
            // layouts and the left in right-to-left ones.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0)
        }
    }
}
