package com.bradevik.promotion.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R

/**
 * Rows of ListPopup: each item shown as text, the selected one highlighted. The first row, the
 * "all" entry, is selected until another is chosen.
 */
class ListPopupAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.recycle_item_promotion_subdistrict_filter) {

    var selectedPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val selected = helper.bindingAdapterPosition - headerLayoutCount == selectedPosition
        helper.setText(R.id.tvSubdistrictName, item.toString())
            .setTextColor(
                R.id.tvSubdistrictName,
                ContextCompat.getColor(mContext, if (selected) R.color.blue_4e8cee else R.color.gray_666666)
            )
    }
}
