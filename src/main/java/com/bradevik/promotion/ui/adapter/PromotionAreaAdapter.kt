/*
 * Shows one row per trade area, each with a PromotionAddSubView stepper whose value is written
 * back to item.buyDays. Only rows with buyStatus 0 can be edited or bought; the others are dimmed
 * and show cannotBuyReason. distributeBuyDays shifts every buyable row by the change in
 * selectedDays, adjustableAreas lists buyable rows that no longer match selectedDays, and each
 * edit to a single row calls onBuyDaysChanged.
 */
package com.bradevik.promotion.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.PromotionBuyAreaResp
import com.bradevik.promotion.widgets.PromotionAddSubView

class PromotionAreaAdapter :
    BaseQuickAdapter<PromotionBuyAreaResp.TradingAreaListResp, BaseViewHolder>(
        R.layout.recycle_item_promotion_buy_area
    ) {

    /**
     * 已选择的天数
     */
    var selectedDays: Int = 0
        /**
         * Only distributeBuyDays changes this, after it has shifted the rows.
         */
        private set
    var onBuyDaysChanged: (() -> Unit)? = null

    public override fun convert(helper: BaseViewHolder, item: PromotionBuyAreaResp.TradingAreaListResp) {
        val layout = helper.itemView
        layout.findViewById<TextView>(R.id.tvAreaName).text = item.tradingAreaName
        layout.findViewById<TextView>(R.id.tvRentingHouseNumber).text = item.rentNumText
        layout.findViewById<TextView>(R.id.tvTips).text = item.remark
        // 填充数据
        layout.findViewById<PromotionAddSubView>(R.id.promotionAddSubView).run {
            // The old listener is cleared before currentStep is set, so a recycled view cannot
            // pass this assignment to the listener of an earlier item.
            buyCountChangeListener = null
            currentStep = item.buyDays
            // Rows that cannot be bought keep a null listener, so their stepper never writes back.
            if (item.buyStatus == 0) {
                buyCountChangeListener = { days ->
                    if (item.buyDays != days) {
                        item.buyDays = days
                        onBuyDaysChanged?.invoke()
                    }
                }
            }
        }
        // Visibility, enabled state and alpha are set in both branches because recycled rows keep
        // the previous item's values.
        if (item.buyStatus == 0) {
            // 可以购买
            layout.findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
            layout.findViewById<BltTextView>(R.id.bltTvBuy).visibility = View.VISIBLE
            layout.findViewById<PromotionAddSubView>(R.id.promotionAddSubView).run {
                this.isEnabled = true
                this.alpha = 1f
            }
            // 添加点击事件
            helper.addOnClickListener(R.id.bltTvBuy)
        } else {
            // 不可以购买
            layout.findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
            layout.findViewById<BltTextView>(R.id.bltTvBuy).visibility = View.GONE
            layout.findViewById<TextView>(R.id.tvStatus).text = item.cannotBuyReason
            layout.findViewById<PromotionAddSubView>(R.id.promotionAddSubView).run {
                this.isEnabled = false
                this.alpha = 0.5f
            }
        }
    }

    /**
     * 获取可购买且天数与已选择天数不同的商圈
     */
    val adjustableAreas: List<PromotionBuyAreaResp.TradingAreaListResp> get() {
        val currentDays = selectedDays
        // A row whose days were clamped at 0 or edited by hand will differ from selectedDays and
        // show up here.
        return data.filter { it.buyStatus == 0 && it.buyDays != currentDays }
    }

    /**
     * 将天数的变化同步到各个可购买商圈
     */
    fun distributeBuyDays(days: Int) {
        if (days == selectedDays) return
        // For example, going from selectedDays 3 to 5 gives a diff of 2, and a row at 1 becomes 3;
        // going from 3 to 0 gives -3, and that row is clamped to 0 rather than -2.
        var diff = days - selectedDays
        data.forEachIndexed { index, item ->
            if (item.buyStatus == 0) {
                val newDays = item.buyDays + diff
                item.buyDays = newDays.coerceAtLeast(0)
                notifyItemChanged(index, true)
            }
        }
        // This is updated only after the rows are shifted, so the next call works out its diff
        // from this value.
        selectedDays = days
    }
}
