/*
 * Binds each authorised account as a card holding a nested list of title/text pairs from
 * deviceInfo and one action button. The button reads 关联房源 when authStatus is 1 and 重新授权 for any
 * other status. It is registered as a child click target, so the activity's item-child listener
 * receives the tap.
 */
package com.bradevik.landlord.device.auth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.DeviceAuthListResp
import kotlinx.android.synthetic.main.recycle_item_device_manage_list.view.*
import kotlinx.android.synthetic.main.recycle_item_device_manage_list_sub_item.view.*

class DeviceManageListAdapter : BaseQuickAdapter<DeviceAuthListResp.ListResp, BaseViewHolder>
    (R.layout.recycle_item_device_manage_list) {
    override fun convert(helper: BaseViewHolder, item: DeviceAuthListResp.ListResp) {
        val itemView = helper.itemView
        // The nested adapter is created once per row view and then reused; each bind replaces its
        // data with this account's deviceInfo.
        if (itemView.rvAccountInfo.adapter == null) {
            SubItemAdapter().bindToRecyclerView(itemView.rvAccountInfo)
        }
        (itemView.rvAccountInfo.adapter as SubItemAdapter).setNewData(item.deviceInfo)
        if (item.authStatus == 1) {
            itemView.bltTvAssociate.setText("关联房源")
        } else {
            itemView.bltTvAssociate.setText("重新授权")
        }
        helper.addOnClickListener(R.id.bltTvAssociate)
    }

    class SubItemAdapter : BaseQuickAdapter<DeviceAuthListResp.DeviceInfoResp, BaseViewHolder>
        (R.layout.recycle_item_device_manage_list_sub_item) {
        override fun convert(helper: BaseViewHolder, item: DeviceAuthListResp.DeviceInfoResp) {
            val itemView = helper.itemView
            itemView.tvHead.text = item.title
            itemView.tvContent.text = item.text
        }
    }
}
