/*
 * Binds each fee-configuration item to a row showing its name, description and an editable amount.
 * The amount field writes edits straight back into the bound item, so the adapter's data list
 * always holds what the user typed. Recycled rows reuse one EditText, so each bind swaps that
 * field's watcher, which is kept in the view's tag.
 */
package com.bradevik.landlord.contract.add

import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.componentservice.entity.CbFeesConfigReq
import com.bradevik.landlord.R

class MeterFeeAppointmentAdapter : BaseQuickAdapter<CbFeesConfigReq, BaseViewHolder>(R.layout.recycle_item_meter_fee_appointment) {
    override fun convert(helper: BaseViewHolder, item: CbFeesConfigReq) {
        helper.setText(R.id.tv_name, item.costNameOther)
            .setText(R.id.tv_desc, item.describe)
            .setGone(R.id.group_amount, item.costType == "100")
        val editText = helper.getView<EditText>(R.id.et_amount)
        val tag = editText.tag
        (tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item.amount)
        val amountTextWatcher = AmountTextWatcher(item)
        editText.addTextChangedListener(amountTextWatcher)
        // Kept in the tag so the next bind of this recycled view can find and remove it.
        editText.setTag(amountTextWatcher)
    }

    class AmountTextWatcher(private val item: CbFeesConfigReq) : SimpleTextWatcher() {
        override fun afterTextChanged(s: String?) {
            item.amount = s
        }
    }
}
