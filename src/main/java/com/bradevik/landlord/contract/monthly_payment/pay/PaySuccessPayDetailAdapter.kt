/*
 * Binds each PayDetailResp from the pay-info response to one title/content row of the pay-detail
 * list; a null item gives null text for both views.
 */
package com.bradevik.landlord.contract.monthly_payment.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.PaySuccessMonthlyPaymentResp

class PaySuccessPayDetailAdapter  :BaseQuickAdapter<PaySuccessMonthlyPaymentResp.PayDetailResp, BaseViewHolder>
    (R.layout.recycle_item_pay_success_monthly_payment){
    override fun convert(helper: BaseViewHolder?, item: PaySuccessMonthlyPaymentResp.PayDetailResp?) {
        helper!!.setText(R.id.tvTitle,item?.title)
            .setText(R.id.tvContent,item?.content)
    }
}
