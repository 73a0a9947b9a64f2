/*
 * Shows the details of a bill that has already been received. onCreate reads headId and contractId
 * from the launching intent, sets up the non-scrolling lists and asks the presenter for the bill.
 * The presenter answers through httpGetReceivedBillCallback, which fills or hides each section and
 * stores the result in billDetail. The toolbar's contact-tenant action and the click handlers
 * later read billDetail. After a remark is edited, the result arrives in onActivityResult and
 * triggers the same fetch again, so the screen always redraws from a fresh server copy.
 */
package com.bradevik.bill.ui.complete

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.bill.R
import com.bradevik.bill.entity.CompleteBillDetail
import com.bradevik.bill.ui.complete.adapter.CompleteBillDateAdapter
import com.bradevik.bill.ui.complete.adapter.CompleteBillDetailListAdapter
import com.bradevik.bill.ui.complete.adapter.InvoiceInfoAdapter
import com.bradevik.bill.ui.complete.presenter.CompleteBillPresenter
import com.bradevik.bill.ui.complete.presenter.CompleteBillView
import com.bradevik.bill.ui.unpaid.BillHurrryAcceptedAdapter
import com.bradevik.bill.ui.unpaid.EditRemarkActivity
import com.bradevik.bill.ui.unpaid.UnpaidBillDetailAdapter
import com.bradevik.componentservice.entity.GetVirtualPhoneNumberResp

import app.callback.LoadingObserver
import kotlinx.android.synthetic.main.activity_complete_bill.*
import presenter.CompleteBillPresenterImpl

/**
 * 已收账单详情
 */
@Route(path = "/billModule/receiveBillDetail")
class CompleteBillActivity : BaseActivity<CompleteBillPresenter>(), CompleteBillView {
    /**
     * Assigned in initRecycleViewInvoiceInfo during onCreate and used in the callback; reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var invoiceAdapter: InvoiceInfoAdapter
    private lateinit var hurryRecordAdapter: BillHurrryAcceptedAdapter
    /**
     * Latest bill returned by the presenter. It is null until the first callback, and every click
     * path reads it with safe calls, so taps made before loading finish find no data.
     */
    private var billDetail: CompleteBillDetail? = null
    /**
     * Bill key taken from the intent. It is sent to the presenter on create, on retry and after a
     * successful remark edit.
     */
    private var headId: String? = null
    /**
     * Sent as a statistics parameter and as contract_id when a virtual phone number must be
     * requested.
     */
    private var contractId: String? = null
    private var paymentDetailAdapter: CompleteBillDetailListAdapter? = null
    private var chargeDetailAdapter: UnpaidBillDetailAdapter? = null
    private var billDateAdapter: CompleteBillDateAdapter? = null
    /**
     * Maps the payment-channel text shown in tvChannelValue to an explanatory tip. It returns null
     * for an empty label or any label other than the three listed, and onClick then shows no
     * popup.
     */
    private fun tipForLabel(label: String): String? {
        if (!TextUtils.isEmpty(label)) {
            when (label) {
                "巴乐兔代付" -> return "租客付款后安居通按合同扣除各类费用后打款给房东。"
                "巴乐兔垫款" -> return "租客申请安居通月付服务，安居通替租客把租金等垫付给房东，如提前退房需退款给安居通。"
                "退房欠款抵扣" -> return "您的其他安居通垫款租约退房后，需要退还安居通的欠款在本期账单中直接扣除。"
            }
        }
        return null
    }

