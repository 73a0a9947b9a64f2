/*
 * Binds each unpaid bill to a list row. The overdue label is shown only when isOverdue is 1, and
 * the row fills in the tag, amount, tips, latest payment time behind a fixed prefix, and address.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillListResp

class MonthlyPaymentBillListAdapter :
        BaseQuickAdapter<MonthlyPaymentBillListResp.BillListResp, BaseViewHolder>(R.layout.recycle_item_landlord_monthly_payment_bill_list) {


    override fun convert(helper: BaseViewHolder?, item: MonthlyPaymentBillListResp.BillListResp?) {


        // Both helper and item are assumed non-null; a null from the adapter throws here.
        helper!!.setGone(R.id.blt_tv_label_overdue, item!!.isOverdue == 1)
                .setText(R.id.blt_tv_label, item.tag)
                .setText(R.id.tv_price, item.amount)
                .setText(R.id.tv_price_tips, item.tips)
                .setText(R.id.tv_bill_date, "最晚付款：" + item.endPayTime)
                .setText(R.id.tv_bill_address, item.address)
    }

}
