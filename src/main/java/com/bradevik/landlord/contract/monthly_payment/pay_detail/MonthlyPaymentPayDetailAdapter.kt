package com.bradevik.landlord.contract.monthly_payment.pay_detail

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentPayDetailResp

class MonthlyPaymentPayDetailAdapter  :BaseQuickAdapter<MonthlyPaymentPayDetailResp.BillListResp, BaseViewHolder>
    (R.layout.recycle_item_pay_detail){
    override fun convert(helper: BaseViewHolder?, item: MonthlyPaymentPayDetailResp.BillListResp?) {
        // Amount and tips are joined with no separator, and a null part prints as the text "null".
        // A null item throws.
        helper!!.setText(R.id.tvAmount,"${item!!.getAmount()}${item!!.getTips()}")
                .setText(R.id.tvBillDate,"账单日期："+item!!.getBillDate())
                .setText(R.id.tvPayDate,"支付时间："+item!!.getPayTime())
                .setText(R.id.tvRenterAddress,"租客地址："+item!!.getRenterAddress())
                .setGone(R.id.tvBillDate,!TextUtils.isEmpty(item!!.getBillDate()))
                .setGone(R.id.tvPayDate,!TextUtils.isEmpty(item!!.getPayTime()))
                .setGone(R.id.tvRenterAddress,!TextUtils.isEmpty(item!!.getRenterAddress()))
    }
}
