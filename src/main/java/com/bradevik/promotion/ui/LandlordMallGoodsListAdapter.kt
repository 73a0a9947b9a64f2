/*
 * Binds each goods entry to a list row by loading its cover picture, or showing a grey placeholder
 * when there is no picture URL, then setting the name and price. The Glide options and the
 * placeholder drawable are built once per adapter and reused by every row. Both use the same 5dp
 * top-only corner rounding, so the two kinds of cover look alike. Clicks on the link button and on
 * the row container are registered as child clicks, so the owning screen handles them through the
 * adapter's item-child click listener.
 */
package com.bradevik.promotion.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallGoodsListResp

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LandlordMallGoodsListAdapter(context: Context) : BaseQuickAdapter<LandlordMallGoodsListResp.Data, BaseViewHolder>(
    R.layout.recycle_item_landlord_mall_goods_list,
) {

    /**
     * CenterCrop runs before the rounding, so the corners are cut from the image after it has been
     * cropped to the view. The zero margin and the TOP corner type round only the upper edge.
     */
    private val requestOptions = RequestOptions().transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(DimensionUtils.dpToPxInt(5).toInt(), 0, RoundedCornersTransformation.CornerType.TOP)
        )
    )

    // Shown when the goods have no picture: grey block with rounded top corners
    private val placeholderDrawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.color_cccccc))
        val radius = DimensionUtils.dpToPxInt(5)
        // The pairs go in the order top-left, top-right, bottom-right, bottom-left, so only the
        // two top corners are rounded, matching the Glide transformation.
        cornerRadii = floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f,
            0f, 0f
        )
    }

    public override fun convert(helper: BaseViewHolder, item: LandlordMallGoodsListResp.Data) {
        val itemView = helper.itemView
        val picUrl = item.goodsPic
        // Null, empty and whitespace-only URLs all take the placeholder branch, so Glide is never
        // asked to load them.
        if (picUrl.isNullOrBlank()) {
            itemView.findViewById<ImageView>(R.id.ivCover).setImageDrawable(placeholderDrawable)
        } else {
            Glide.with(itemView.findViewById<ImageView>(R.id.ivCover))
                .load(item.goodsPic)
                .apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.ivCover))
        }

        itemView.findViewById<TextView>(R.id.tvGoodsName).text = item.goodsName

        // For a price of 19.9 the text is "¥19.9". Only the "¥" part is set to size 12, and the
        // digits keep the TextView's own size.
        RichTextHelper.from(mContext, "¥${item.goodsPrice}")
            .select("¥")
            .size(12)
            .into(itemView.findViewById<TextView>(R.id.tvPrice))

        // These are registered as child-view clicks, not whole-item clicks, so the listener can
        // tell the link button from the container by view id.
        helper.addOnClickListener(R.id.bltTvLink)
            .addOnClickListener(R.id.clContainer)
    }
}
