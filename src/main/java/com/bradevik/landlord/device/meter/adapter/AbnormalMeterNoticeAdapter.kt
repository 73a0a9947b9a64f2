/*
 * Binds each abnormal-meter notice item to a list row by writing room address, meter vendor and
 * abnormal info into three TextViews, each prefixed by a label. The label part is tinted grey, so
 * users can tell the fixed caption apart from the value that came from the server.
 */
package com.bradevik.landlord.device.meter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.AbnormalMeterNoticeResp

class AbnormalMeterNoticeAdapter :
    BaseQuickAdapter<AbnormalMeterNoticeResp.Item, BaseViewHolder>(R.layout.recycle_item_abnormal_meter_notice) {
    override fun convert(helper: BaseViewHolder, item: AbnormalMeterNoticeResp.Item) {
        helper.itemView.apply {
            // Each field follows the same pattern: the full text is label plus value, appendText
            // picks out the label span for setColorRes to tint, and applyTo writes the styled
            // result into the view; a null value would show as the literal text null through the
            // string template.
            RichTextHelper.from(mContext, "房源地址：${item.roomAddress}")
                .appendText("房源地址：").setColorRes(R.color.gray_666666)
                .applyTo(findViewById<TextView>(R.id.tvHouseAddress))
            RichTextHelper.from(mContext, "电表厂商：${item.metersVendor}")
                .appendText("电表厂商：").setColorRes(R.color.gray_666666)
                .applyTo(findViewById<TextView>(R.id.tvMeterBrand))
            RichTextHelper.from(mContext, "异常情况：${item.metersAbnormalInfo}")
                .appendText("异常情况：").setColorRes(R.color.gray_666666)
                .applyTo(findViewById<TextView>(R.id.tvMeterStatus))
        }
    }
}
