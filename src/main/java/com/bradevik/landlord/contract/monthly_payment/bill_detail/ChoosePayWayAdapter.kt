/*
 * Lists pay ways with a single-choice check box and tracks the choice in selectedPosition.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.vo.PayWayVo

class ChoosePayWayAdapter :
    BaseQuickAdapter<PayWayVo, BaseViewHolder>(R.layout.recycle_item_pay_way_monthly_payment_bill) {

    init {
        // Tapping a new row refreshes the old and new rows so only one stays checked. With 0
        // selected, tapping 2 redraws rows 0 and 2, while tapping 0 again does nothing.
        setOnItemClickListener { adapter, itemView, position ->
            if (selectedPosition == null || selectedPosition != position) {
                val lastPosition = selectedPosition
                selectedPosition = position
                if (lastPosition != null) {
                    notifyItemChanged(lastPosition, 1)
                }
                notifyItemChanged(selectedPosition!!, 1)
            }
        }
    }

    /**
     * Setting this directly refreshes no rows, so it must be set before the data is bound to show
     * on first draw.
     */
    var selectedPosition: Int? = null
        set(value) {
            field = value
        }

    override fun convert(helper: BaseViewHolder, item: PayWayVo?) {
        // The divider is made invisible, keeping its space, on the last row only.
        helper
            .setText(R.id.tvTitle, item?.payWayId)
            .setText(R.id.tvSubtitle, item?.payWayName)
            .setGone(R.id.tvSubtitle, !item?.payWayName.isNullOrEmpty())
            .setGone(R.id.ivRecommend, item?.payWayType == 1)
            .setChecked(R.id.cbChecked, selectedPosition == helper.adapterPosition)
            .setVisible(R.id.viewDivider, itemCount - 1 != helper.adapterPosition)
    }
}
