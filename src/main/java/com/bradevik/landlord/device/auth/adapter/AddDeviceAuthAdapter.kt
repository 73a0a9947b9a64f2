/*
 * Binds each brand row of the add-authorisation list by loading brandImg into ivLogo with Glide
 * and showing brandName; it registers no click targets of its own.
 */
package com.bradevik.landlord.device.auth.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.AddDeviceAuthResp
import kotlinx.android.synthetic.main.recyecle_item_add_device_auth.view.*

class AddDeviceAuthAdapter : BaseQuickAdapter<AddDeviceAuthResp.ListResp, BaseViewHolder>(R.layout.recyecle_item_add_device_auth) {
    override fun convert(helper: BaseViewHolder, item: AddDeviceAuthResp.ListResp) {
        val itemView = helper.itemView
        Glide.with(mContext).load(item.brandImg).into(itemView.ivLogo)
        itemView.tvDeviceFirmName.text = item.brandName
    }
}
