/*
 * Shows checkable tags of which a tap leaves exactly one checked. Binding sets each tag's text and
 * checked state from its bean. A tap clears every bean's flag, sets the tapped one, reports the
 * position to the listener, stores it in selectedPosition and redraws the whole list.
 */
package com.bradevik.landlord.contract.renew.list.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.RenewContractListTagBean

class RenewContractListTagAdapter(context: Context?) :
    BaseQuickAdapter<RenewContractListTagBean, BaseViewHolder>(
        R.layout.layout_adapter_renew_contract_tag
    ) {

    var tagOnClickListener: TagOnClickListener? = null

    /**
     * Written only by a tap, and it starts at 0 even when no bean is checked.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder?, item: RenewContractListTagBean?) {
        helper!!.getView<View>(R.id.tvTag)
            .setOnClickListener { handleTagClick(helper, mData, this, it) }

        helper.setText(R.id.tvTag, item?.name)
            .setChecked(R.id.tvTag, item?.isChecked ?: false)
    }


    @SensorsDataInstrumented
    private fun handleTagClick(
        helper: BaseViewHolder,
        mData: List<RenewContractListTagBean>,
        adapter: RenewContractListTagAdapter,
        view: View
    ) {
        val position = helper.adapterPosition
        // adapterPosition is -1 when the holder is no longer bound to a position, so the tap
        // changes nothing then.
        if (position < 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        mData.forEach {
            it.isChecked = false
        }

        adapter.mData[position].isChecked = true

        // The listener runs before selectedPosition is updated, so a listener that reads it sees
        // the previous value.
        if (tagOnClickListener != null) {
            this.tagOnClickListener?.onClick(position)
        }

        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    interface TagOnClickListener {
        fun onClick(position: Int)
    }

}
