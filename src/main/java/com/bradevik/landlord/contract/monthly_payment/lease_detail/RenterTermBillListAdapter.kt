/*
 * Renders one rent-term row per ListResp: a status label plus a nested, non-scrolling list of
 * title/content lines drawn by RenterTermBillListItemAdapter. The row's space_foreground view is
 * registered for child clicks. LeaseDetailPagerAdapter turns those clicks into opening the bill
 * detail screen.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractDetailResp

class RenterTermBillListAdapter : BaseQuickAdapter<
        MonthlyPaymentContractDetailResp.ListResp,
        BaseViewHolder>(
    R.layout.recycle_item_rent_term_bill_item_monthly_payment_contract_detail,
) {

    override fun convert(
        holder: BaseViewHolder?,
        item: MonthlyPaymentContractDetailResp.ListResp?,
    ) {
        // This setGone overload shows the label only when status is non-null. The label reads 待付
        // for status 0 and 已完成 for any other value.
        holder!!.setGone(
            R.id.bltTvLabel,
            item?.status != null
        ).setText(
            R.id.bltTvLabel,
            if (item?.status == 0) {
                "待付"
            } else {
                "已完成"
            }
        ).addOnClickListener(R.id.space_foreground)

        val tvLabel = holder.getView<BltTextView>(R.id.bltTvLabel)

        if (item?.status == 0) {
            tvLabel.setSolidColorRes(R.color.yellow_f5a623)
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        } else if (item?.status == 1) {
            tvLabel.setSolidColorRes(R.color.gray_f0f0f0)
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.grey_999999))
        }

        val rv = holder.getView<RecyclerView>(R.id.rvItems)
        // Holders are recycled, so the layout manager and inner adapter are created once per row
        // view; later binds only swap the data.
        if (rv.layoutManager == null) {
            rv.layoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            RenterTermBillListItemAdapter().bindToRecyclerView(rv)
        }
        (rv.adapter as RenterTermBillListItemAdapter).setNewData(item?.list)

    }
}
