/*
 * Shows one building icon per item, lit or gray according to a Boolean flag.
 */
package com.bradevik.vipcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.vipcenter.R

class BuildingAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_building) {

    //点亮的楼
    fun updateBuildingIcon(helper: BaseViewHolder, item: Boolean) {
        // Each call sets the image again, so a recycled row never keeps the previous item's icon.
        val ivContent = helper.getView<ImageView>(R.id.ivContent)
        if (item) {
            ivContent.setImageResource(R.drawable.ic_light_building)
        } else {
            ivContent.setImageResource(R.drawable.ic_gray_building)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items are typed Any but must be Booleans; any other value, or null, makes this cast
        // throw.
        updateBuildingIcon(helper, item as Boolean)
    }
}
