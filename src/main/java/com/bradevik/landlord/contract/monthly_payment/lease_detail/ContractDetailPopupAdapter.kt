/*
 * Fills each row of the lease detail popup's bottom list with one entry's title and content.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp

/**
 * 租约详情弹窗底部列表适配器
 */
internal class ContractDetailPopupAdapter : BaseQuickAdapter<MonthlyPaymentBillDetailResp.LeaseDetailListResp, BaseViewHolder>(R.layout.recycle_item_monthly_payment_contract_detail_popup) {

    /**
     * The holder is assumed non-null. A null item sets null text on both views.
     */
    override fun convert(helper: BaseViewHolder?, item: MonthlyPaymentBillDetailResp.LeaseDetailListResp?) {
        helper!!.setText(R.id.tvItemName, item?.title)
                .setText(R.id.tvItemValue, item?.content)
    }
}
