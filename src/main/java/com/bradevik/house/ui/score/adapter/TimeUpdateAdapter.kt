/*
 * Binds one operation entry: a title, an instruction text whose highlight substring RichTextHelper
 * colours orange, an action button and an operation record tip.
 */
package com.bradevik.house.ui.score.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.house.R
import com.bradevik.house.entity.TimelyUpdateHouseStatusResp

class TimeUpdateAdapter :
    BaseQuickAdapter<TimelyUpdateHouseStatusResp.OperationInfo, BaseViewHolder>(R.layout.item_timely_update) {

    override fun convert(
        helper: BaseViewHolder?,
        item: TimelyUpdateHouseStatusResp.OperationInfo?,
    ) {

        if (null == helper) return
        if (null == item) return

        helper.setText(R.id.tvEmptyHouseTitle, item.instructionsTitle)
        val textView = helper.getView<TextView>(R.id.tvEmptyHouseSubtitle)
        RichTextHelper.from(mContext, item.instructionsText)
            .highlight(item.instructionsHeightlightText)
            .setColor(ContextCompat.getColor(mContext, R.color.orange_fea02a))
            .into(textView)
        // addOnClickListener routes button taps to the owner's item child click listener, which
        // receives the row position.
        helper.setText(R.id.bltTvUpdateHouseInfo, item.btnText)
            .addOnClickListener(R.id.bltTvUpdateHouseInfo)

        helper.setText(R.id.tvUpdateTip,item.operationRecordText)

    }

}
