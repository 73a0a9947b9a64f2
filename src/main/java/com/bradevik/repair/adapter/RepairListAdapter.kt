/*
 * Binds each repair request to one list row, turning the request's handle_type code into a status
 * label and showing or hiding the action and expected-time views from it and from the expected
 * repair time.
 */
package com.bradevik.repair.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.repair.R
import com.bradevik.repair.entity.MessageFix

class RepairListAdapter : BaseQuickAdapter<MessageFix, BaseViewHolder>(R.layout.recycle_item_repair_list) {

    override fun convert(holder: BaseViewHolder?, fix: MessageFix?) {
        // handle_type is used as a string code, and every later branch compares against the same
        // literal values "0" to "4".
        val handleType = fix?.handle_type

        // Codes "0" to "4" each map to a fixed label; any other code, or a null item, gives a null
        // label.
        val bltTvLabel: String? = when (handleType) {
            "0" -> "待受理"
            "1" -> "处理中"
            "2" -> "处理完毕"
            "3" -> "不受理"
            "4" -> "已内部升级"
            else -> null
        }
        // holder is unwrapped with !!, so a null holder throws here; a null fix instead feeds
        // nulls into each text and shows the literal "null" inside the built strings.
        holder!!.setText(R.id.tv_address, fix?.house_intro)
            .setText(R.id.tv_renter_name, fix?.user_name)
            .setText(R.id.tv_rent_term, "租期：${fix?.contractStartDate}/${fix?.contractEndDate}")
            .setText(R.id.blt_tv_label, bltTvLabel)
            .setText(R.id.tv_apply_date, "申请报修时间：${fix?.create_time}")
            .setText(R.id.blt_tv_tips, fix?.content)
            .setText(R.id.tv_deal, if (handleType == "0") "去处理" else "处理完毕")
            .setGone(R.id.tv_deal, handleType == "0" || handleType == "1")

            .setText(R.id.tv_expect_repair_time, "期望上门报修时间：${fix?.expectedRepairTime}")
            .setGone(R.id.tv_expect_repair_time, !TextUtils.isEmpty(fix?.expectedRepairTime))
    }

}
