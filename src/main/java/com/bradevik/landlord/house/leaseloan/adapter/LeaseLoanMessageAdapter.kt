/*
 * Binds one Info loan-message record into a list item, filling seven text views. The deduction and
 * credit amounts are shown as a yen sign followed by a grouped-number form.
 */
package com.bradevik.landlord.house.leaseloan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.StringUtils2
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.Info

class LeaseLoanMessageAdapter(layoutResId: Int, list: MutableList<Info>?) :BaseQuickAdapter<Info, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder?, info: Info?) {
        // A null holder leaves nothing to bind. A null info is not skipped: each field then
        // receives the null result of its info?. access.
        holder ?: return
        holder.setText(R.id.tvMsgTime, info?.create_time)
        holder.setText(R.id.tvDzMoney, String.format("%s", "¥" + StringUtils2.formatGroupedNumber(info?.deduct_amount)))
        holder.setText(R.id.tvRoomID, info?.room_detail)
        holder.setText(R.id.tvDeductionTime, info?.deduct_time)
        holder.setText(R.id.tvRentName, info?.rent_user_name)
        holder.setText(R.id.tvBorrowMoney, String.format("%s", "¥" + StringUtils2.formatGroupedNumber(info?.credit_amount)))
        holder.setText(R.id.tvBorrowMoneyTime, info?.credit_time)
    }
}
