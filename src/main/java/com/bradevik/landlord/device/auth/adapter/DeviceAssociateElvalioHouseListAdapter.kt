/*
 * Shows house groups as collapsible headers, each holding a nested list of rooms. Tapping a header
 * flips the item's isExpand and rebinds that row, which shows or hides rvRooms and sets the arrow
 * to 0 or 180 degrees. A room tap inside the nested adapter is forwarded to onButtonClickListener
 * as the group's adapter position and the room's position within the group.
 */
package com.bradevik.landlord.device.auth.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.DeviceAssociateHouseListResp
import com.bradevik.landlord.entity.HouseListResp
import kotlinx.android.synthetic.main.recycle_item_device_associate_elvalio_house_list_sub_item.view.*
import kotlinx.android.synthetic.main.recycle_item_device_associate_house_list.view.*

class DeviceAssociateElvalioHouseListAdapter : BaseQuickAdapter<DeviceAssociateHouseListResp.ListResp, BaseViewHolder>
    (R.layout.recycle_item_device_associate_house_list) {
    override fun convert(helper: BaseViewHolder, item: DeviceAssociateHouseListResp.ListResp) {
        val itemView = helper.itemView
        itemView.bltTvHouseNumber.text = item.subdistrictName
        itemView.llSubdistriceName.setOnClickListener {
            item.isExpand = !item.isExpand
            notifyItemChanged(helper.adapterPosition, true)
        }
        itemView.rvRooms.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        if (item.isExpand) {
            itemView.ivArrowUpOrDown.rotation = 0F
        } else {
            itemView.ivArrowUpOrDown.rotation = 180F
        }
        // A recycled row keeps its nested adapter, so one is created only on the first bind of
        // that view; later binds only swap in this group's houseList.
        if (itemView.rvRooms.adapter == null) {
            val subItemAdapter = SubItemAdapter()
            subItemAdapter.bindToRecyclerView(itemView.rvRooms)
        }
        (itemView.rvRooms.adapter as SubItemAdapter).apply {
            setNewData(item.houseList)
            setOnItemChildClickListener { _, _, position ->
                onButtonClickListener?.invoke(helper.adapterPosition, position)
            }
        }
    }

    /** 房间子项点击监听：(分组位置, 子项位置) */
    var onButtonClickListener: ((groupPosition: Int, childPosition: Int) -> Unit)? = null

    class SubItemAdapter : BaseQuickAdapter<HouseListResp, BaseViewHolder>
        (R.layout.recycle_item_device_associate_elvalio_house_list_sub_item) {
        override fun convert(helper: BaseViewHolder, item: HouseListResp) {
            helper.itemView.cbChecked.text = item.houseNumber
            // Only clicks on this registered child view reach the listener set in the outer
            // convert.
            helper.addOnClickListener(2131362812)
        }
    }
}
