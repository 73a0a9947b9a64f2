/*
 * Binds each room row to its name with head count and to a separate head-count label, whose taps
 * go to the child-click listener.
 */
package com.bradevik.bill.ui.living.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentSetEntity

class RoomSetAdapter : BaseQuickAdapter<PaymentSetEntity.HouseBean, BaseViewHolder>(R.layout.item_room_set) {
    override fun convert(holder: BaseViewHolder?, bean: PaymentSetEntity.HouseBean?) {
        // A null name or count is printed as "null" by the string templates.
        holder?.setText(R.id.ctv, "${bean?.roomName}(${bean?.peopleNum}人)")?.
            setText(R.id.tvPercent,"${bean?.peopleNum}人")?.addOnClickListener(R.id.tvPercent)
    }
}
