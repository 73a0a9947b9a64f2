/*
 * Lists member service entries, each as a title with an optional icon above it, and loads that
 * icon asynchronously with Glide. Before each load the row's TextView is tagged with the icon URL,
 * and the load result is applied only if the tag still matches, which keeps a recycled row from
 * showing an icon meant for another item.
 */
package com.bradevik.vipcenter.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.AppUtils
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.entity.GZVipCenterResp

//会员恩权益
class GZVipRightsAdapter : BaseQuickAdapter<GZVipCenterResp.ServiceInfo, BaseViewHolder>(R.layout.item_gz_vip_rights) {

    override fun convert(helper: BaseViewHolder, item: GZVipCenterResp.ServiceInfo) {
        val tv_right = helper.getView<TextView>(R.id.tv_right)
        tv_right.text = item.title
        // Any old icon is cleared first, so a row whose new item has no valid URL shows no icon.
        tv_right.setCompoundDrawables(null, null, null, null)
        // The tag key is the view's own id, and the Glide callback checks this tag value.
        tv_right.setTag(R.id.tv_right, item.iconUrl)
        if (AppUtils.isStringValid(item.iconUrl)) {
            Glide.with(mContext).asBitmap().load(item.iconUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // If the row has since been bound to a different URL, the bitmap from this
                    // load is dropped.
                    if (tv_right.getTag(R.id.tv_right) != item.iconUrl) return
                    val bitmapDrawable = BitmapDrawable(mContext.resources, resource)
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size, which for a BitmapDrawable is the bitmap's size
                    // scaled for density.
                    bitmapDrawable.setBounds(0, 0, bitmapDrawable.minimumWidth, bitmapDrawable.minimumHeight)
                    tv_right.setCompoundDrawables(null, bitmapDrawable, null, null)
                }
            })
        }
    }
}
