/*
 * Feeds NewPromotionMainResp.Package items into a quick-adapter list, inflating one
 * item_new_promotion_house_list_choose_package row per item.
 */
package com.bradevik.promotion.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.NewPromotionMainResp

class ChoosePackagesAdapter :
    BaseQuickAdapter<NewPromotionMainResp.Package, BaseViewHolder>(R.layout.item_new_promotion_house_list_choose_package) {
    override fun convert(helper: BaseViewHolder, item: NewPromotionMainResp.Package) {

    }
}
