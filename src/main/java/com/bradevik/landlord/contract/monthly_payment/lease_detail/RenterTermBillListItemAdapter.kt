/*
 * Binds one title/content pair of a rent term into tvTitle and tvContent.
 * RenterTermBillListAdapter creates one instance per row view and feeds it that row's list.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractDetailResp

class RenterTermBillListItemAdapter : BaseQuickAdapter<
        MonthlyPaymentContractDetailResp.ListItemResp,
        BaseViewHolder>(
    R.layout.recycle_item_for_item_rent_term_bill_item_monthly_payment_contract_detail,
) {

    override fun convert(
        holder: BaseViewHolder?,
        item: MonthlyPaymentContractDetailResp.ListItemResp?,
    ) {
        holder!!
            .setText(
                R.id.tvTitle,
                item?.title
            )
            .setText(
                R.id.tvContent,
                item?.content
            )

    }
}
