/*
 * Shows the payment details of one water, electricity or gas bill in a white vertical layout
 * inflated from its own XML. Assigning singlePrepayResp stores the value and right away copies its
 * fields into the inflated views.
 */
package com.bradevik.bill.ui.living

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.bill.R
import com.bradevik.bill.entity.SinglePrepayResp

/**
 * 生活缴费-缴费-单个水电燃气账单，账单支付
 */
class LivingPaySingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    var singlePrepayResp: SinglePrepayResp? = null
        set(value) {
            field = value
            bindDetails(value)
        }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        LayoutInflater.from(context).inflate(R.layout.view_living_pay_single, this)
    }

    private fun bindDetails(resp: SinglePrepayResp?) {
        // A null response returns early, so the views keep whatever they showed before.
        if (resp == null) return

        // feeId codes map to icons: "1" water, "2" electricity, "3" gas; any other code leaves the
        // icon as it was.
        when (resp.feeId) {
            "1" -> findViewById<ImageView>(R.id.ivFeeIcon).setImageResource(R.drawable.ic_living_pay_water)
            "2" -> findViewById<ImageView>(R.id.ivFeeIcon).setImageResource(R.drawable.ic_living_pay_electricity)
            "3" -> findViewById<ImageView>(R.id.ivFeeIcon).setImageResource(R.drawable.ic_living_pay_gas)
        }
        findViewById<TextView>(R.id.tvFeeName).text = resp.feeName
        findViewById<TextView>(R.id.tvBillDate).text = resp.nextPayDate
        // Late fees above zero are appended in a smaller size-13 span: amount 100 with fines 5
        // gives "100元(含滞纳金5元)" with only the bracketed part shrunk; otherwise only the amount with
        // its unit is shown.
        if (resp.billFines > 0F) {
            RichTextHelper.from(context, "${resp.nextPayAmount}元(含滞纳金${resp.billFines}元)")
                .find("(含滞纳金${resp.billFines}元)")
                .textSize(13)
                .into(findViewById(R.id.tvAmount))
        } else {
            findViewById<TextView>(R.id.tvAmount).text = "${resp.nextPayAmount}元"
        }
        findViewById<TextView>(R.id.tvPayCompany).text = resp.holdCompany
        findViewById<TextView>(R.id.tvPayHouseNumber).text = resp.holdNumber
        findViewById<TextView>(R.id.tvAddressInfo).text = resp.houseInfo
    }

}
