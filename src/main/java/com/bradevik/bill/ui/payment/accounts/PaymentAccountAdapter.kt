/*
 * Binds each PaymentAccountResp to a row that shows the bank name, the card number and an optional
 * icon. The row's tv_verify button sends its clicks to the item child click listener that the
 * activity sets. The button's label and colour follow go_change, and rows get stable ids from the
 * injected ObjectIdMap.
 */
package com.bradevik.bill.ui.payment.accounts

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.ObjectIdMap
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentAccountResp

class PaymentAccountAdapter(private val stableIdHelper: ObjectIdMap) :
    BaseQuickAdapter<PaymentAccountResp, BaseViewHolder>(R.layout.recycle_item_payment_account) {
    init {
        // Stable ids make RecyclerView call getItemId below to match rows across data changes.
        setHasStableIds(true)
    }
    override fun convert(helper: BaseViewHolder, item: PaymentAccountResp) {
        helper.setText(R.id.tv_bank_name, item.getBankName())
            .setText(R.id.tv_bank_card_number, item.getBankCardNo())
            .addOnClickListener(R.id.tv_verify)
            .getView<BltTextView>(R.id.tv_verify)
            .apply {
                // A go_change of "1" shows the change label in one colour, and any other value,
                // null included, shows the verify label in the other.
                text = if(item.getGo_change() == "1") "去更换" else "去验证"
                setSolidColorRes(if(item.getGo_change() == "1")R.color.color_25de8b else R.color.blue_4e8cee)
            }
        // The icon is loaded into iv_bank_icon only when its URL is non-null and not blank.
        if(item.getBank_icon()?.isNotBlank() == true){
            Glide.with(mContext).load(item.getBank_icon()).into(helper.getView<ImageView>(R.id.iv_bank_icon))
        }
    }

    override fun getItemId(position: Int): Long {
        // Each id comes from the ObjectIdMap, keyed on the item object itself.
        return stableIdHelper.getId(getItem(position) ?: "")
    }
}
