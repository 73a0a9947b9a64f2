/*
 * Binds settled fee records into rows, setting the date, month, amount and collection way texts
 * and coloring the collection way label by collectType.
 */
package com.bradevik.vipcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.HistoryDealFeeResp

//服务费结单-适配器类
class PlatformFeeBillAdapter : BaseQuickAdapter<HistoryDealFeeResp.DealFee, BaseViewHolder>(R.layout.item_platform_fee_bill) {

    override fun convert(helper: BaseViewHolder, item: HistoryDealFeeResp.DealFee) {
        helper
            .setText(R.id.tvDate, item.collectTime)
            .setText(R.id.tvContent, item.yearMonth)
            .setText(R.id.tvAmount, item.amount)
            .setText(R.id.tvType, item.collectWay)
        // The collection way label is the same tvType view set above, fetched again to change its
        // fill color.
        val bltTextView = helper.getView<BltTextView>(R.id.tvType)
        // The literal is compared first, so a null collectType takes the else branch; "2" gets
        // color_ff3e33 and every other value gets blue_5390f1.
        if ("2" == item.collectType) {
            bltTextView.setSolidColorRes(R.color.color_ff3e33)
        } else {
            bltTextView.setSolidColorRes(R.color.blue_5390f1)
        }
    }
}
