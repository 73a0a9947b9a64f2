/*
 * Binds each booth entry to a row: its pic is loaded into the icon through Glide using the
 * adapter's context, and the title and description are set as text. The adapter keeps no state and
 * sets no click handling.
 */
package com.bradevik.promotion.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.PromotionMainResp

class PromotionMainAdapter :
    BaseQuickAdapter<PromotionMainResp.BoothListResp, BaseViewHolder>(R.layout.recycle_item_promotion_main) {

    public override fun convert(helper: BaseViewHolder, item: PromotionMainResp.BoothListResp) {
        val view = helper.itemView
        Glide.with(mContext).load(item.pic).into(view.findViewById<ImageView>(R.id.ivIcon))
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        view.findViewById<TextView>(R.id.tvContent).text = item.description
    }
}
