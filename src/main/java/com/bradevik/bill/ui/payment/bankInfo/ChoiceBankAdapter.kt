/*
 * Binds each BankInfoBean into an item_bank_info row, putting name in the text view and loading
 * bank_icon into the logo with Glide; ChoiceBankActivity supplies the rows and reads taps back
 * through getItem.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.BankInfoBean

/**
 * 选择银行适配器
 */
class ChoiceBankAdapter : BaseQuickAdapter<BankInfoBean, BaseViewHolder>(R.layout.item_bank_info) {
    override fun convert(helper: BaseViewHolder, item: BankInfoBean) {
        helper.setText(R.id.tvBankName, item.name)

        Glide.with(mContext)
            .load(item.bank_icon)
            .into(helper.getView<ImageView>(R.id.ivBankLogo))
    }
}
