/*
 * Keeps a single selected index for the menu list. A tap on another row moves the index, redraws
 * every row and passes the tapped item and position to the listener. setNewData resets the index
 * to 0 and leaves the listener untouched.
 */
package com.bradevik.promotion.ui.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordMallFirstResp

/**
 * 房东商城左侧菜单：单选，首项默认选中；点中另一项时高亮跟随并通知选择变化。
 */
class LandlordMallMenuAdapter :
    BaseQuickAdapter<LandlordMallFirstResp.MenuListResp, BaseViewHolder>(R.layout.recycle_item_landlord_mall_menu) {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedPosition = 0
    private var onSelectionChanged: ((LandlordMallFirstResp.MenuListResp?, Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            // Tapping the selected menu again changes nothing.
            if (position != selectedPosition) {
                selectedPosition = position
                // Both the old and the new selected rows must redraw, so the whole list is
                // refreshed.
                notifyDataSetChanged()
                // The listener is told only about real changes, never about the initial selection.
                onSelectionChanged?.invoke(getItem(position), position)
            }
        }
    }

    fun setOnSelectionChanged(listener: (LandlordMallFirstResp.MenuListResp?, Int) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * New menus start again from the first entry, which the screen loads by default.
     */
    override fun setNewData(data: MutableList<LandlordMallFirstResp.MenuListResp>?) {
        // The index is reset before the base class binds the new rows, so they draw with the first
        // one selected.
        selectedPosition = 0
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: LandlordMallFirstResp.MenuListResp) {
        // The index is compared with the row's binding position, so it assumes there are no header
        // rows ahead of the menu.
        val selected = helper.bindingAdapterPosition == selectedPosition
        helper.setText(R.id.tvMenuName, item.menuName)
            .setTextColor(
                R.id.tvMenuName,
                ContextCompat.getColor(mContext, if (selected) R.color.blue_4e8cee else R.color.gray_666666)
            )
        helper.itemView.setBackgroundColor(if (selected) Color.WHITE else ContextCompat.getColor(mContext, R.color.gray_f5f5f5))
    }
}
