/*
 * Adapter rows for picking a living house, each showing only the item's houseInfo text in tvName.
 */
package com.bradevik.bill.ui.living.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.LivingHouseResp

/**
 * Uses the same payment-choice row layout as the company picker.
 */
class ChooseLivingHouseAdapter :
        BaseQuickAdapter<LivingHouseResp.Item, BaseViewHolder>(R.layout.recycle_item_choose_payment) {
    override fun convert(helper: BaseViewHolder, item: LivingHouseResp.Item) {
        helper.setText(R.id.tvName, item.houseInfo)
    }
}
