/*
 * Binds bill summary rows with a name and a yen-prefixed amount. It colours them from three
 * colours resolved once, when the adapter is bound to its RecyclerView.
 */
package com.bradevik.bill.ui.unpaid

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.componentservice.entity.BillDetail

class UnpaidBillInfoAdapter :
    BaseQuickAdapter<BillDetail.BillInfoItem, BaseViewHolder>(R.layout.recycle_item_bill_detail_bill_info) {
    /**
     * These stay 0 until bindToRecyclerView runs, so the adapter must be bound that way before
     * rows are drawn.
     */
    private var textColorNormal = 0
    private var textColorHighlight = 0
    private var textColorGray = 0

    override fun bindToRecyclerView(recyclerView: RecyclerView?) {
        super.bindToRecyclerView(recyclerView)
        mContext = recyclerView?.context
        textColorNormal = ContextCompat.getColor(mContext, R.color.color_1c223c)
        textColorHighlight = ContextCompat.getColor(mContext, R.color.red_ee2323)
        textColorGray = ContextCompat.getColor(mContext, R.color.grey_9696a0)
    }

    override fun convert(helper: BaseViewHolder, item: BillDetail.BillInfoItem) {
        // The chained call below sets tvAmount's colour again and decides the final value: red
        // when isImportant is 1 or the name is one of the two totals, else normal. E.g. a total
        // with isImportant 0 gets a gray name and a red amount.
        if ("账单总计" == item.feeName || "应收总计" == item.feeName) {
            helper.setTextColor(R.id.tvAmount, textColorHighlight)
        } else {
            helper.setTextColor(R.id.tvAmount, textColorNormal)
        }
        helper.setText(R.id.tvFeeName, item.feeName)
            .setText(R.id.tvAmount, "\u00A5" + item.amount)
            .setTextColor(
                R.id.tvFeeName,
                if (item.isImportant == 1) textColorHighlight else textColorGray
            )
            .setTextColor(
                R.id.tvAmount,
                if (item.isImportant == 1 || "账单总计" == item.feeName || "应收总计" == item.feeName) textColorHighlight else textColorNormal
            )
    }
}
