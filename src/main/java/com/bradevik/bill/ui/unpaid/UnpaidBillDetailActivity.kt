/*
 * Shows one unpaid bill and lets the landlord act on it. startActivity packs the bill ID, contract
 * ID and entrance into the intent. onCreate reads them and asks the presenter for the bill, and
 * the presenter answers through httpUnpaidBillDetailCallback, which stores billDetail and fills
 * the views. Most actions read that stored billDetail: recording an offline payment (pick a date,
 * then a channel), voiding the bill, reminding the tenant, editing the remark, and setting an
 * agreed discount. Editing the remark reloads the page when it returns.
 */
package com.bradevik.bill.ui.unpaid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLTextView
import com.bradevik.basic.altertdialog.InputDialogBuilder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment
import com.bradevik.basic.ui.mvp2.BaseActivity
import com.bradevik.basic.utils.AppLauncher
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.CustomDialog
import com.bradevik.basic.utils.DecimalUtils
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.bill.R
import com.bradevik.bill.ui.unpaid.presenter.UnpaidBillDetailPresenter
import com.bradevik.bill.ui.unpaid.presenter.UnpaidBillDetailView
import com.bradevik.common.activity.photo.view.CommonPhotoActivity
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment
import com.bradevik.componentservice.entity.BillDetail
import com.bradevik.componentservice.entity.GetVirtualPhoneNumberResp
import com.bradevik.componentservice.entity.PhotoEntity
import com.bradevik.componentservice.util.WeChatShareHelper

import app.callback.LoadingObserver
import app.bill2.UnpaidBillDetailPresenterImpl
import api.params.FlagHolder

import java.util.Calendar
import java.util.Date

/**
 * 未收账单详情
 */
