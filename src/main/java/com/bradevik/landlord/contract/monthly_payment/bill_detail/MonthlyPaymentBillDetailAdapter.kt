/*
 * Binds bill detail rows of title, value and optional warning tip. Rows with a non-zero action
 * show an arrow on the value and report taps through the child click listener.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp

class MonthlyPaymentBillDetailAdapter :
    BaseQuickAdapter<MonthlyPaymentBillDetailResp.ListResp, BaseViewHolder>(
            R.layout.recycle_item_bill_detail_monthly_payment
    ) {

    override fun convert(helper: BaseViewHolder, item: MonthlyPaymentBillDetailResp.ListResp) {
        val dashLineView = helper.getView<View>(R.id.view_dasher)
        // A software layer lets the dashed line's stroke dashes draw, since hardware-accelerated
        // drawing can render such a shape solid.
        dashLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        helper.setText(R.id.tvItemName, item.title)
            .setText(R.id.tvItemValue, item.content)
            .setText(R.id.tvTips, item.warningTips)
            .setGone(R.id.tvTips, !TextUtils.isEmpty(item.warningTips))
        val tvItemValue = helper.getView<TextView>(R.id.tvItemValue)
        // Holders are recycled, so the action-0 branch clears the colour, arrow, listener and
        // clickable state a previous clickable row may have left.
        when (item.action) {
            0 -> {
                tvItemValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvItemValue.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333))
                tvItemValue.setOnClickListener(null)
                tvItemValue.isClickable = false
            }
            else -> {
                tvItemValue.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(mContext, R.drawable.ic_arrow_right_gray_wrapper),
                        null
                )
                tvItemValue.setTextColor(ContextCompat.getColor(mContext, R.color.ching_00b0bd))
                helper.addOnClickListener(R.id.tvItemValue)
            }
        }
        // The dashed line shows on every row but the last, e.g. with 3 rows only at positions 0
        // and 1.
        helper.setGone(R.id.view_dasher, helper.adapterPosition != itemCount - 1)
    }
}
