/*
 * Adapter rows for picking a payment company, each showing only the item's holdCompanyName in
 * tvName.
 */
package com.bradevik.bill.ui.living.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.CompanyResp

/**
 * Uses the same row layout as the living-house picker.
 */
class ChoosePaymentCompanyAdapter :
    BaseQuickAdapter<CompanyResp.Item, BaseViewHolder>(R.layout.recycle_item_choose_payment) {
    override fun convert(helper: BaseViewHolder, item: CompanyResp.Item) {
        helper.setText(R.id.tvName,item.holdCompanyName)
    }
}
