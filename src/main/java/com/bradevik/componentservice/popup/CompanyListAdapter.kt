/*
 * Binds company entries to a checkable text row and marks the row whose coId equals the selected
 * id.
 */
package com.bradevik.componentservice.popup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.componentservice.R
import com.bradevik.componentservice.entity.ComListEntity

/**
 * 公司列表适配器，负责渲染条目名称及选中状态。
 */
class CompanyListAdapter :
    BaseQuickAdapter<ComListEntity, BaseViewHolder>(R.layout.recycle_item_filter_popup) {

    private var selectedCoId: String? = null

    /**
     * 填充名称并设置选中状态。
     */
    public override fun convert(holder: BaseViewHolder?, entity: ComListEntity?) {
        // A null entity and a null selection compare equal, so such a row shows as checked.
        holder!!.setText(android.R.id.text1, entity?.coName)
            .setChecked(android.R.id.text1, selectedCoId == entity?.coId)
    }

    /**
     * 更新当前选中的 ID，有变化时刷新列表。
     */
    fun setSelectedCoId(selectedCoId: String?) {
        // Passing the current id again skips the full redraw.
        if (this.selectedCoId != selectedCoId) {
            this.selectedCoId = selectedCoId
            notifyDataSetChanged()//刷新option选中后的样式
        }
    }


}
