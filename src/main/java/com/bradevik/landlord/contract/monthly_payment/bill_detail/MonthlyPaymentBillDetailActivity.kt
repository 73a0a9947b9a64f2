/*
 * Shows one bill's detail screen. On create it posts Order/orderDetail with billId, isChange and
 * deductWay, stores the response in billDetail, binds the views, and builds the pay-way lists that
 * feed ChoosePayWayDialog. Picking a rent way calls Order/changeWayRent, which sets isChange to
 * -1, replaces billId with the returned order id and reloads. Picking a deduct way only stores it
 * and reloads. The pay button may first fetch a sign URL from Agreement/createBestProtocol and
 * open it in a web page, and then either reloads or routes to payment. Each load overwrites
 * billDetail, billId and deductWay, so every later request uses the latest server values.
 */
package com.bradevik.landlord.contract.monthly_payment.bill_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.application.entity.BestProtocolInfo
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.callback.Action1
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.monthly_payment.lease_detail.ContractDetailPopup
import com.bradevik.landlord.contract.monthly_payment.pay.PaySuccessMonthlyPaymentActivity
import com.bradevik.landlord.contract.monthly_payment.pay_detail.MonthlyPaymentPayDetailActivity
import com.bradevik.landlord.contract.monthly_payment.vo.PayWayVo
import com.bradevik.landlord.entity.resp.ChangeWayRentResp
import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp
import app.bill3.LeaseBillDetail
import response.BltResponse

/**
 * 显示包租月付保理账单详情
 *
 */
@Route(path = "/financeModule/monthlyPaymentBillDetail")
class MonthlyPaymentBillDetailActivity : BltBaseActivity(), View.OnClickListener {
    /**
     * 账单id
     */
    @Arg("billId")
    var billId: String? = null

    /**
     * 账单详情
     */
    private var billDetail: MonthlyPaymentBillDetailResp? = null

    /**
     * 租金付款方式
     */
    private var rentWay: String? = null

    /**
     * 保理费方式
     */
    private var deductWay: String? = null

    /**
     * 租金付款方式列表
     */
    var rentWayList: ArrayList<PayWayVo>? = null

    /**
     * 保理费方式列表
     **/
    var deductWayList: ArrayList<PayWayVo>? = null

    /**
     * 0:首次获取  -1:修改付款方式
     **/
    private var isChange: Int = 0

    /**
     * Rows come from data.list. The adapter is attached to the RecyclerView in initViews and
     * refilled with setNewData in bindBillDetail on every successful load.
     */
    private val adapter = MonthlyPaymentBillDetailAdapter()

