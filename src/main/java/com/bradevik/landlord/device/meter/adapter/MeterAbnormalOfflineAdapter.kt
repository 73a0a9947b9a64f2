/*
 * Binds each offline-meter item to a list row, showing its room address and room number as
 * label-plus-value text with the label tinted grey by RichTextHelper.
 */
package com.bradevik.landlord.device.meter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.MeterAbnormalOfflineResp

class MeterAbnormalOfflineAdapter :
    BaseQuickAdapter<MeterAbnormalOfflineResp.Item, BaseViewHolder>(R.layout.recycle_item_meter_abnormal_offline) {
    override fun convert(helper: BaseViewHolder, item: MeterAbnormalOfflineResp.Item) {
        helper.itemView.apply {
            RichTextHelper.from(mContext, "房源地址：${item.roomAddress}")
                .appendText("房源地址：").setColorRes(R.color.gray_666666)
                .applyTo(findViewById<TextView>(R.id.tvHouseAddress))
            // The room number is written into the view with id tvMeterBrand, so
            // recycle_item_meter_abnormal_offline must declare a TextView under that id.
            RichTextHelper.from(mContext, "房间号：${item.houseNum}")
                .appendText("房间号：").setColorRes(R.color.gray_666666)
                .applyTo(findViewById<TextView>(R.id.tvMeterBrand))
        }
    }
}
