/*
 * Draws each unpaid bill row with its tag, its amount after a ¥ sign and its latest pay time, and
 * makes the row container clickable.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentContractDetailResp

/**
 * 未付账单列表适配器
 */
class UnpaidBillListAdapter : BaseQuickAdapter<MonthlyPaymentContractDetailResp.StayStillListResp, BaseViewHolder>(R.layout.recycle_item_unpaid_bill_item_monthly_payment_contract_detail) {

    /**
     * The string templates print "null" for a missing item or field, for example "¥null". Clicks
     * on rl_container reach the adapter's item-child click listener, which the owner sets.
     */
    override fun convert(helper: BaseViewHolder?, item: MonthlyPaymentContractDetailResp.StayStillListResp?) {
        helper!!.setText(R.id.bltTvBillLabel, item?.tag)
                .setText(R.id.tvPrice, "¥${item?.amount}")
                .setText(R.id.tvPayDate, "最晚付款：${item?.endPayTime}")
                .addOnClickListener(R.id.rl_container)
    }
}
