/*
 * Binds each brand row to its name alone; the brand id stays on the item for whatever handles the
 * click.
 */
package com.bradevik.promotion.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallBrandListResp

/**
 * 当前菜单下的品牌列表，点击进入品牌的商品列表。
 */
class LandlordMallBrandAdapter :
    BaseQuickAdapter<LandlordMallBrandListResp.BrandListResp, BaseViewHolder>(R.layout.recycle_item_landlord_mall_brand) {

    override fun convert(helper: BaseViewHolder, item: LandlordMallBrandListResp.BrandListResp) {
        helper.setText(R.id.tvBrandName, item.brandName)
    }
}
