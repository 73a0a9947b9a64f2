/*
 * Shows a lease bill's details in a popup that fills the screen: two header lines, four stat
 * blocks and a list of detail rows. initAttributes sets the size and window flags, and initViews
 * then looks up the views, fills them from the LeaseBillDetail given in the constructor and passes
 * its leaseDetailList to the bottom list adapter. Each stat block comes from buildLabel, which
 * stacks a value above a small grey caption. Tapping anywhere on the root view closes the popup.
 */
package com.bradevik.landlord.contract.monthly_payment.lease_detail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bill3.LeaseBillDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.popupwindow.BasePopup
import com.bradevik.landlord.R

/**
 * The bill detail is read only once, in initViews, so later changes to this object do not reach
 * the views that are already shown.
 */
class ContractDetailPopup(private val contractDetailVO: LeaseBillDetail) : BasePopup<ContractDetailPopup>() {

    private lateinit var tvName: TextView
    private lateinit var tvAddress: TextView
    private lateinit var viewDasher: View
    private lateinit var tvTotalDuration: TextView
    private lateinit var tvPaidTerm: TextView
    private lateinit var tvRentOneMonth: TextView
    private lateinit var tvCurrentMatAmount: TextView
    private lateinit var rvBottom: RecyclerView
    /**
     * The adapter exists before the views do and is attached to rvBottom in initViews before any
     * data is given to it.
     */
    private val contractDetailPopupAdapter = ContractDetailPopupAdapter()

    override fun initAttributes() {
        // The content is sized to the full screen width and height, so the root view (whose click
        // closes the popup) covers every point a user can tap.
        setContentView(R.layout.dialog_landlord_monthly_payment_lease_detail, AppUtils.getScreenWidth(context), AppUtils.getScreenHeight(context))
        setFocusAndOutsideEnable(false).setBackgroundDimEnable(false)
        // Turning clipping off lets the popup window reach past the screen bounds, so the
        // full-screen size is not trimmed.
        popupWindow.isClippingEnabled = false
    }

    override fun initViews(view: View?, basePopup: ContractDetailPopup?) {
        // A tap anywhere on the root view calls dismiss() and is also reported to the tracking helper.
        view?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The view is forced non-null here, so from this line on initViews needs a real root view;
        // tvName's id comes from the basic module's R class.
        tvName = view!!.findViewById(com.bradevik.basic.R.id.tvName)
        tvAddress = view.findViewById(R.id.tvAddress)
        viewDasher = view.findViewById(R.id.viewDasher)
        tvTotalDuration = view.findViewById(R.id.tvTotalDuration)
        tvPaidTerm = view.findViewById(R.id.tvPaidTerm)
        tvRentOneMonth = view.findViewById(R.id.tvRentOneMonth)
        tvCurrentMatAmount = view.findViewById(R.id.tvCurrentMatAmount)
        rvBottom = view.findViewById(R.id.rvBottom)
        // The adapter must be bound before setNewData below, so the rows have a RecyclerView to
        // render into.
        contractDetailPopupAdapter.bindToRecyclerView(rvBottom)
        // Forces this divider view to draw in a software layer instead of through hardware
        // acceleration.
        viewDasher.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        tvName.text = contractDetailVO.dueDate
        tvAddress.text = contractDetailVO.billName
        // A null field becomes an empty value, which leaves the block as a blank first line above
        // its caption.
        tvTotalDuration.text = buildLabel(contractDetailVO.startDate ?: "", "总租期(月)")
        tvPaidTerm.text = buildLabel(contractDetailVO.endDate ?: "", "已付租期(月)")
        tvRentOneMonth.text = buildLabel(contractDetailVO.amount ?: "", "月租金")
        tvCurrentMatAmount.text = buildLabel(contractDetailVO.status ?: "", "巴乐兔当前垫资")
        contractDetailPopupAdapter.setNewData(contractDetailVO.leaseDetailList)
    }

    /**
     * Only the caption gets the span: for value "12" and caption "总租期(月)" (6 chars) the text is
     * "12\n总租期(月)", 9 chars long, so both spans cover 3..9. The caption is drawn grey at 10dp, and
     * the value keeps the TextView's own style.
     */
    private fun buildLabel(value: String, label: String): CharSequence {
        val buildLabel = SpannableStringBuilder(value + '\n' + label)
        buildLabel.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_999999)), buildLabel.length - label.length, buildLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        buildLabel.setSpan(AbsoluteSizeSpan(10, true), buildLabel.length - label.length, buildLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return buildLabel
    }
}
