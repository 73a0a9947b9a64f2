/*
 * Shows each string of the pay-info response's outContent list as one row, written into tvContent,
 * for the service-items list.
 */
package com.bradevik.landlord.contract.monthly_payment.pay

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R

class PaySuccessOutContentAdapter  :BaseQuickAdapter<String, BaseViewHolder>
    (R.layout.recycle_item_out_content_pay_success_monthly_pay_ment){
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper!!.setText(R.id.tvContent,item)
    }
}
