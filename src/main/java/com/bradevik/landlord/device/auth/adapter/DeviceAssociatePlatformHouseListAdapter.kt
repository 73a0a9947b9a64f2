/*
 * Shows the same collapsible group-and-room layout, with a mode switch and per-room relation
 * state. When type is 2, each group header is hidden and rvRooms is left as laid out, so rooms
 * show without grouping; any other value keeps the expandable header. Clicks on
 * tvAssociateOrCancel are forwarded to onButtonClickListener as (group, child). updateRelation
 * flips that room's relationStatus, stores its address and rebinds the group, so the room's label
 * and text follow the new state.
 */
package com.bradevik.landlord.device.auth.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.DeviceAssociateHouseListResp
import com.bradevik.landlord.entity.HouseListResp
import kotlinx.android.synthetic.main.recycle_item_device_associate_house_list.view.*
import kotlinx.android.synthetic.main.recycle_item_device_associate_house_list_sub_item.view.*

/**
 * 设备关联房源适配器-各个平台房源列表页
 */
class DeviceAssociatePlatformHouseListAdapter :
    BaseQuickAdapter<DeviceAssociateHouseListResp.ListResp, BaseViewHolder>(R.layout.recycle_item_device_associate_house_list) {

    // setType does not notify the adapter, so rows that are already bound keep their old layout
    // until they are rebound.
    var type: Int = 1
        private set
    fun setType(type: Int) {
        this.type = type
    }

    // 切换子项的关联状态并更新关联房源地址
    fun updateRelation(groupPosition: Int, childPosition: Int, houseAddress: String?) {
        // A relationStatus of 0 becomes 1, and any other value, null included, becomes 0. A
        // missing group or a null list skips the change, but childPosition must lie inside
        // houseList or get throws.
        getItem(groupPosition)?.houseList?.get(childPosition)?.relationStatus = if (getItem(groupPosition)?.houseList?.get(childPosition)?.relationStatus == 0) {
            1
        } else {
            0
        }
        // The address is written on every call whatever the new status is; only the related branch
        // of SubItemAdapter displays it.
        getItem(groupPosition)?.houseList?.get(childPosition)?.houseAddress = houseAddress
        // Rebinding the group makes convert hand the nested adapter the same houseList, which now
        // holds the new status.
        notifyItemChanged(groupPosition, true)
    }

    override fun convert(helper: BaseViewHolder, item: DeviceAssociateHouseListResp.ListResp) {
        val itemView = helper.itemView
        if (type == 2) {
            itemView.llSubdistriceName.visibility = View.GONE
        } else {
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
        }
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
        (R.layout.recycle_item_device_associate_house_list_sub_item) {
        override fun convert(helper: BaseViewHolder, item: HouseListResp) {
            val itemView = helper.itemView
            // Example: houseNumber 101 and deviceInfo A1 give 101(A1) with the label 关联房源. Status
            // 1 gives 101(A1), a new line, then 关联房源： and the address (empty when null), with the
            // label 取消关联.
            if (item.relationStatus == 0) {
                itemView.tvAssociateOrCancel.text = "关联房源"
                RichTextHelper.from(mContext, item.houseNumber + "(" + item.deviceInfo + ")")
                    .appendText("(" + item.deviceInfo + ")")
                    .setForegroundColorRes(R.color.gray_999999)
                    .applyTo(itemView.tvRoomNumber)
            } else {
                itemView.tvAssociateOrCancel.text = "取消关联"
                RichTextHelper.from(mContext, item.houseNumber + "(" + item.deviceInfo + ")" + "\n关联房源：" + (item.houseAddress
                    ?: ""))
                    .appendText("(" + item.deviceInfo + ")")
                    .setForegroundColorRes(R.color.gray_999999)
                    .appendText(item.houseAddress ?: "")
                    .setForegroundColorRes(R.color.gray_999999)
                    .applyTo(itemView.tvRoomNumber)
            }
            // Registering tvAssociateOrCancel is what lets a tap reach the nested listener set in
            // the outer convert.
            helper.addOnClickListener(R.id.tvAssociateOrCancel)
        }
    }
}
