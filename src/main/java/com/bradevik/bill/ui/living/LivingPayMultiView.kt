/*
 * Shows a payment summary for several utility bills grouped by house: a white vertical layout
 * inflated from its own XML, a styled total and a two-level list. Assigning multiPrepayResp drives
 * the whole view. The setter writes the total, then hands orderList to the outer adapter. Each
 * outer row then feeds its orderInfo into its own nested adapter.
 */
package com.bradevik.bill.ui.living

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.bill.R
import com.bradevik.bill.entity.MultiPrepayResp

/**
 * 生活缴费-缴费-多个水电燃气账单，账单支付
 */
class LivingPayMultiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var multiPrepayResp: MultiPrepayResp? = null
        set(value) {
            field = value
            // Builds the full label, then styles only the substring that matches the amount with
            // its unit; for allAmount 12.5, only "12.5元" turns red and bold.
            RichTextHelper.from(context, "共计：${value?.allAmount}元")
                .find("${value?.allAmount}元")
                .textColor(R.color.red_ff3333)
                .typeface(Typeface.DEFAULT_BOLD)
                .into(findViewById(R.id.tvAmount))

            // Replaces the outer list's rows with the houses from the new response.
            orderAdapter.setNewData(value?.orderList)
            invalidate()
        }

    /**
     * Outer list adapter with one row per house, each row owning a nested fee list.
     */
    private val orderAdapter = LivingPayAdapter()

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        LayoutInflater.from(context).inflate(R.layout.view_living_pay_multi, this)
        // Binding must happen after inflation, because rvBills exists only once the layout has
        // been added to this view.
        orderAdapter.bindToRecyclerView(findViewById(R.id.rvBills))
    }

    class LivingPayAdapter : BaseQuickAdapter<MultiPrepayResp.OrderListResp, BaseViewHolder>(R.layout.recycle_item_living_pay) {
        override fun convert(helper: BaseViewHolder, item: MultiPrepayResp.OrderListResp) {
            helper.setText(R.id.tvAddress, item.houseInfo)
            val rvFees = helper.getView<RecyclerView>(R.id.rvFees)
            // Row views are recycled, so the nested adapter is created once per row view and later
            // bindings only swap its data.
            if (rvFees.adapter == null) {
                rvFees.adapter = SubItemAdapter()
            }
            (rvFees.adapter as SubItemAdapter).setNewData(item.orderInfo)
        }

    }

    class SubItemAdapter : BaseQuickAdapter<MultiPrepayResp.OrderInfoResp, BaseViewHolder>(R.layout.recycle_item_living_pay_sub) {
        override fun convert(helper: BaseViewHolder, item: MultiPrepayResp.OrderInfoResp) {
            // The household number view is shown only when houseHold has non-blank text, since
            // setGone's flag means visible.
            helper
                .setText(R.id.tvFeeName, item.typeName)
                .setText(R.id.bltTvHouseNumber, item.houseHold)
                .setGone(R.id.bltTvHouseNumber, !item.houseHold.isNullOrBlank())
                .setText(R.id.tvAmount, "${item.amount}元")
        }

    }

}
