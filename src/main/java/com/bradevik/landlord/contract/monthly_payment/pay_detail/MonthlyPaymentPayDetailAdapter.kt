/*
 * Renders each paid bill as one row: the amount directly followed by tips, then labelled
 * bill-date, pay-time and renter-address lines. Each labelled line is shown only when its field is
 * non-empty. A null item is not allowed and throws.
 */
package com.bradevik.landlord.contract.monthly_payment.pay_detail

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentPayDetailResp

class MonthlyPaymentPayDetailAdapter  :BaseQuickAdapter<MonthlyPaymentPayDetailResp.BillListResp, BaseViewHolder>
    (R.layout.recycle_item_pay_detail){
    override fun convert(helper: BaseViewHolder?, item: MonthlyPaymentPayDetailResp.BillListResp?) {
        // Amount and tips are joined with no separator, e.g. "1200" and "(paid)" give
        // "1200(paid)".
        helper!!.setText(R.id.tvAmount,"${item!!.amount}${item!!.tips}")
                .setText(R.id.tvBillDate,"账单日期："+item!!.billDate)
                .setText(R.id.tvPayDate,"支付时间："+item!!.payTime)
                .setText(R.id.tvRenterAddress,"租客地址："+item!!.renterAddress)
                .setGone(R.id.tvBillDate,!TextUtils.isEmpty(item!!.billDate))
                .setGone(R.id.tvPayDate,!TextUtils.isEmpty(item!!.payTime))
                .setGone(R.id.tvRenterAddress,!TextUtils.isEmpty(item!!.renterAddress))
    }
}
