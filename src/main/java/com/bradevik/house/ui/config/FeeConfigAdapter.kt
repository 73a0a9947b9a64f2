/*
 * Shows fee sets as checkable rows, each with a nested list of its fee items, and keeps at most
 * one set checked. Tapping a checked row unchecks it. Tapping any other row first unchecks
 * whichever row was checked, then checks the tapped one, and refreshes every changed row with a
 * payload. getCheckedPosition then reports which set was picked, or -1 if none was.
 */
package com.bradevik.house.ui.config

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView
import com.bradevik.house.R
import com.bradevik.house.entity.BargainSpaceFeeGroupListResp
import com.bradevik.house.entity.BargainSpaceFeeResp

class FeeConfigAdapter : BaseQuickAdapter<BargainSpaceFeeGroupListResp.FeeSetResp, BaseViewHolder>(
    R.layout.recycle_item_fee_config
) {

    init {
        setOnItemClickListener { adapter, view, i ->
            if (mData[i].isChecked == 1) {
                mData[i].isChecked = 0
                notifyItemChanged(i, true)
            } else {
                //选中
                mData.forEachIndexed { index, feeSetResp ->
                    if (feeSetResp.isChecked == 1 && index != i) {
                        feeSetResp.isChecked = 0
                        notifyItemChanged(index, true)
                    }
                }
                mData[i].isChecked = 1
                notifyItemChanged(i, true)
            }
        }
    }

    public override fun convert(helper: BaseViewHolder, item: BargainSpaceFeeGroupListResp.FeeSetResp) {
        val rvFees = helper.itemView.findViewById<NoRecyclerView>(R.id.rvFees)
        // The nested adapter is attached once per row view and reused when the row is bound again;
        // only its data is replaced.
        if (rvFees.adapter == null) {
            FeeItemAdapter().bindToRecyclerView(rvFees)
        }
        (rvFees.adapter as FeeItemAdapter).setNewData(item.list)

        // A blank monthFixedCost leaves the title as setName alone; otherwise the cost is appended
        // directly, with no separator.
        if (item.monthFixedCost.isNullOrBlank()) {
            helper.itemView.findViewById<TextView>(R.id.tvFeeTitle).text = "${item.setName}"
        } else {
            helper.itemView.findViewById<TextView>(R.id.tvFeeTitle).text = "${item.setName}${item.monthFixedCost}"
        }

        helper.setChecked(R.id.checkedView, item.isChecked == 1)
        // The edit label is hidden only when createContractAbleEdit is exactly "0"; null or any
        // other value shows it.
        helper.setGone(R.id.tvEditLabel, item.createContractAbleEdit == "0")
    }

    /**
     * Scans in order and returns the index of the first checked set, or -1 when none is checked or
     * the list is empty.
     */
    fun getCheckedPosition(): Int {
        var checkedPosition = -1
        val iterator = mData.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val data = iterator.next()
            if (data.isChecked == 1) {
                checkedPosition = index
                break
            }
            index++
        }
        return checkedPosition
    }

    class FeeItemAdapter : BaseQuickAdapter<BargainSpaceFeeResp, BaseViewHolder>(
        R.layout.recycle_item_fee_config_item
    ) {
        public override fun convert(helper: BaseViewHolder, item: BargainSpaceFeeResp) {
            helper.itemView.findViewById<TextView>(R.id.tvFeeName).text = item.title
            helper.itemView.findViewById<TextView>(R.id.tvPrice).text = item.desc
        }
    }

}
