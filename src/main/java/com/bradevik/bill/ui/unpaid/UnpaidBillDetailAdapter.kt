/*
 * Binds each fee line of a bill's detail: name, amount and an optional deposit amount. The deposit
 * text and its divider appear only when a deposit amount is present.
 */
package com.bradevik.bill.ui.unpaid

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.componentservice.entity.BillDetail

/**
 * 账单详情费用明细
 */
class UnpaidBillDetailAdapter :
    BaseQuickAdapter<BillDetail.OrderDetailItem?, BaseViewHolder?>(R.layout.layout_adapter_unpaid_bill_detail) {

    override fun convert(holder: BaseViewHolder?, item: BillDetail.OrderDetailItem?) {
        holder?.setText(R.id.tvFeeName, item?.itemName)
            ?.setText(R.id.tvAmount, item?.itemValue)
            ?.setText(R.id.tvFeeDepositAmount, item?.feeDepositAmount)
        // An empty or null deposit hides both views and clears tvAmount's padding, while a present
        // one adds 10 px right padding; both branches set every value because rows are recycled.
        if (!TextUtils.isEmpty(item?.feeDepositAmount)) {
            holder?.getView<TextView>(R.id.tvFeeDepositAmount)?.visibility =
                View.VISIBLE
            holder?.getView<View>(R.id.view_line)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tvAmount)?.setPadding(0, 0, 10, 0)
        } else {
            holder?.getView<TextView>(R.id.tvFeeDepositAmount)?.visibility =
                View.GONE
            holder?.getView<View>(R.id.view_line)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.tvAmount)?.setPadding(0, 0, 0, 0)
        }
    }
}
