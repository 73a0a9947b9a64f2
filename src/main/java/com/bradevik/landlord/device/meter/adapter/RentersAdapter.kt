/*
 * Shows contract renters as selectable chips and keeps exactly one marked when a row is tapped.
 * The selection lives in each Contract's isSelect string ("1" or "0"), which convert reads to pick
 * text and background colours. After a tap, the clicked row's people_num is passed to
 * itemClickCallback.
 */
package com.bradevik.landlord.device.meter.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.MeterShareInfoEntity

class RentersAdapter :
    BaseQuickAdapter<MeterShareInfoEntity.Contract, BaseViewHolder>(R.layout.item_meter_share_way_renter2) {
    /**
     * Defaults to a no-op, so clicks work even if no owner assigns a callback.
     */
    var itemClickCallback: (peopleNum: String?) -> Unit = {}

    init {
        setOnItemClickListener(this::onRenterClick)
    }

    /**
     * Clears every other row and marks only the tapped index, then redraws the whole list so
     * previously selected chips lose their highlight; for example tapping row 2 of 4 leaves
     * isSelect as 0,0,1,0.
     */
    private fun onRenterClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        mData.forEachIndexed { index, contract ->
            if (index == i) {
                contract.isSelect = "1"
            } else {
                contract.isSelect = "0"
            }
        }
        notifyDataSetChanged()
        itemClickCallback(mData[i].people_num)
    }

    override fun convert(helper: BaseViewHolder, item: MeterShareInfoEntity.Contract) {
        helper.setText(android.R.id.text1, item.user_name)
        // The cast requires text1's background in item_meter_share_way_renter2 to be a
        // GradientDrawable, otherwise binding throws; its fill colour is then changed in place per
        // selection state.
        val bg = helper.getView<TextView>(android.R.id.text1).background as GradientDrawable
        if (item.isSelect == "1") {
            helper.setTextColor(android.R.id.text1, Color.parseColor("#3489FF"))
            bg.setColor(Color.parseColor("#E2EDFD"))
        } else {
            helper.setTextColor(android.R.id.text1, Color.parseColor("#999999"))
            bg.setColor(Color.parseColor("#EEEEEE"))
        }
    }
}