    /**
     * Filled from the "entrance" extra that both Launcher methods put. Each detail request
     * forwards it with setEntrance.
     */
    @Arg("entrance")
    var entrance = 1
    /**
     * initViews must run before loadBillDetail, because the response callback writes into views
     * and relies on mLoadingStatusComponent having been bound to svContainer in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // BackgroundLibrary.inject is called before super.onCreate and setContentView, so it is in
        // place before the layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthly_payment_bill_detail)
        initViews()
        loadBillDetail()
    }

    private fun initViews() {
        BltStatusBarManager(this).setColor(Color.WHITE)
        findViewById<BltTextView>(R.id.bltTvGoToPay).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivWarningTips).setOnClickListener(this)
        // billDetail can still be null here, in which case compactId is passed as null. The menu
        // item itself is only added by bindBillDetail after a successful load.
        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            MonthlyPaymentPayDetailActivity.start(this, billId, billDetail?.compactId)
        }
        findViewById<RecyclerView>(R.id.rvBillDetailItems).run {
            // Vertical scrolling is disabled so the list lays out all its rows and the outer
            // svContainer does the scrolling.
            layoutManager = object : LinearLayoutManager(this@MonthlyPaymentBillDetailActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            this@MonthlyPaymentBillDetailActivity.adapter.bindToRecyclerView(this)
        }
        // action 0 ignores the tap, 1 opens the rent-way chooser and 2 opens the deduct-way
        // chooser. Nothing opens until buildPayWayLists has set rentWayList.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item?.action == 0) return@setOnItemChildClickListener
            if (rentWayList != null) {
                if (item?.action == 1) {
                    // 选择租金付款方式后修改付款方式
                    val dialog = ChoosePayWayDialog.newInstance(rentWayList!!)
                    dialog.onConfirmListener = object : ChoosePayWayDialog.OnConfirmListener {
                        override fun onConfirm(payWayId: String?) {
                            rentWay = payWayId
                            // The chosen id goes to the server, and a successful change triggers a
                            // reload.
                            changeRentWay(payWayId)
                            dialog.dismiss()
                        }
                    }
                    dialog.show(supportFragmentManager)
                } else if (item?.action == 2) {
                    // 选择保理费方式后重新获取账单详情
                    val dialog = ChoosePayWayDialog.newInstance(deductWayList!!)
                    dialog.onConfirmListener = object : ChoosePayWayDialog.OnConfirmListener {
                        override fun onConfirm(payWayId: String?) {
                            deductWay = payWayId
                            // loadBillDetail sends deductWay, so the reload returns a bill
                            // recalculated for the new choice. The response then overwrites
                            // deductWay with deductWaySelect.
                            loadBillDetail()
                            dialog.dismiss()
                        }
                    }
                    dialog.show(supportFragmentManager)
                }
            }
        }
        findViewById<LinearLayout>(R.id.llBillDetailTopContainer).setOnClickListener(this)
        // The status component covers the scroll view during loads and calls loadBillDetail again
        // on retry.
        mLoadingStatusComponent.bind(findViewById<ScrollView>(R.id.svContainer)) {
            loadBillDetail()
        }
    }

    private fun loadBillDetail() {
        // The same billId is sent as both order_id and bill_id. is_change is 0 until a rent-way
        // change succeeds and -1 afterwards. deduct_way is null on the first load.
        BltRequest.RequestStarter(this)
            .post("Order/orderDetail")
            .putObject("order_id", billId)
            .putObject("bill_id", billId)
            .putInt("is_change", isChange)
            .putObject("deduct_way", deductWay)
            .setEntrance(entrance)
            .build()
            .execute(object : LoadingHttpObserver<MonthlyPaymentBillDetailResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: MonthlyPaymentBillDetailResp?) {
                    super.onResultOk(data)
                    // billId is replaced by data.orderId before any later request (protocol, pay
                    // page, rent-way change) uses it. A null data nulls billId and deductWay and
                    // leaves the views untouched.
                    billDetail = data
                    billId = data?.orderId
                    deductWay = data?.deductWaySelect
                    bindBillDetail(data)
                    buildPayWayLists(data)
                }

                override fun onResultNotOk(response: BltResponse<MonthlyPaymentBillDetailResp>?) {
                    // On failure the loading state is released first, then the server message is
                    // shown if there is one.
                    mLoadingStatusComponent.release()
                    response?.message?.run {
                        mLoadingStatusComponent.setMessage(this)
                    }
                }
            })
    }

    /**
     * 获取电子协议签约地址 接口：Agreement/createBestProtocol
     */
    private fun requestBestProtocol(protocolType: String?, deductWay: String?, callback: Action1<BestProtocolInfo>) {
        // extParam is a JSON string built from these two entries, so order_id and deduct_way
        // travel nested inside a single form field.
        val params = ArrayMap<String, String?>()
        params["order_id"] = this.billId
        params["deduct_way"] = deductWay
        BltRequest.RequestStarter(this)
            .post("Agreement/createBestProtocol")
            .putObject("protocol_type", protocolType)
            .putObject("extParam", GsonUtil.getGson().toJson(params))
            .build()
            .execute(object : LoadingObserver<BestProtocolInfo>(this) {
                override fun onResultOk(info: BestProtocolInfo?) {
                    // The callback runs only with a non-null info while activity is still
                    // non-null, so a result arriving after the screen is gone is dropped.
                    if (info != null && activity != null) {
                        callback.onCallBack(info)
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // Every branch that returns early calls trackViewOnClick itself, and the other paths fall
        // through to the call at the end, so each click is tracked once.
        when (v!!.id) {
            R.id.bltTvGoToPay -> {
                val data = billDetail
                if (data == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // When signing is required, the signing page opens first. On return, the bill is
                // reloaded if it is already paid in full or the page did not report RESULT_OK.
                // Otherwise the pay page opens.
                if (data.isNeedSignProtocol == "1") {
                    requestBestProtocol(data.protocolType, data.deductWaySelect) { info ->
                        val bundle = Bundle()
                        bundle.putString("url", info.sign_url)
                        bundle.putString("title", "包租月付保理合同附件")
                        Router.getInstance().navigateForCallback("/common/web", bundle) { resultCode, _ ->
                            if (isPaidInFull() || resultCode != Activity.RESULT_OK) {
                                loadBillDetail()
                            } else {
                                openPayPage()
                            }
                        }
                    }
                } else {
                    // Without signing, a fully paid bill is only reloaded and any other bill goes
                    // to payment.
                    if (isPaidInFull()) {
                        loadBillDetail()
                    } else {
                        openPayPage()
                    }
                }
            }
            R.id.ivWarningTips -> {
                // The tag is set from data.tag in bindBillDetail. It is null before the first load
                // or when the server sends no tag, and then the tap does nothing.
                if (v.tag == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val popWidth = AppUtils.dp2px(this, 226f)
                val xOffset = AppUtils.dp2px(this, 153f)
                // showAsDropDown places the popup's left edge at the icon's left edge plus xoff.
                // With a width of 226dp and an offset of -153dp, the popup spans from 153dp left
                // of the icon to 73dp right of it, and it is lifted 4dp.
                WarningTipsPopup(this, popWidth).build().showAsDropDown(findViewById<ImageView>(R.id.ivWarningTips), -xOffset, -AppUtils.dp2px(this, 4f))
            }
            R.id.llBillDetailTopContainer -> {
                // Before the first successful load there is nothing to show, so the tap is
                // ignored.
                if (billDetail == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //租约明细
                val leaseBillDetail = LeaseBillDetail()
                leaseBillDetail.billName = billDetail!!.address
                leaseBillDetail.remark = billDetail!!.billAmount
                leaseBillDetail.status = (billDetail!!.currentMatAmount)
                leaseBillDetail.leaseDetailList = billDetail!!.leaseDetailList
                leaseBillDetail.dueDate = (billDetail!!.name)
                leaseBillDetail.endDate = (billDetail!!.prepaidLease)
                leaseBillDetail.startDate = (billDetail!!.totalLease)
                leaseBillDetail.amount = (billDetail!!.monthlyRent)
                val view = findViewById<View>(android.R.id.content)
                // The popup is anchored to the root content view.
                ContractDetailPopup(leaseBillDetail).bindActivity(this).showAsDropDown(view, -view.width, -view.height)
            }
        }
        // Tracking for every path that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 已选保理费方式且待付金额不大于0时返回true
     */
    private fun isPaidInFull(): Boolean {
        // True only when deductWaySelect passes isStringValid, is not "0", and billAmount parses
        // to at most 0. For example, "1" with "0.00" gives true, "1" with "12.50" gives false, and
        // "0" gives false whatever the amount.
        return AppUtils.isStringValid(billDetail?.deductWaySelect) && billDetail?.deductWaySelect != "0" &&
            billDetail?.billAmount?.toFloat()!! <= 0f
    }

    private fun openPayPage() {
        val bundle = Bundle().apply {
            putString("billId", billId)
            // billType is fixed at "8" for this bill. A RESULT_OK from the pay route opens the
            // success page for the current billId.
            putString("billType", "8")
        }

        Router.getInstance()
            .navigateForCallback("/payModule/payViewController", bundle) { response, _ ->
                if (response == Activity.RESULT_OK) {
                    PaySuccessMonthlyPaymentActivity.start(this@MonthlyPaymentBillDetailActivity, billId)
                }
            }
    }

    /**
     * 显示“警告”，提示有违规行为
     */
    private fun showViolationNotice(data: MonthlyPaymentBillDetailResp?) {
        if (data == null) return
        if (TextUtils.isEmpty(data.warningContent)) return
        // Once inflated, the ViewStub removes itself from the hierarchy, so this lookup returns
        // null on later loads. The notice is inflated at most once, and its text is not updated by
        // reloads.
        if (findViewById<ViewStub>(R.id.view_stub_violation_notice) == null) return
        val viewStubNoticeTv = findViewById<ViewStub>(R.id.view_stub_violation_notice).inflate()
        val noticeTv = viewStubNoticeTv.findViewById<TextView>(R.id.tvNoticeContent)
        noticeTv.text = data.warningContent
        noticeTv.setOnClickListener {
            // The click opens the rules page with the title and URL from the same response that
            // produced the notice.
            openViolationNoticeRuleWebPage(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 开启【查看规则】网页
     */
    private fun openViolationNoticeRuleWebPage(data: MonthlyPaymentBillDetailResp) {
        val bundle = Bundle().apply {
            putString("title", data.violationDisposeRulesTitle)
            putString("url", data.violationDisposeRulesUrl)
        }
        Router.getInstance()
            .navigateWithBundle("/common/web", bundle)
    }

    private fun changeRentWay(rentWayId: String?) {
        if (TextUtils.isEmpty(rentWayId)) {
            AppUtils.showToastMessage("居然是空的？")
        }

        // is_change is 0 on the first change and -1 on any change after a success.
        BltRequest.RequestStarter(this)
            .post("Order/changeWayRent")
            .putObject("order_id", billId)
            .putInt("is_change", isChange)
            .putObject("financial_product", rentWayId)
            .build()
            .execute(object : LoadingObserver<ChangeWayRentResp>(this@MonthlyPaymentBillDetailActivity) {
                override fun onResultOk(resp: ChangeWayRentResp?) {
                    AppUtils.showToastMessage("修改付款方式成功!")
                    // From now on every detail and change request is sent as a change. The
                    // server's orderId replaces billId before the reload reads it.
                    isChange = -1
                    billId = resp?.orderId
                    loadBillDetail()
                }
            })
    }

    private fun buildTitleValueText(leftText: String, rightText: String): CharSequence {
        // The value is joined to the label with a newline, and only the label gets the grey 10dp
        // spans. For "12" and "总租期(月)", the text is 9 characters long and the spans cover 3 to 9,
        // so the value shows on top and a small grey label below.
        val titleValueStr = "$leftText\n$rightText"
        val titleValueText = SpannableStringBuilder(titleValueStr)
        val titleValueColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_999999))
        val startIndex = titleValueText.length - rightText.length
        val endIndex = titleValueText.length
        // EXCLUSIVE_INCLUSIVE makes text appended at the end inherit both spans, while text
        // inserted at the start does not.
        val flag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        titleValueText.setSpan(titleValueColorSpan, startIndex, endIndex, flag)
        val titleTextFontSize = AbsoluteSizeSpan(10, true)
        titleValueText.setSpan(titleTextFontSize, startIndex, endIndex, flag)
        return titleValueText
    }

    /**
     * 设置要显示的账单详情
     */
    private fun bindBillDetail(data: MonthlyPaymentBillDetailResp?) {
        if (data == null) return
        // Checking the menu size keeps repeated loads from adding a second "支付明细" item.
        if (findViewById<BltToolbar>(R.id.toolbar).menuSize <= 0) {
            findViewById<BltToolbar>(R.id.toolbar).addMenuText("支付明细")
        }

        // Only isFinishPay "0" shows the pay bar and data block. Any other value, including null,
        // hides them and shows the placeholder.
        if (data.isFinishPay?.toInt() == 0) {
            findViewById<FrameLayout>(R.id.flBottomContainer).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlBillDetailData).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmptyPlaceHolder).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.flBottomContainer).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlBillDetailData).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmptyPlaceHolder).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tvName).text = data!!.name
        findViewById<TextView>(R.id.tvAddress).text = data!!.address

        //总租期
        findViewById<TextView>(R.id.tvTotalDuration).apply {
            val text = data?.totalLease ?: ""
            val hint = "总租期(月)"
            this.text = buildTitleValueText(text, hint)
        }
        //已付租期
        findViewById<TextView>(R.id.tvPaidTerm).apply {
            val text = data?.prepaidLease ?: ""
            val hint = "已付租期(月)"
            this.text = buildTitleValueText(text, hint)
        }
        //月租金
        findViewById<TextView>(R.id.tvRentOneMonth).apply {
            val text = data?.monthlyRent ?: ""
            val hint = "月租金"
            this.text = buildTitleValueText(text, hint)
        }
        //当前垫资
        findViewById<TextView>(R.id.tvCurrentMatAmount).apply {
            val text = data?.currentMatAmount ?: ""
            val hint = "云居当前垫资"
            this.text = buildTitleValueText(text, hint)
        }
        //待付租金
        findViewById<TextView?>(R.id.tvRentWaitPay).text = data?.billAmount
        // The icon is hidden only when tag parses to 1. A null tag leaves it visible, but the null
        // tag stored next makes its click do nothing.
        if (data?.tag?.toInt() != 1) {
            findViewById<ImageView?>(R.id.ivWarningTips).visibility = View.VISIBLE
        } else {
            findViewById<ImageView?>(R.id.ivWarningTips).visibility = View.GONE
        }
        findViewById<ImageView?>(R.id.ivWarningTips).tag = data?.tag


        // The label is visible only when isOverdue parses to 1.
        if (data?.isOverdue?.toInt() != 1) {
            findViewById<BltTextView?>(R.id.bltTvLabelInTheLease).visibility = View.GONE
        } else {
            findViewById<BltTextView?>(R.id.bltTvLabelInTheLease).visibility = View.VISIBLE
        }

        //待付租金明细单元
        adapter.setNewData(data!!.list)
        // A tag of 2 labels the amount as rent to pay. Every other tag, including null, labels it
        // as repayment of advanced funds.
        if (data?.tag?.toInt() != 2) {
            findViewById<TextView?>(R.id.tvRentDescription).text = "垫资归还(元)"
        } else {
            findViewById<TextView?>(R.id.tvRentDescription).text = "待付租金(元)"
        }
        // 显示违规通知
        showViolationNotice(data)
    }

    /**
     * 设置包租月付账单可以的付款方式
     */
    private fun buildPayWayLists(data: MonthlyPaymentBillDetailResp?) {
        // A null or empty rentWay returns early, which leaves both previous lists in place.
        // deductWayList is then not rebuilt, even if deductWay has entries.
        if (data?.rentWay == null) return
        if (data?.rentWay != null && data?.rentWay!!.isEmpty()) return

        //租金付款方式
        val rentLists = ArrayList<PayWayVo>()
        // Each server entry becomes one PayWayVo for ChoosePayWayDialog. The list is rebuilt on
        // every load, so it reflects the latest isSelected flags.
        data?.rentWay?.forEach { rentWay ->
            val item = PayWayVo()
            item.payWayName = (rentWay.describe)
            item.payWayType = (rentWay.isRecommend)
            item.payDay = (rentWay.isSelected)
            item.remark = (rentWay.rentWayId)
            item.payWayId = (rentWay.title)
            rentLists.add(item)
        }
        rentWayList = rentLists

        //保理费付款方式
        val deductWayLists = ArrayList<PayWayVo>()
        // A null deductWay skips the loop, so deductWayList becomes an empty list rather than
        // null.
        data?.deductWay?.forEach { deductWayItem ->
            val item = PayWayVo()
            item.payWayName = (deductWayItem.describe)
            item.payWayType = (deductWayItem.isRecommend)
            item.payDay = (deductWayItem.isSelected)
            item.remark = (deductWayItem.deductWayId)
            item.payWayId = (deductWayItem.title)
            deductWayLists.add(item)
        }
        deductWayList = deductWayLists
    }

    companion object Launcher {
        fun launch(context: Context, billId: String?, entrance: Int) {
            val intent = Intent(context, MonthlyPaymentBillDetailActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("entrance", entrance)
            context.startActivity(intent)
        }

        /**
         * context must be an Activity, because it is cast to Activity to call
         * startActivityForResult.
         */
        fun launchForResult(context: Context, billId: String?, entrance: Int, requestCode: Int) {
            val intent = Intent(context, MonthlyPaymentBillDetailActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("entrance", entrance)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
