/*
 * Fills each item_payment_method_setting row from one PaymentMethodSetting.ItemListBean: Glide
 * loads icon_url into ivIcon, and title and desc are set as the row's two texts.
 */
package com.bradevik.bill.ui.payment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.bill.R
import com.bradevik.bill.entity.PaymentMethodSetting

class PaymentManagerAdapterNew :
    BaseQuickAdapter<PaymentMethodSetting.ItemListBean, BaseViewHolder>(R.layout.item_payment_method_setting) {
    override fun convert(helper: BaseViewHolder, item: PaymentMethodSetting.ItemListBean) {

        Glide.with(mContext).load(item.icon_url).into(helper.getView<ImageView>(R.id.ivIcon))
        helper.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvSubtitle, item.desc)

    }
}
