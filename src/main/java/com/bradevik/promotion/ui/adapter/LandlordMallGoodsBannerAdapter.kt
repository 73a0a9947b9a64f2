/*
 * Loads each image address into a row that reuses the mall banner layout, so both carousels share
 * one look.
 */
package com.bradevik.promotion.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R

/**
 * 商品详情顶部的图片轮播，数据为图片地址。
 */
class LandlordMallGoodsBannerAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_landlord_mall_banner) {

    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(mContext).load(item).into(helper.getView<ImageView>(R.id.ivBanner))
    }
}
