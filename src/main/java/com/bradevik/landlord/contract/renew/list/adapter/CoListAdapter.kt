/*
 * Lists entries by name and forwards each row tap to a listener. The entry whose coId equals
 * selectedId is coloured blue, and every other entry is dark.
 */
package com.bradevik.landlord.contract.renew.list.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.CoListBean

class CoListAdapter :
    BaseQuickAdapter<CoListBean.ComListBean, BaseViewHolder>(R.layout.layout_adapter_co_list) {

    var coListItemOnClickListener: CoListItemOnClickListener? = null

    /**
     * Compared with each item's coId when a row is bound, so a change shows only after rows are
     * rebound. With the default "0", an item whose coId is "0" appears selected.
     */
    var selectedId = "0"

    override fun convert(helper: BaseViewHolder?, item: CoListBean.ComListBean?) {

        if (selectedId == item?.coId) {
            helper?.setTextColor(
                R.id.tvCoName,
                ContextCompat.getColor(mContext, R.color.color_text_blue)
            )
        } else {
            helper?.setTextColor(
                R.id.tvCoName,
                ContextCompat.getColor(mContext, R.color.color_1c223c)
            )
        }

        helper!!.setText(R.id.tvCoName, item?.coName)
        helper.itemView.setOnClickListener {
            // A null item is not forwarded, but the click is still tracked.
            if (item != null)
                coListItemOnClickListener?.onClick(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    interface CoListItemOnClickListener {

        fun onClick(item: CoListBean.ComListBean)
    }
}
