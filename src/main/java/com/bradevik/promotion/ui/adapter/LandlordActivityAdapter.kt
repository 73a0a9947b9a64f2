/*
 * Binds each activity row: its cover image is loaded by Glide from imgUrl, and its title and
 * participant description are set as plain text.
 */
package com.bradevik.promotion.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordActivitiesResp

/**
 * 活动列表：活动图、标题和参与人数说明。
 */
class LandlordActivityAdapter :
    BaseQuickAdapter<LandlordActivitiesResp.ListResp, BaseViewHolder>(R.layout.recycle_item_landlord_activity) {

    override fun convert(helper: BaseViewHolder, item: LandlordActivitiesResp.ListResp) {
        Glide.with(mContext).load(item.imgUrl).into(helper.getView<ImageView>(R.id.ivCover))
        helper.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvNumDesc, item.numDesc)
    }
}