@Route(path = "/billModule/unreceiveBillDetail")
class UnpaidBillDetailActivity :
    BaseActivity<UnpaidBillDetailPresenter>(),
    UnpaidBillDetailView {

    /**
     * Null until the presenter delivers the first result, so every reader must tolerate null.
     */
    private var billDetail: BillDetail? = null
    private var unpaidBillDetailAdapter: UnpaidBillDetailAdapter? = null
    private lateinit var mBillInfoAdapter: UnpaidBillInfoAdapter
    /**
     * Set only when the callback shows an existing coupon amount; bindCoupon sends whatever value
     * it holds.
     */
    private var bindCouponId: String? = null
    private var billAllId: String? = null
    /**
     * Reloads after a remark edit or a retry pass this back to the presenter, so it must keep the
     * value read from the intent.
     */
    private var entrance: Int? = 0
    private lateinit var mBillHurryRecordAdapter: BillHurrryRentRecordAdapter
    /**
     * Written only by isAccessConfirmBill. The confirm button checks it before offering the
     * payment dialogs.
     */
    private var accessConfirmBill = false
    /**
     * Passed to EditRemarkActivity and compared again in onActivityResult to tell that result
     * apart from others.
     */
    private val requestCode = 0x400
    override fun getLayoutId(): Int {
        // The layout is set by setContentView in onCreate instead.
        return 0
    }

    override fun initStatusBar() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
    }

    override fun createPresenter(): UnpaidBillDetailPresenter? {
        return UnpaidBillDetailPresenterImpl(this)
    }

    private fun bindCoupon(couponAmount: String?) {
        // Posts the coupon ID and the typed amount. The displayed fee changes only after the
        // server answers OK, so a failed request leaves the old value on screen.
        BltRequest.RequestStarter(this)
            .post("Bill/editSelfApartmentCoupon")
            .putString("bind_coupon_id", bindCouponId)
            .putString("bind_coupon_amount", couponAmount)
            .build()
            .execute(object : LoadingObserver<String?>(this@UnpaidBillDetailActivity) {
                override fun onResultOk(result: String?) {
                    // For example, an input of "5" shows as "¥5".
                    findViewById<TextView>(R.id.tv_coupon_fee).text = "¥$couponAmount"
                    ToastUtils.showText("约定优惠成功")
                }
            })
    }

    override fun initData2(savedInstanceState: Bundle?) {
    }

    private fun initRecyclerView() {
        // Vertical scrolling is switched off on each list's layout manager, so these lists don't
        // scroll on their own inside the page.
        findViewById<RecyclerView>(R.id.rvBillInfo)?.apply {
            layoutManager = object : LinearLayoutManager(baseContext) {
                override fun canScrollVertically() = false
            }
        }
        unpaidBillDetailAdapter = UnpaidBillDetailAdapter()
        findViewById<RecyclerView>(R.id.rvBillInfo)?.adapter = unpaidBillDetailAdapter
        mBillInfoAdapter = UnpaidBillInfoAdapter()
        findViewById<RecyclerView>(R.id.rvBillDetail)?.apply {
            layoutManager = object : LinearLayoutManager(baseContext) {
                override fun canScrollVertically() = false
            }
        }
        // bindToRecyclerView attaches the adapter to the view, so no separate adapter assignment
        // is needed here.
        mBillInfoAdapter.bindToRecyclerView(findViewById(R.id.rvBillDetail))

        mBillHurryRecordAdapter = BillHurrryRentRecordAdapter()
        findViewById<RecyclerView>(R.id.rv_hire_rent_content)?.apply {
            layoutManager = object : LinearLayoutManager(baseContext) {
                override fun canScrollVertically() = false
            }
        }
        findViewById<RecyclerView>(R.id.rv_hire_rent_content)
            ?.isNestedScrollingEnabled = false
        mBillHurryRecordAdapter.bindToRecyclerView(findViewById(R.id.rv_hire_rent_content))
        findViewById<RecyclerView>(R.id.rvPayPic).layoutManager =
            GridLayoutManager(this, 3)
        // billPayPicAdapter is lazy, so this first use creates it even though it is declared
        // further down.
        billPayPicAdapter.bindToRecyclerView(findViewById(R.id.rvPayPic))
        billPayPicAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val data = billPayPicAdapter.data
                val list = ArrayList<PhotoEntity>()
                for (url in data) {
                    val photoEntity = PhotoEntity()
                    photoEntity.isCanDelete = false
                    photoEntity.url = url
                    list.add(photoEntity)
                }
                CommonPhotoActivity.start(view.context, list, position)
            }
    }

    private fun initToolbarMenu() {
        findViewById<BltToolbar>(R.id.mToolbar).apply {
            // The guard keeps the menu text from being added twice if this runs again on the same
            // toolbar.
            if (menuSize == 0) {
                addMenuText("查看租约")
                setMenuClickListener { _, _ ->
                    AppLogger.logInfo(" 点击查看租约：")
                    val bundle = Bundle()
                    bundle.putString(
                        "contractId",
                        billDetail?.contractId
                    )
                    bundle.putInt("entrance", 15)
                    Router.getInstance().navigateWithBundle(
                        "/contractModule/contractDetail",
                        bundle
                    )
                }
            }
        }
    }

    /**
     * 发送短信
     */
    private fun sendSms(phone: String?, content: String?) {
        try {
            // The smsto: URI fills in the recipient. If no app can take the intent, startActivity
            // throws and the user sees a failure toast instead of a crash.
            val uri = Uri.parse("smsto:$phone")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", content)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            ToastUtils.showText("发送失败")
        }
    }

    private fun updateOverdueBackground(dayType: Int?) {
        // A dayType of 1 gives a green background and 3 gives yellow. Null or any other value
        // leaves the background as it was.
        if (null != dayType && 1 == dayType) {
            findViewById<TextView>(R.id.tvOverdue)
                .setBackgroundResource(R.drawable.unpaid_bill_detail_overdue_background_green)
        } else if (null != dayType && 3 == dayType) {
            findViewById<TextView>(R.id.tvOverdue)
                .setBackgroundResource(R.drawable.unpaid_bill_detail_overdue_background_yellow)
        }
    }

    private fun showPayChannelDialog(detail: BillDetail, date: Date) {
        val type = detail.type
        val billAllId = detail.billAllId
        // With no type or no bill ID the channel list is never shown and nothing is sent.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(billAllId)) {
            return
        }
        val items = resources.getStringArray(R.array.pay_channels)
        BottomSheetListDialogFragment().apply {
            setItems(items.toList())
            show(supportFragmentManager)

            setTitle("请选择线下收款渠道")
            setSubTitle("*选择后表明您已通过对应的方式线下收款")
            // The selected channel text itself goes to httpOfflinePay, together with the date
            // chosen in the previous dialog.
            setOnItemClickListener { _, position, _ ->
                val result = items[position]
                presenter.httpOfflinePay(type, billAllId, date, result)
                dismiss()
            }
        }
    }

    private fun showPayDateDialog(detail: BillDetail?) {
        detail ?: return
        // The picker opens on today and allows dates from five years back up to today, so future
        // dates can't be chosen.
        val calendar = Calendar.getInstance()
        val end = calendar.time
        calendar.add(Calendar.YEAR, -5)
        val begin = calendar.time
        DateRenterHouseDialogFragment()
            .apply {
                setScheme(end, -0x96620F, "收款日")
                setInitialDate(end)
                setRange(begin, end)

                setTipText("请选择实际收款时间")
                show(supportFragmentManager)
                // Confirming a date opens the channel picker next, so the payment is recorded only
                // after both choices are made.
                setOnConfirmListener { _, date ->
                    showPayChannelDialog(detail, date)
                    dismiss()
                }
            }
    }

    private fun showDropBillConfirm(detail: BillDetail?) {
        if (detail == null) return
        CustomDialog.Builder(this)
            .apply {
                setLeftButtonText("取消")
                    .setRightButtonText("确定")
                    .setCancelOnTouchOutside(false)
                    .setTitle("提示")
                    .setContent("账单作废后不可恢复，是否确定此操作？")
                    .setMargins(35, 35)
                    .setOnButtonClickListener { dialog, which ->
                        if (-1 == which) {
                            detail!!.billAllId?.let {
                                if (!TextUtils.isEmpty(it)) {
                                    presenter.httpDropLandBill(it)
                                    dismiss()
                                }
                            }
                        }
                    }
                    .create()
                    .show()
            }
    }

    private fun showReminderDialog(detail: BillDetail?) {
        BottomSheetDialog(this).apply {
            setContentView(R.layout.dialog_bottom_sheet_reminder)
            // If the sheet container can't be found, the whole dialog setup is abandoned and
            // nothing is shown.
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
            BottomSheetBehavior.from(bottomSheet)
                .apply {
                    // Turning off hiding stops the sheet being swiped away, so the cancel button
                    // or a choice is the way to close it.
                    isHideable = false
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                }

            findViewById<TextView>(R.id.tv_reminder_wx)!!.setOnClickListener {
                if (AppLauncher.isWeChatInstalled(this@UnpaidBillDetailActivity)) {
                    // The note text and URL from the bill are shared as a mini program when WeChat
                    // is present. Otherwise a toast says it is not installed.
                    WeChatShareHelper.shareMiniProgramWithPath(
                        this@UnpaidBillDetailActivity, detail?.noteContent, detail?.url
                    )
                } else {
                    AppUtils.showToastMessage("您似乎没有安装微信哦～")
                }
                dismiss()
            }
            findViewById<TextView>(R.id.tv_reminder_message)!!.setOnClickListener {
                // The number comes from the stored billDetail, while the message text comes from
                // the detail argument.
                sendSms(billDetail?.userInfo?.userMobile, detail?.noteContent)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_reminder_phone)!!.setOnClickListener {
                // The real number is dialed directly only when the bill allows it and the number
                // isn't blank. In every other case a number is fetched from the server for the
                // contract.
                if (billDetail?.showRealMobile == 1 &&
                    !billDetail?.userInfo?.userMobile.isNullOrBlank()
                ) {
                    billDetail!!.userInfo!!.userMobile!!.let {
                        PhoneDialer.dialAndRecordCall(
                            this@UnpaidBillDetailActivity,
                            it,
                            "拨打电话-房东已收账单详情联系租客",
                            "租客"
                        )
                    }
                    // 直接拨打真实号码时不关闭弹窗
                    return@setOnClickListener
                } else {
                    val contractId = billDetail?.contractId
                    BltRequest.RequestStarter(this@UnpaidBillDetailActivity)
                        .post("Contract/getSignUserMobileNew")
                        .putString("contract_id", contractId)
                        .build()
                        .execute(object :
                            LoadingObserver<GetVirtualPhoneNumberResp>(this@UnpaidBillDetailActivity) {
                            // Dialing happens when the request succeeds. By then the sheet has
                            // already been dismissed by the line after this request.
                            override fun onResultOk(data: GetVirtualPhoneNumberResp) {
                                PhoneDialer.dialAndRecordCall(
                                    this@UnpaidBillDetailActivity,
                                    data.signUserMobileNew,
                                    "拨打电话-租客未付账单详情联系租客",
                                    "租客"
                                )
                            }
                        })
                }
                dismiss()
            }
            findViewById<BltTextView>(R.id.tv_cancel)!!.setOnClickListener {
                cancel()
            }
            show()
        }
    }

    private fun showBindCouponDialog() {
        InputDialogBuilder(this)
            .apply {
                setDescription("约定优惠")
                setMessage("请输入约定优惠")
                // The length limit and the numeric-decimal input type narrow what can be typed,
                // and isNumeric on the trimmed text rejects the rest with a warning while the
                // dialog stays open.
                setMaxLength(2)
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                setNeutralButton(R.string.confirm) { dialog, _ ->
                    val bindCouponAmount = dialog.inputContent?.toString() ?: ""
                    if (!DecimalUtils.isNumeric(bindCouponAmount.trim())) {
                        dialog.showWarning("请正确输入约定优惠金额")
                        return@setNeutralButton
                    }
                    bindCoupon(bindCouponAmount)
                    dialog.dismiss()
                }
                setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }

                showAsFragment(supportFragmentManager)
            }
    }

    fun onClick(view: View) {
        // Routes clicks by view ID. Any ID not listed is ignored.
        when (view.id) {
            R.id.tvConfirm -> {
                // Without confirm permission from the presenter, a tip dialog is shown instead of
                // the date picker.
                if (!accessConfirmBill) {
                    showMessageDialog(R.string.tips, R.string.tips_can_not_confirm_bill)
                    return
                }
                showPayDateDialog(billDetail)
            }
            R.id.tvObsolete -> {
                showDropBillConfirm(billDetail)
            }
            R.id.tvReminder -> {
                showReminderDialog(billDetail)
            }
            R.id.tvEditRemark -> {
                // The bill's current remark and pictures go to the editor. The result comes back
                // in onActivityResult under requestCode.
                EditRemarkActivity.startActivity(
                    this,
                    requestCode,
                    billDetail?.billAllId,
                    billDetail?.describe,
                    billDetail?.picture
                )
            }
            R.id.iv_coupon_fee -> {
                showBindCouponDialog()
            }
            else -> {}
        }
    }

    override fun httpUnpaidBillDetailCallback(detail: BillDetail?) {
        // A null result is ignored, so the previous billDetail and views stay as they were.
        detail ?: return
        this.billDetail = detail

        findViewById<TextView>(R.id.tvBillDetail).text = detail.newBillDetailList?.name
        val tvBillInfo = findViewById<TextView>(R.id.tvBillInfo)
        tvBillInfo.text = detail.dateList?.name
        val picture = detail.picture
        // The start icon on the remark row shows only when there are pictures.
        if (!picture!!.isEmpty()) {
            AppLogger.logInfo("显示图片")
            findViewById<ImageView>(R.id.ivRemarkDrawableStart).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivRemarkDrawableStart).visibility = View.GONE
        }
        // 作废账单能力为 "0" 时隐藏作废入口
        if ("0" == detail.dropBillAbility) {
            // This branch only hides the void entry and nothing here shows it again, so it stays
            // hidden for the rest of the page's life.
            findViewById<TextView>(R.id.tvObsolete).visibility = View.GONE
        }
        // Like the void entry, the monthly-pay label is only ever hidden here.
        if (!detail.isMonthlyPay()) {
            findViewById<TextView>(R.id.tvPaymentMonthly).visibility = View.GONE
            AppLogger.logInfo("不是月付")
        }
        updateOverdueBackground(detail.dayType)
        unpaidBillDetailAdapter?.let {
            // When there are no date rows, the section background and its title are hidden and the
            // adapter keeps its old data.
            if (AppUtils.isCollectionNotEmpty(
                    detail.dateList?.list
                )
            ) {
                it.setNewData(detail.dateList?.list)
            } else {
                findViewById<View>(R.id.background001).visibility = View.GONE
                tvBillInfo.visibility = View.GONE
            }
        }
        mBillInfoAdapter.setNewData(detail.newBillDetailList?.newBillDetailList)

        // Records present: the list and its header block are shown. None: the title and block are
        // hidden.
        if (AppUtils.isCollectionNotEmpty(detail!!.cuiZuRecordBean)) {
            findViewById<RecyclerView>(R.id.rv_hire_rent_content).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_hire_rent).visibility = View.VISIBLE
            mBillHurryRecordAdapter.setNewData(detail!!.cuiZuRecordBean)
        } else {
            findViewById<TextView>(R.id.tv_hire_rent_record).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_hire_rent).visibility = View.GONE
        }
        // 租客手机号，不显示真实号码时打码
        var userMobile = billDetail?.userInfo?.userMobile
        // Unless the real number may be shown, the middle is masked. For example, "13812345678"
        // keeps "138" and everything from index 7, "5678", giving "138****5678". Numbers of six
        // characters or fewer, and a null number, become an empty string.
        if (billDetail?.showRealMobile != 1) {
            userMobile = if (userMobile?.length ?: 0 > 6) {
                val one = userMobile!!.substring(0, 3)
                val two = userMobile.substring(7, userMobile.length)
                "$one****$two"
            } else {
                ""
            }
        }
        findViewById<TextView>(R.id.tvHouseSourceName).text =
            billDetail?.userInfo?.houseAddress
        findViewById<TextView>(R.id.tvTenantName).text =
            String.format(
                "租客姓名：%s",
                billDetail?.userInfo?.userName ?: ""
            )
        findViewById<TextView>(R.id.tvTenantPhone).text =
            String.format("联系电话：%s", userMobile)
        // 显示逾期的天数
        findViewById<TextView>(R.id.tvOverdue).visibility =
            if (null != billDetail?.day && billDetail?.day!!.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvOverdue).text =
            billDetail?.day
        findViewById<TextView>(R.id.tvEditRemark).text =
            billDetail?.describeShow
        // INVISIBLE rather than GONE keeps the space of both views in the layout when the tenant
        // has not applied for offline payment.
        findViewById<BLTextView>(R.id.tvHasPaidOffline).visibility =
            if ("1" == billDetail?.isRenterApplyLinePay) View.VISIBLE else View.INVISIBLE
        findViewById<BLFrameLayout>(R.id.flOfflinePaidTips).visibility =
            if (billDetail?.isRenterApplyLinePay == "1") View.VISIBLE else View.INVISIBLE

        // 显示支付截图
        billPayPicAdapter.setNewData(detail.linePayPhotoList)

        // The coupon row appears only when the flag is enabled and the amount is valid and not
        // "0". The edit icon needs ableEditBindCoupon of 1 as well.
        if (FlagHolder.isEnabled() &&
            AppUtils.isStringValid(detail.bindCouponAmount) &&
            detail.bindCouponAmount != "0"
        ) {
            findViewById<TextView>(R.id.tv_coupon_fee).text = "¥${detail.bindCouponAmount}"
            findViewById<TextView>(R.id.tv_coupon_fee_tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_coupon_fee).visibility = View.VISIBLE
            if (detail.ableEditBindCoupon == 1) {
                findViewById<ImageView>(R.id.iv_coupon_fee).visibility = View.VISIBLE
            }
            // Kept so that bindCoupon can send which coupon is being changed.
            bindCouponId = detail.bindCouponId
        }
    }

    override fun isAccessConfirmBill(access: Boolean) {
        this.accessConfirmBill = access
    }

    /**
     * Created on first access, which happens in initRecyclerView during onCreate.
     */
    private val billPayPicAdapter by lazy { BillPayPicAdapter() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the remark editor reloads the bill, using the ID and
        // entrance saved in onCreate.
        if (Activity.RESULT_OK == resultCode && this.requestCode == requestCode) {
            AppLogger.logInfo("备注编辑成功，刷新界面")
            presenter.httpUnpaidBillDetail(billAllId, entrance)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before the toolbar and list setup, since both look up
        // views by ID.
        setContentView(R.layout.activity_unpaid_bill_detail_new)
        initToolbarMenu()
        // Lets the page manager swap the root layout between loading, error and content states.
        attachPageView(findViewById<LinearLayout>(R.id.root).id)
        initRecyclerView()
        billAllId = intent.getStringExtra("BILL_ALL_ID")
        val contractId = intent.getStringExtra("contractId")
        entrance =
            intent.getIntExtra("UnpaidBillDetailEntrance", 2)
        // Without a bill ID there is nothing to load, so the page stops after a toast and no
        // statistics parameters are added.
        if (TextUtils.isEmpty(billAllId)) {
            AppUtils.showLongToast("无法获得账单ID")
            return
        }
        presenter.httpUnpaidBillDetail(billAllId, entrance)

        addExtraStatisticsParam("bill_all_id", billAllId) // 账单id
        addExtraStatisticsParam("contract_id", contractId) // 合同id
    }

    override fun showLoadingPage() {
        // pageManager may be null, in which case the loading state is simply not shown.
        pageManager?.showLoading()
    }

    override fun showMessageDialog(title: Int, message: Int) {
        // Resolves the two string resources and passes them to the text-based overload.
        showMessageDialog(getString(title), getString(message))
    }

    override fun showNetworkError() {
        pageManager?.showError()
    }

    override fun retryLoading() {
        super.retryLoading()
        // Repeats the original request with the same stored ID and entrance.
        presenter.httpUnpaidBillDetail(billAllId, entrance)
    }

    companion object {
        fun startActivity(context: Context?, billId: String?, entrance: Int) {
            // The same as the four-argument form with no contract ID.
            startActivity(context, null, billId, entrance)
        }

        fun startActivity(context: Context?, contractId: String?, billId: String?, entrance: Int) {
            // A null context or an empty bill ID is logged and reported with a toast, and no
            // activity starts.
            if (context == null || TextUtils.isEmpty(billId)) {
                AppLogger.logError("数据异常context：" + context + ",billId：" + billId)
                AppUtils.showToast(context, "数据异常")
                return
            }

            val intent = Intent(
                context,
                UnpaidBillDetailActivity::class.java
            )
            // These extra keys must match the ones onCreate reads back.
            intent.putExtra("BILL_ALL_ID", billId) // 账单ID
            intent.putExtra("contractId", contractId) // 合同ID
            intent.putExtra("UnpaidBillDetailEntrance", entrance) // 入口
            context.startActivity(intent)
        }
    }
}
