/*
 * Renders each improvement way of the house score main response as one row, putting its title and
 * content into two text views and loading its image URL into the photo view with Glide.
 */
package com.bradevik.house.ui.score.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.house.R
import com.bradevik.house.entity.HouseScoreMainResp

class HouseScoreMainAdapter(private val enabled: Boolean) :
    BaseQuickAdapter<HouseScoreMainResp.ImproveWayNew, BaseViewHolder>(R.layout.recycle_item_house_score_improve_item_new) {

    //含负号的分数用绿色，其余用橙色
    private fun getScoreColor(score: String?): Int {
        if (score?.contains('-') == true) {
            return ContextCompat.getColor(mContext, R.color.green_3bc48b)
        }
        return ContextCompat.getColor(mContext, R.color.yellow_ef7a25)
    }

    override fun convert(helper: BaseViewHolder?, item: HouseScoreMainResp.ImproveWayNew?) {
        helper?.setText(R.id.tvTitle, item?.title)
            ?.setText(R.id.tvSummary, item?.content)
        // Glide.with ties the request to the adapter's context, and into replaces whatever the
        // recycled ImageView showed before.
        helper?.getView<ImageView>(R.id.ivPhoto)?.run {
            Glide.with(mContext).load(item?.img_url).into(this)
        }

    }


}
