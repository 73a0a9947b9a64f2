/*
 * Binds BillItem rows to one of two lease layouts, chosen by the item's itemType. TYPE_IN_LEASE
 * rows show a card with four value/caption pairs, and TYPE_LEASE_END rows show a card with an end
 * date. Each pair is a single two-line styled string built by createGrayText.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.bill3.BillItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R

class CharteringLeaseListAdapter : BaseMultiItemQuickAdapter<BillItem, BaseViewHolder>(null) {

    companion object {
        const val TYPE_IN_LEASE = 0
        const val TYPE_LEASE_END = 1
    }

    init {
        addItemType(TYPE_IN_LEASE, R.layout.recycle_item_chartering_lease_int_the_lease)
        addItemType(TYPE_LEASE_END, R.layout.recycle_item_chartering_lease_the_lease_end)
    }

    /**
     * Null items, or items whose itemType is neither TYPE_IN_LEASE nor TYPE_LEASE_END, get nothing
     * bound. Null field values become empty strings, which leaves only the grey caption line.
     */
    public override fun convert(helper: BaseViewHolder?, item: BillItem?) {
        when (item?.itemType) {
            TYPE_IN_LEASE -> helper!!
                .setText(com.bradevik.basic.R.id.tvName, item.title)
                .setText(R.id.tvAddress, item.subtitle)
                .setText(
                    R.id.tv_total_lease,
                    createGrayText(item.content ?: "", "总租期(月)")
                )
                .setText(
                    R.id.tv_prepaid_lease,
                    createGrayText(item.remark ?: "", "已付租期(月)")
                )
                .setText(
                    R.id.tv_monthly_rent,
                    createGrayText(item.label ?: "", "月租金")
                )
                .setText(
                    R.id.tv_current_matched_funds,
                    createGrayText(item.code ?: "", "青橙当前垫资")
                )

            TYPE_LEASE_END -> helper!!
                .setText(com.bradevik.basic.R.id.tvName, item.title)
                .setText(R.id.tvAddress, item.subtitle)
                .setText(R.id.tv_lease_end_date, item.extra)
        }
    }

    /**
     * Only the caption after the newline is styled grey and 10dp. For example, value "12" and unit
     * "月租金" give 12, a newline and 月租金, six characters in all, so start = 6 − 3 = 3 and end = 6.
     */
    private fun createGrayText(value: String, unit: String): CharSequence {
        val ssl = SpannableStringBuilder("$value\n$unit")
        val color = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_999999))
        val start = ssl.length - unit.length
        val end = ssl.length
        // EXCLUSIVE_INCLUSIVE means text appended later at the end would take on the same style.
        ssl.setSpan(color, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val size = AbsoluteSizeSpan(10, true)
        ssl.setSpan(size, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssl
    }
}
