/*
 * Binds a verification entry's title, tag and description into its row, and shows the tag view
 * only when the tag has non-blank text.
 */
package com.bradevik.house.ui.verify.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.StringUtils2
import com.bradevik.house.R
import com.bradevik.house.entity.HousePreEntity

class HousePrettyVerifyAdapter :
    BaseQuickAdapter<HousePreEntity, BaseViewHolder>(R.layout.item_house_pre_verify) {

    override fun convert(helper: BaseViewHolder, item: HousePreEntity) {
        // setGone receives true when tag is non-blank, so with this adapter base a blank tag hides
        // the tip view even though its text is still set.
        helper
            .setText(R.id.tvBackHouseVerify, item.title)
            .setGone(R.id.backHouseVerifyTip, !StringUtils2.isBlank(item.tag))
            .setText(R.id.backHouseVerifyTip, item.tag)
            .setText(R.id.backHouseVerify, item.desc)
    }

    override fun setOnItemChildClickListener(mOnItemChildClickListener: OnItemChildClickListener?) {
        super.setOnItemChildClickListener(mOnItemChildClickListener)
    }

    var onButtonClickListener: ((Int, Int) -> Unit)? = null
}
