/*
 * Binds each coupon item: a mark image and a cancel text whose visibility follows code_status,
 * plus a nested list of name/value rows. Each item view keeps one nested SubItemAdapter. It is
 * created the first time that view is bound and is given the item's reservation rows on every
 * bind.
 */
package com.bradevik.landlord.coupon.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView
import com.bradevik.landlord.R
import com.bradevik.landlord.coupon.entity.CouponList

/**
 * 优惠券列表适配器
 */
class CouponAdapter : BaseQuickAdapter<CouponList.CouponItem, BaseViewHolder>(R.layout.item_coupon) {

    var onButtonClickListener: ((Int, Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CouponList.CouponItem) {
        val itemView = helper.itemView
        // 绑定数据到视图
        itemView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // Requests a rebind of this item with the payload true instead of a full list redraw.
            notifyItemChanged(helper.adapterPosition, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // setGone shows the mark only when code_status is 2 and removes it otherwise. The
        // background is chosen separately, by whether code_status is 0.
        helper.setGone(R.id.ivMark, item.code_status == 2)
        helper.setBackgroundRes(R.id.ivMark, if (item.code_status == 0) R.drawable.icon_receive else R.drawable.icon_no_receive)
        helper.addOnClickListener(com.bradevik.basic.R.id.tvCancel)
            .setVisible(com.bradevik.basic.R.id.tvCancel, item.code_status == 2)

        // Item views are recycled, so the nested adapter is created once per view, and later binds
        // only replace its data.
        if (itemView.findViewById<NoRecyclerView>(R.id.rvRooms).adapter == null) {
            val adapter = SubItemAdapter()
            adapter.bindToRecyclerView(itemView.findViewById<NoRecyclerView>(R.id.rvRooms))
        }

        (itemView.findViewById<NoRecyclerView>(R.id.rvRooms).adapter as SubItemAdapter).setNewData(item.getReservationItemList())
        (itemView.findViewById<NoRecyclerView>(R.id.rvRooms).adapter as SubItemAdapter).setOnItemChildClickListener { adapter, view, i ->  }
    }

    override fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener?) {
        super.setOnItemChildClickListener(listener)
    }

    class SubItemAdapter : BaseQuickAdapter<CouponList.ReservationItem, BaseViewHolder>(R.layout.item_house_reservation_sub) {
        override fun convert(helper: BaseViewHolder, item: CouponList.ReservationItem) {
            val itemView = helper.itemView
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.name
            itemView.findViewById<TextView>(R.id.tvValue).text = item.value
        }
    }
}
