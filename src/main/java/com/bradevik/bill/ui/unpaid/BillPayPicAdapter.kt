/*
 * Shows each payment picture, given as a string Glide can load such as a URL or path, in the
 * ivPayPic view of its row.
 */
package com.bradevik.bill.ui.unpaid

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.GlideRequestOptionHolder
import com.bradevik.bill.R

class BillPayPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bill_pay_pic) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.ivPayPic)
        // Glide is tied to the adapter's context and applies the shared request options from
        // GlideRequestOptionHolder.
        Glide.with(mContext)
            .load(item)
            .apply(GlideRequestOptionHolder.pictureErrorOptions())
            .into(imageView)
    }
}