    /**
     * Tags the remark-editor launch; 0x400 is 1024. onActivityResult's parameter has the same
     * name, so that method must use this.requestCode to reach this value.
     */
    val requestCode = 0x400
    /**
     * The layout is instead set explicitly with setContentView in onCreate.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }

    override fun showLoadingPage() {
        // On the first load no page manager exists yet, so a loading page is attached over the
        // root view; later loads reuse the existing manager.
        if (null == pageManager) {
            //就是第一次进来,要加个laodingpager
            attachPageView(root.id)
        } else {
            pageManager!!.showLoading()
        }
    }

    override fun showNetworkError() {
        // Nothing to switch back from before a page manager exists; otherwise the content view is
        // shown again.
        if (null == pageManager) {
            return
        }
        pageManager!!.showContent()
    }

    override fun retryLoading() {
        super.retryLoading()
        // Retries with the same headId as the first request.
        presenter.httpGetReceivedBill(headId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initToolbar and the list setup, because both touch views from this
        // layout.
        setContentView(R.layout.activity_complete_bill)
        initToolbar()
        headId = intent.getStringExtra("headId")
        contractId = intent.getStringExtra("contractId")
        // Adapters are created before the fetch below, so the callback always finds them in place.
        initRecyclerViewmChargeDetail()
        initRecyclerViewPaymentDetail()
        initRecycleViewHireRentRecord()
        initRecycleViewInvoiceInfo()
        presenter.httpGetReceivedBill(headId)
        // Called after the fetch starts; contractId may be null if the launcher did not supply
        // one.
        addExtraStatisticsParam("contract_id", contractId)
    }

    private fun initRecycleViewHireRentRecord() {
        hurryRecordAdapter = BillHurrryAcceptedAdapter()
        // Vertical scrolling is turned off so the list lays out all its rows inside the page's own
        // scrolling parent instead of scrolling by itself.
        rv_hire_rent_record?.layoutManager = object : LinearLayoutManager(this.baseContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_hire_rent_record?.isNestedScrollingEnabled = false
        hurryRecordAdapter.bindToRecyclerView(rv_hire_rent_record)
    }

    private fun initRecycleViewInvoiceInfo() {
        invoiceAdapter = InvoiceInfoAdapter()
        rv_invoice?.layoutManager = object : LinearLayoutManager(this.baseContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_invoice?.isNestedScrollingEnabled = false
        invoiceAdapter.bindToRecyclerView(rv_invoice)
    }

    private fun initRecyclerViewPaymentDetail() {
        // Unlike the other lists, this one sets the adapter directly rather than calling
        // bindToRecyclerView.
        mPaymentDetailRecyclerView?.layoutManager = object : LinearLayoutManager(this.baseContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        paymentDetailAdapter = CompleteBillDetailListAdapter()
        mPaymentDetailRecyclerView?.adapter = paymentDetailAdapter
    }

    /**
     * Despite its name, this sets up two lists: the charge-detail list and the bill date list in
     * rvBillDetail.
     */
    private fun initRecyclerViewmChargeDetail() {
        //初始化 费用流水
        mChargeDetailRecyclerView?.layoutManager = object : LinearLayoutManager(this.baseContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvBillDetail?.layoutManager = object : LinearLayoutManager(this.baseContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        billDateAdapter = CompleteBillDateAdapter()
        billDateAdapter!!.bindToRecyclerView(rvBillDetail)
        chargeDetailAdapter = UnpaidBillDetailAdapter()
        mChargeDetailRecyclerView?.adapter = chargeDetailAdapter
    }

    private fun initToolbar() {
        // The menuSize check stops the contact action being added twice if this runs again.
        if (mToolbar.menuSize == 0) {
            mToolbar.addMenuText("联系租客")
            mToolbar.setMenuClickListener { _, _ ->
                if (billDetail?.showRealMobile == 1) {
                    val userMobile = billDetail?.userInfo?.userMobile
                    if (!userMobile.isNullOrBlank()) {
                        PhoneDialer.dialAndRecordCall(
                            this@CompleteBillActivity,
                            billDetail!!.userInfo!!.userMobile!!,
                            "拨打电话-房东已收账单详情联系租客",
                            "租客" // 拨打电话的对象
                        )
                        // Returning here skips the virtual-number request below.
                        return@setMenuClickListener
                    }
                }
                // 无可用实号时，请求平台虚拟号码
                BltRequest.RequestStarter(this@CompleteBillActivity)
                    .post("Contract/getSignUserMobileNew")
                    .addParam(
                        "contract_id",
                        contractId
                    )
                    .build()
                    .execute(object :
                        LoadingObserver<GetVirtualPhoneNumberResp>(this) {
                        // Dials whatever number the server returned for this contract; the request
                        // is keyed only by contractId, not by the loaded bill.
                        override fun onResultOk(data: GetVirtualPhoneNumberResp) {
                            PhoneDialer.dialAndRecordCall(
                                this@CompleteBillActivity,
                                data.signUserMobileNew,
                                "拨打电话-房东已收账单详情联系租客",
                                "租客" // 拨打电话的对象
                            )
                        }
                    })
            }
        }
    }

    override fun createPresenter(): CompleteBillPresenter {
        return CompleteBillPresenterImpl(
            this
        )
    }

    @SuppressLint("SetTextI18n")
    override fun httpGetReceivedBillCallback(t: CompleteBillDetail?) {
        // Stored before any checks, so the click handlers see the same object, even null, that the
        // screen was drawn from.
        billDetail = t
        // The payment section, its title and its background are hidden together when there is no
        // bill or its list is empty.
        if (t == null || !AppUtils.isCollectionNotEmpty(t.billDetailList)) {
            tvPaymentDetail?.visibility = View.GONE
            mPaymentDetailRecyclerView?.visibility = View.GONE
            background002?.visibility = View.GONE
        } else {
            paymentDetailAdapter?.setNewData(t.billDetailList)
        }

        // With no bill, every view below keeps whatever it showed before.
        if (t == null) return
        if (t!!.arrearsDetailList == null || t.arrearsDetailList!!.isEmpty()) {
            tvChargeDetail?.visibility = View.GONE
            mChargeDetailRecyclerView?.visibility = View.GONE
            background003?.visibility = View.GONE
        } else {
            chargeDetailAdapter?.setNewData(t.arrearsDetailList)
        }

        // Amounts are shown as received, prefixed with the currency sign and not reformatted.
        tvTotalMoneyValue.text = "¥" + t.totalAmount
        //     7  天无理由合同订单有保证金时显示
        if ((t.leftEarnestAmount?.toDouble() ?: 0.toDouble()) > 0) {
            tv_seven_days_earnest_amount.text = "¥" + t.leftEarnestAmount
            tv_seven_days_earnest.visibility = View.VISIBLE
            tv_seven_days_earnest_amount.visibility = View.VISIBLE
        } else {
            tv_seven_days_earnest.visibility = View.GONE
            tv_seven_days_earnest_amount.visibility = View.GONE
        }
        // Same rule for the replenish amount. Its text is set further down whether or not the row
        // is visible.
        if ((t.seven_day_no_reason_refund_replenish_amount?.toDouble()
                ?: 0.toDouble()) > 0
        ) {
            tv_seven_days_replenish.visibility = View.VISIBLE
            tv_seven_days_replenish_amount.visibility = View.VISIBLE
        } else {
            tv_seven_days_replenish.visibility = View.GONE
            tv_seven_days_replenish_amount.visibility = View.GONE
        }
        // The amount tip needs both type and the seven-day refund flag to equal "1".
        if (TextUtils.equals("1",t.type) && TextUtils.equals("1",t.is_seven_day_no_reason_refund)) {
            tv_amount_tips.visibility = View.VISIBLE
        } else {
            tv_amount_tips.visibility = View.GONE
        }
        tv_seven_days_replenish_amount.text =
            "¥" + t.seven_day_no_reason_refund_replenish_amount
        // The receipt entry is shown only when a receipt URL exists; onClick checks the URL again
        // before navigating.
        if (!TextUtils.isEmpty(t.elBillReceiptUrl)) {
            tvReceiptVoucher.visibility = View.VISIBLE
        } else {
            tvReceiptVoucher.visibility = View.GONE
        }
        // Non-null here because onCreate created it before the fetch.
        billDateAdapter!!.setNewData(t.dateList)
        // Bills with isLinePay "1" lose the channel icon; all others get it at the start side.
        if ("1" == t.isLinePay) {
            tvChannelValue.setCompoundDrawables(null, null, null, null)
        } else {
            tvChannelValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_complete_bill_channel,
                0,
                0,
                0
            )
        }
        if (TextUtils.isEmpty(t.payee)) {
            tvPayeeLabel.visibility = View.GONE
            tvPayeeValue.visibility = View.GONE
        } else {
            tvPayeeLabel.visibility = View.VISIBLE
            tvPayeeValue.visibility = View.VISIBLE
        }
        // The hurry-record list is refreshed only when records exist. Otherwise only its title and
        // container are hidden.
        if (AppUtils.isCollectionNotEmpty(t.cuiZuRecordBean)) {
            rv_hire_rent_record.visibility = View.VISIBLE
            tv_hire_rent_record.visibility = View.VISIBLE
            cl_hire_rent.visibility = View.VISIBLE

            hurryRecordAdapter.setNewData(t.cuiZuRecordBean)
        } else {
            tv_hire_rent_record.visibility = View.GONE
            cl_hire_rent.visibility = View.GONE
        }
        val userNumber = t.userInfo
        var phone: String? = userNumber?.userMobile
        // Unless the real number may be shown, it is masked: numbers longer than 6 characters keep
        // the first 3 characters and everything from index 7 on. For example, "12345678901"
        // becomes "123****8901", and a 7-character number keeps no tail. Anything shorter than 7
        // characters, or null, becomes an empty string.
        if (t.showRealMobile != 1) {
            //根据系统参数来处理拨号盘的号码(真实手机号码还是平台虚拟号码隐藏)
            if ((phone?.length ?: 0) > 6) {
                val formerPart = phone!!.substring(0, 3)
                val latterPart = phone.substring(7, phone.length)
                phone = "${formerPart}****${latterPart}"
            } else {
                phone = ""
            }
        }
        // The invoice container and list are shown only when invoice entries exist.
        if (AppUtils.isCollectionNotEmpty(t.invoiceInfoList)) {
            //房东发票信息不为空时刻显示 否则不显示
            cl_invoice.visibility = View.VISIBLE
            rv_invoice.visibility = View.VISIBLE
            invoiceAdapter.setNewData(t.invoiceInfoList)
        } else {
            cl_invoice.visibility = View.GONE
            rv_invoice.visibility = View.GONE
        }
        tvHouseSourceName.text = userNumber?.houseAddress
        // A missing name is printed as an empty string rather than "null".
        tvTenantName.text = String.format("租客姓名：%s", userNumber?.userName?:"")
        tvTenantPhone.text = String.format("联系电话：%s", phone)
        // Same null handling for the bill period.
        tvBillStartToEnd.text = String.format("账期%s", t.billDate?:"")
        tvChannelValue.text = t.payDesc
        tvPayeeValue.text = t.payee
        tvBillRemarks.text = t.describe

        //   is_seven_day_no_reason_refund 是否7天无理由退租
        if (!TextUtils.isEmpty(t.is_seven_day_no_reason_refund) && t.is_seven_day_no_reason_refund == "1"
        ) {
            tv_seven_days_checkout.visibility = View.VISIBLE
        } else {
            tv_seven_days_checkout.visibility = View.GONE
        }
        // The notice text is replaced only when present; otherwise the old text stays, but the
        // view is hidden.
        if (!TextUtils.isEmpty(t.seven_day_no_reason_refund_notice)) {
            tv_seven_days_desc.text = t.seven_day_no_reason_refund_notice
            tv_seven_days_desc.visibility = View.VISIBLE
        } else {
            tv_seven_days_desc.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits and other request codes are ignored; only a successful remark edit
        // causes a refetch.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            //修改备注成功
            presenter.httpGetReceivedBill(headId)
        }
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    /**
     * Handles taps on three view ids. The tracking call at the end runs for every click, including
     * ids not listed here.
     */
    @SensorsDataInstrumented
    fun onClick(v: View) {
        when (v.id) {
            // Opens the receipt URL in the common web page with a fixed title; it does nothing
            // when no bill or no URL is loaded.
            R.id.tvReceiptVoucher -> {
                AppLogger.logInfo("查看收款凭证")
                val url = this.billDetail?.elBillReceiptUrl
                if (!TextUtils.isEmpty(url)) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    bundle.putString("title", "收款凭证")
                    Router.getInstance().navigateWithBundle("/common/web", bundle)
                }
            }
            R.id.tvChannelValue -> {
                // The tip depends on the channel text currently displayed, not on a field of
                // billDetail.
                val tip = tipForLabel(tvChannelValue.text.toString())
                if (!TextUtils.isEmpty(tip)) {
                    val width = AppUtils.dp2px(this, 150f)
                    val marginEnd = AppUtils.dp2px(this, 20f)
                    val popupWindow = PopupWindow(this)
                    // The popup gets a background together with outside touch, so a tap outside it
                    // can dismiss it.
                    popupWindow.setBackgroundDrawable(ColorDrawable())
                    popupWindow.isOutsideTouchable = true

                    val view = LayoutInflater.from(this).inflate(R.layout.popup_tips_right, null)
                    val tips = view.findViewById<TextView>(R.id.tv_tips)
                    tips.text = tip
                    // The width is fixed at 150dp, and a height spec of 0 means unspecified, so
                    // the tip text wraps to that width and its own height.
                    tips.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        0
                    )
                    val measuredHeight = tips.measuredHeight

                    val location = IntArray(2)
                    //获取控件在屏幕的位置
                    v.getLocationOnScreen(location)
                    val screenWidth = AppUtils.getDisplayMetrics(this).widthPixels
                    // Right-aligns the popup with a 20dp margin. For example, on a 1080px screen
                    // at density 3, width = 450 and marginEnd = 60, so x = 1080 - 450 - 60 = 570.
                    val x = screenWidth - width - marginEnd
                    // Places the popup's bottom edge on the tapped view's top. For example, a view
                    // top at y = 800 and a measured height of 120 give y = 680.
                    val y = location[1] - measuredHeight

                    popupWindow.width = width
                    popupWindow.height = measuredHeight
                    popupWindow.contentView = view
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y)
                }
            }
            // Opens the remark editor with the current bill id, remark and picture; the result
            // comes back in onActivityResult under requestCode.
            R.id.tvBillRemarks -> {
                val billId = this.billDetail?.billAllId
                val remark = this.billDetail?.describe
                EditRemarkActivity.startActivity(
                    this,
                    this.requestCode,
                    billId,
                    remark,
                    this.billDetail?.picture
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Entry point for opening this screen with the extras onCreate expects.
     */
    companion object Launcher {
        fun startActivity(context: Context?, headId: String?,contractId: String?) {
            // A null context or empty headId stops the launch: the values are logged, a toast is
            // shown, and no activity starts.
            if (context == null || TextUtils.isEmpty(headId)) {
                val msg = "数据异常context：" + context + ",headId：" + headId
                AppLogger.logError(msg)
                AppUtils.showToast(context, "数据异常")
                return
            } else {
                val intent = Intent(context, CompleteBillActivity::class.java)
                // NEW_TASK lets a non-activity context, such as an application context, start this
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("headId", headId)
                intent.putExtra("contractId", contractId)
                context.startActivity(intent)
            }
        }
    }
}
