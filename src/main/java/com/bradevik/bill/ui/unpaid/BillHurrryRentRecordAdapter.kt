/*
 * Uses the same row binding as the accepted-bill adapter, but for the BillDetail record type,
 * filling time, tag and answer.
 */
package com.bradevik.bill.ui.unpaid

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.componentservice.entity.BillDetail

class BillHurrryRentRecordAdapter :
    BaseQuickAdapter<BillDetail.CuiZuRecordBean, BaseViewHolder>(R.layout.recycle_item_hurry_rent_record) {
    override fun convert(helper: BaseViewHolder, item: BillDetail.CuiZuRecordBean) {
        helper.setText(R.id.tv_hurry_time, item.recordTime)
        helper.setText(R.id.tv_hurry_from, item.recordTag)
        // The flag means visible, so a null or empty recordBack hides the answer view rather than
        // leaving an empty line.
        helper.setGone(R.id.tv_hurry_answer, !TextUtils.isEmpty(item.recordBack))
        helper.setText(R.id.tv_hurry_answer, item.recordBack)
    }
}
