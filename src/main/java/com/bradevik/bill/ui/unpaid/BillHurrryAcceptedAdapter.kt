/*
 * Fills one hurry-rent record row of a completed bill with its time, tag and answer text.
 */
package com.bradevik.bill.ui.unpaid

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.CompleteBillDetail

class BillHurrryAcceptedAdapter :
    BaseQuickAdapter<CompleteBillDetail.CuiZuRecordBean, BaseViewHolder>(R.layout.recycle_item_hurry_rent_record) {
    override fun convert(helper: BaseViewHolder, item: CompleteBillDetail.CuiZuRecordBean) {
        helper.setText(R.id.tv_hurry_time, item.recordTime)
        helper.setText(R.id.tv_hurry_from, item.recordTag)
        // setGone shows the view when its flag is true, so a null or empty recordBack collapses
        // the answer line instead of leaving it blank.
        helper.setGone(R.id.tv_hurry_answer, !TextUtils.isEmpty(item.recordBack))
        helper.setText(R.id.tv_hurry_answer, item.recordBack)
    }
}
