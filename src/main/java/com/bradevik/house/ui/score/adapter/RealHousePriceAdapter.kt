/*
 * Fills a card for each transaction record with labelled address, renter, trade date, and listing
 * versus traded rent and fixed fee. It then styles two labels from the record's isAccurate flag.
 * Both the accuracy badge and the tips banner branch on isAccurate == 1, so any other value, such
 * as 0 or 2, gets the not-accurate styling.
 */
package com.bradevik.house.ui.score.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.RealHousePriceResp

class RealHousePriceAdapter :
    BaseQuickAdapter<RealHousePriceResp.DetailList, BaseViewHolder>(R.layout.recycle_item_house_score_real_house_score) {


    override fun convert(helper: BaseViewHolder, item: RealHousePriceResp.DetailList) {
        helper.setText(R.id.tvAddress, "地址：${item.address}")
            .setText(R.id.tvRenterName, "租客姓名：${item.renterName}")
            .setText(R.id.tvTradeDate, "成交日期：${item.tradeDate}")
            .setText(R.id.tvListingRent, "租金挂牌价：${item.listingRent}")
            .setText(R.id.tvListingFixedFee, "固定费挂牌价：${item.listingFixedFee}")
            .setText(R.id.tvTradeRent, "成交租金：${item.tradeRent}")
            .setText(R.id.tvTradeFixedFee, "成交固定费：${item.tradeFixedFee}")

        //tips内容
        applyAccuracyLabel(helper.getView(R.id.bltTvLabel), item.isAccurate, item.obtainScore)
        applyTipsLabel(helper.getView(R.id.bltTvNotice), item.tips, item.isAccurate)

    }

    /**
     * Sets a two-line badge: red with a keep-it-up message when the price is accurate, green with
     * a listing-price-inaccurate message otherwise.
     */
    private fun applyAccuracyLabel(label: BltTextView, accurate: Int, score: String?) {

        if (accurate == 1) {
            //价格准确
            label.setSolidColorRes(R.color.red_ee3943)
            label.text = "价格准确\n继续保持"
        } else {
            label.setSolidColorRes(R.color.green_3bc48b)
            label.text = "挂牌价\n不准"
        }
    }

    /**
     * Colours background, text and start icon as one set: yellow with orange text for accurate
     * records, green otherwise. It then shows content in either case; the relative call puts the
     * icon on the start side in both left-to-right and right-to-left layouts.
     */
    private fun applyTipsLabel(label: BltTextView, content: String, accurate: Int) {
        if (accurate == 1) {
            //准确用黄色
            label.setSolidColorRes(R.color.yellow_fffbe8)
            label.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_ef7a25))
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_house_score_real_house_price_notice2,
                0,
                0,
                0
            )
        } else {
            //不准确用绿色提醒
            label.setSolidColorRes(R.color.green_eefffb)
            label.setTextColor(ContextCompat.getColor(mContext, R.color.green_3bc48b))
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_house_score_real_house_price_notice,
                0,
                0,
                0
            )
        }

        label.text = content
    }
}
