/*
 * Binds each receiving-account row by wrapping the recycled item view in its view binding and
 * filling in the title, upload status and icon.
 */
package com.bradevik.bill.ui.receiving.manage

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.databinding.ItemReceivingAccountsManageBinding
import com.bradevik.bill.entity.ReceivingAccountsListBean

/**
 * One receiving account: its icon, name and upload status.
 */
class ReceivingAccountsManageAdapter :
    BaseQuickAdapter<ReceivingAccountsListBean.Item, BaseViewHolder>(R.layout.item_receiving_accounts_manage) {
    override fun convert(helper: BaseViewHolder, item: ReceivingAccountsListBean.Item) {
        val binding = ItemReceivingAccountsManageBinding.bind(helper.itemView)
        binding.tvText.text = item.title
        binding.tvUploadStatus.text = item.upload_status
        // On recycled rows, clearing both the Glide request and the drawable keeps a row with no
        // icon from showing the previous account's image or getting a load that was still in
        // flight for it.
        if (!item.icon_url.isNullOrBlank()) {
            Glide.with(mContext).load(item.icon_url).into(binding.ivIcon)
        } else {
            Glide.with(mContext).clear(binding.ivIcon)
            binding.ivIcon.setImageDrawable(null)
        }
    }
}
