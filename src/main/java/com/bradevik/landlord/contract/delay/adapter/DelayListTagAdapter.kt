/*
 * Shows a row of single-choice tags. Tapping a tag clears isChecked on every item, checks the
 * tapped one, records it in selectedPosition, notifies tagOnClickListener and redraws the whole
 * list, so each row rebinds its checked state.
 */
package com.bradevik.landlord.contract.delay.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.RenewContractListTagBean

class DelayListTagAdapter(context: Context?) :
    BaseQuickAdapter<RenewContractListTagBean, BaseViewHolder>(R.layout.layout_adapter_renew_contract_tag) {
    /**
     * Starts at 0 and changes only through tag taps; assigning it directly does not move the check
     * mark.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder?, item: RenewContractListTagBean?) {
        val list: List<RenewContractListTagBean> = mData
        val adapter = this
        helper!!.getView<View>(R.id.tvTag).setOnClickListener {
            val position: Int = helper.adapterPosition
            // adapterPosition is negative while the holder is detached or being laid out, so the
            // tap is ignored instead of indexing mData with -1.
            if (position < 0) return@setOnClickListener
            for (i in list.indices) {
                list[i].isChecked = false
            }
            mData[position].isChecked = true
            tagOnClickListener?.onClick(position)
            selectedPosition = position
            adapter.notifyDataSetChanged()
        }

        helper.setText(R.id.tvTag, item?.name).setChecked(R.id.tvTag, item?.isChecked ?: false)
    }

    var tagOnClickListener: TagOnClickListener? = null

    /**
     * Item TagOnClick listener.
     */
    interface TagOnClickListener {
        /**
         * Item位置
         *
         * @param position
         */
        fun onClick(position: Int)
    }

}
