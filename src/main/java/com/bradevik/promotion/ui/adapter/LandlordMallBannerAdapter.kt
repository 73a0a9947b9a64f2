/*
 * Binds each banner by loading its imageUrl into the single image view of the row through Glide;
 * the row holds no text.
 */
package com.bradevik.promotion.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallFirstResp

/**
 * 房东商城首页轮播图，一页一张图。
 */
class LandlordMallBannerAdapter :
    BaseQuickAdapter<LandlordMallFirstResp.BannerListResp, BaseViewHolder>(R.layout.recycle_item_landlord_mall_banner) {

    override fun convert(helper: BaseViewHolder, item: LandlordMallFirstResp.BannerListResp) {
        Glide.with(mContext).load(item.imageUrl).into(helper.getView<ImageView>(R.id.ivBanner))
    }
}
