/*
 * Shows one contract's details in a tab and turns its actions into dialogs, server requests and
 * navigation. The host passes a ContractDetailEntity to bindContractDetail. That method stores the
 * entity, fills the views and builds the bottom buttons from the server's button list. Static
 * views send clicks to onClick, and the generated buttons send theirs to deliverBottomBtnEvent;
 * handlers read the stored entity. Signing runs as a chain: goSign, requestBeforeSign,
 * showHouseInfoAlert, checkMultipleContract, checkBeforeSign, then openVerifyHouse or
 * signContract. Many actions end by asking ContractDetailActivity to loadData. bindContractDetail
 * reads views, so it must come after onCreateView.
 */
package com.bradevik.landlord.contract.detail.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.callback.LoadingObserver
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.entity.PhotoEntity
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lzh.compiler.parceler.Parceler
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.components.support.RxFragment
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.BltInputDialogParams
import com.bradevik.basic.altertdialog.InputDialogBuilder
import com.bradevik.basic.entity.ContractPhoto
import com.bradevik.basic.entity.SimpleMultiItemEntity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppLogger
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.CustomDialog
import com.bradevik.basic.utils.DecimalUtils
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.DownloadUtil
import com.bradevik.basic.utils.ImageUtils
import com.bradevik.basic.utils.UriConverter
import com.bradevik.common.activity.photo.view.CommonPhotoActivity
import com.bradevik.common.activity.web.CommonWebViewActivity
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.componentservice.entity.ContractHousePhotoResp
import com.bradevik.componentservice.util.ContractSignHelper
import com.bradevik.componentservice.util.ContractSignType
import com.bradevik.house.ui.detail.HouseCheckoutDialog
import com.bradevik.house.ui.verify.HouseVerifyDetailActivity
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.add.NewContractActivity
import com.bradevik.landlord.contract.bill.view.AddBillActivity
import com.bradevik.landlord.contract.cancel.CancelContractActivity
import com.bradevik.landlord.contract.change.ContractChangeDetailActivity
import com.bradevik.landlord.contract.checkout.ExpressCheckOutActivity
import com.bradevik.landlord.contract.detail.adapter.ContractDetailOtherFeeAdapter
import com.bradevik.landlord.contract.detail.adapter.LandlordOfferAdapter
import com.bradevik.landlord.contract.detail.adapter.PhotoAdapter
import com.bradevik.landlord.contract.remarks.ContractRemarksActivity
import com.bradevik.landlord.contract.renew.edit.RenewEditActivity
import com.bradevik.landlord.contract.sign.SignContractActivity
import com.bradevik.landlord.entity.BeforeSignResp
import app.loading.DialogQueue
import api.params.FlagHolder
import kotlinx.android.synthetic.main.content_renter_info.*
import response.BltResponse
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The fragment is the click listener for every static view registered in onViewCreated, and
 * onClick tells them apart by id. Buttons built in bindContractDetail get their own lambdas
 * instead.
 */
class ContractInfoFragment : RxFragment(), View.OnClickListener {
    /**
     * These accessors return the fields that Parceler fills from the saved state or the arguments
     * in onViewCreated, so before that they hold the defaults or whatever a setter wrote.
     */
    fun getContractId() = contractId

    fun getEntrance() = entrance

    fun getHouseId() = houseId

    fun isFrontContract() = frontContract

    /**
     * These setters write the field only and leave the arguments bundle unchanged. A value set
     * before onViewCreated can therefore be replaced there when Parceler.toEntity copies the
     * bundle into the fields.
     */
    fun setContractId(param: String?) {
        contractId = param
    }

    fun setEntrance(param: Int) {
        entrance = param
    }

    fun setHouseId(param: String?) {
        houseId = param
    }

    fun setFrontContract(param: Boolean) {
        frontContract = param
    }

    /**
     * The adapters live as long as the fragment. onViewCreated binds them to their RecyclerViews,
     * and each bind replaces their data with setNewData.
     */
    private val landlordOfferAdapter = LandlordOfferAdapter()
    private val otherFeeAdapter = ContractDetailOtherFeeAdapter()
    private val photoAdapter = PhotoAdapter()

    /**
     * downloadContractPhotos creates this dialog and saveContractPhotos shows it. The first
     * download callback to finish, success or failure, dismisses it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * onViewCreated creates the queue on childFragmentManager, so it is null until then. Before
     * that, the ?. calls in showConfirmContractDialog and showServiceTipDialog queue nothing. The
     * two dialogs use priorities 1 and 3.
     */
    private var dialogManager: DialogQueue? = null

    // 合同详情数据实体类
    private var contractDetail: ContractDetailEntity? = null

    // 合同id
    @field:Arg("contractId")
    private var contractId: String? = null

    // 房源id
    @field:Arg("houseId")
    private var houseId: String? = null

    /**
     * The default is 0 when neither saved state nor arguments hold the key. The value is forwarded
     * as last_entrance in most requests and as a parameter to several screens.
     */
    @field:Arg("entrance")
    private var entrance: Int = 0

    /**
     * editContract passes this flag to NewContractActivity.launchForEdit. startNewContract passes
     * false whatever it holds.
     */
    private var frontContract: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The synthetic view properties imported from content_renter_info resolve against this
        // inflated view, so none of them can be used before this returns.
        return inflater.inflate(R.layout.content_renter_info, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the @Arg fields into outState so that onViewCreated can restore them after the
        // fragment is recreated.
        Parceler.toBundle(this@ContractInfoFragment, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Parceler.toEntity(
                this@ContractInfoFragment, // 从savedInstanceState获取之前保存的进行数据复原，如果没有保存过，再从arguments获取Fragment传递过来的数据
                savedInstanceState ?: arguments
        )
        // Each adapter is bound before any data arrives. The landlord-offer list shows
        // part_no_data until bindContractDetail gives it items.
        landlordOfferAdapter.bindToRecyclerView(rv_landlord_offer)
        landlordOfferAdapter.setEmptyView(R.layout.part_no_data, rv_landlord_offer)
        otherFeeAdapter.bindToRecyclerView(rvDeposits)
        photoAdapter.bindToRecyclerView(photoGridViewHousePhotos)

        // A new queue is made each time the view is created, tied to this fragment's child
        // manager.
        dialogManager = DialogQueue(childFragmentManager)

        // Sixteen views share onClick, and clicks whose id onClick doesn't list only reach the
        // analytics call at its end.
        ivRenewContractButton.setOnClickListener(this)
        tv_lease_tip.setOnClickListener(this)
        iv_lease_people.setOnClickListener(this)
        tvCheckHouseDetail.setOnClickListener(this)
        tv_download.setOnClickListener(this)
        tv_edit_lease.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        tv_check_out.setOnClickListener(this)
        tv_sign_e_contract.setOnClickListener(this)
        tv_edit_fix_fees.setOnClickListener(this)
        blt_tv_add_bill.setOnClickListener(this)
        tv_cancel_change.setOnClickListener(this)
        bltTvRemarks.setOnClickListener(this)
        bltTvHousePhotosMore.setOnClickListener(this)
        bltTvHousePhotosMore2.setOnClickListener(this)
        blt_tv_restore.setOnClickListener(this)
    }

    // 签署合同
    private fun trySignContract() {
        // Reads the field once, so every check below sees the same entity.
        val contractDetail = contractDetail

        val mIsNeedRenterChange = contractDetail?.contractInfo?.isNeedConfirmRenterChange

        // mIsSign "2" skips the renter-change check and opens the photo-confirm page. The whole
        // entity goes as a parcelable, and a RESULT_OK return asks the host activity to loadData.
        if ("2" == contractDetail?.contractInfo?.getmIsSign()) { // 跳转去确认照片
            val bundle = Bundle().apply {
                putParcelable("contractDetail", contractDetail)
            }

            Router.getInstance().navigateForCallback(
                    "/contractModule/contractPhotoDetail", bundle
            ) { resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    (this@ContractInfoFragment.activity as ContractDetailActivity?)?.loadData()
                }
            }
        } else {
            // 如果租客信息有变更
            if ("1" == mIsNeedRenterChange) {
                // Shown only when isNeedConfirmRenterChange is "1". Cancel dismisses the dialog
                // and the signing stops, while confirm goes on to goSign.
                showConfirmDialog("租客信息已变更，请确认后继续签约！") {
                    goSign()
                }
            } else {
                goSign()
            }
        }
    }

    /**
     * showType 1 fills a photo grid with a confirm row, showType 2 shows only a label and a "more"
     * button further down, and any other value or a null info hides both. Example: showType 1 with
     * eight photos, one of them with a null url, shows the first six non-null photos.
     */
    private fun bindHousePhotos(contractDetail: ContractDetailEntity) {
        val housePhotoInfo: ContractHousePhotoResp? = contractDetail.contractInfo?.housePhotoInfo
        // The first block handles showType 1 only. Its else branch also hides the grid when
        // showType is 2, and the second block then shows the other position.
        if (housePhotoInfo != null && housePhotoInfo.showType == 1) {
            if (housePhotoInfo.photoList.isNullOrEmpty()) {
                groupHousePhotos.visibility = View.GONE
                llCheckPhotos.visibility = View.GONE
            } else {
                groupHousePhotos.visibility = View.VISIBLE
                val photos = mutableListOf<PhotoEntity>()
                for (photoResp in housePhotoInfo.photoList) {
                    // Photos without a url are skipped and don't count toward the limit of six.
                    if (photoResp.url == null) continue
                    photos.add(PhotoEntity().apply {
                        // Every grid photo gets status 3 and cannot be deleted, and its uri is
                        // parsed straight from the server url.
                        status = 3
                        canDelete = false
                        imageUri = Uri.parse(photoResp.url)
                    })
                    // Stops once six photos have been added. ContractHousePhotosActivity shows the
                    // full list through the "more" buttons.
                    if (photos.size >= 6) break
                }
                photoAdapter.setNewData(photos)
                // The confirm row appears only when isNeedConfirm is "1". deliverBottomBtnEvent
                // then blocks signing until cbCheckPhotos is checked.
                val isNeedConfirm = contractDetail.contractInfo?.housePhotoInfo?.isNeedConfirm
                if (isNeedConfirm == "1") {
                    llCheckPhotos.visibility = View.VISIBLE
                } else {
                    llCheckPhotos.visibility = View.GONE
                }
            }
        } else {
            groupHousePhotos.visibility = View.GONE
            llCheckPhotos.visibility = View.GONE
        }

        // 新的位置
        if (housePhotoInfo != null && housePhotoInfo.showType == 2) {
            if (housePhotoInfo.photoList.isNullOrEmpty()) {
                tvHousePhotos2.visibility = View.GONE
                bltTvHousePhotosMore2.visibility = View.GONE
            } else {
                tvHousePhotos2.visibility = View.VISIBLE
                bltTvHousePhotosMore2.visibility = View.VISIBLE
            }
        } else {
            tvHousePhotos2.visibility = View.GONE
            bltTvHousePhotosMore2.visibility = View.GONE
        }
    }

    // 绑定合同详情数据
    fun bindContractDetail(contractDetail: ContractDetailEntity) {
        // A detail without contract info leaves the tab as it was.
        if (contractDetail.contractInfo == null) return
        // The entity is stored before any view work, so click handlers and later signing steps
        // read this bind's data even if the method returns early below.
        this.contractDetail = contractDetail

        // A null bottomBtn list counts as empty: the old buttons are removed and none are added.
        val bottomBtnList: List<ContractDetailEntity.BottomBtn> = contractDetail.bottomBtn ?: emptyList()
        // 移除底部按钮
        llBottomButtons.removeAllViews()

        // A detached fragment returns here after its buttons were cleared. The other views keep
        // what the previous bind set.
        val activity = activity ?: return
        // 定金合同显示定金金额和日期
        if ("1" == contractDetail.contractInfo.isFrontContract) {
            tv_deposit_money_left.visibility = View.VISIBLE
            tv_deposit_money_right.visibility = View.VISIBLE
            tv_contract_validity_left.visibility = View.VISIBLE
            tv_contract_validity_right.visibility = View.VISIBLE
            tv_deposit_money_right.text = contractDetail.contractInfo.frontMoney
            tv_contract_validity_right.text = contractDetail.contractInfo.startDate
            frontContract = true
        } else {
            tv_deposit_money_left.visibility = View.GONE
            tv_deposit_money_right.visibility = View.GONE
            tv_contract_validity_left.visibility = View.GONE
            tv_contract_validity_right.visibility = View.GONE
            frontContract = false
        }
        // 计算每一个按钮的宽度
        val btnSize = bottomBtnList.size
        // Button width. Example: container 1080px at 3px per dp gives scrollWidth 1050. Three
        // buttons give (1050 - 4*30)/3 = 310px each. Five or more give (1050 - 90)/3.5 ≈ 274px, so
        // three and a half fit and the rest scroll. With no buttons the quotient is not finite,
        // but the loop below then never runs.
        val scrollWidth = scroll_view_container.width - DimensionUtils.dpToPx(10)
        val buttonWidth = if (btnSize < 5) {
            (scrollWidth - (btnSize + 1) * DimensionUtils.dpToPx(10)) / btnSize
        } else {
            (scrollWidth - 3 * DimensionUtils.dpToPx(10)) / 3.5f
        }

        // Each button gets new layout params 40dp high with 5dp margins on all sides, at the width
        // computed above.
        for (bottomBtn in bottomBtnList) {
            // 底部按钮布局参数
            val layoutParams = LinearLayout.LayoutParams(buttonWidth.roundToInt(),
                    DimensionUtils.dpToPx(40).roundToInt())
            val margin = DimensionUtils.dpToPx(5).roundToInt()
            layoutParams.setMargins(margin, margin, margin, margin)
            // The add_bill button is dark text with an icon above it. Other types get white bold
            // text on a rounded colored background.
            if ("add_bill" == bottomBtn.btnType) {
                layoutParams.gravity = Gravity.CENTER
                val add_bill_blt_tv = AppCompatTextView(activity)
                add_bill_blt_tv.gravity = Gravity.CENTER
                add_bill_blt_tv.text = bottomBtn.title
                add_bill_blt_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_add_bill, 0, 0)
                add_bill_blt_tv.textSize = 13.0f
                add_bill_blt_tv.setTextColor(ContextCompat.getColor(activity, R.color.color_text_black))
                add_bill_blt_tv.compoundDrawablePadding = DimensionUtils.dpToPx(2).roundToInt()
                add_bill_blt_tv.layoutParams = layoutParams
                // 点击事件处理
                add_bill_blt_tv.setOnClickListener { view: View ->
                    deliverBottomBtnEvent(bottomBtn)
                    // 在此处添加埋点事件
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                llBottomButtons.addView(add_bill_blt_tv)
            } else {
                // A non-blank bgColor gives a solid fill, made as a two-stop gradient of that one
                // color. Otherwise startGradientColor and endGradientColor set the two ends.
                // Color.parseColor throws on a string it can't parse, so the color fields must be
                // valid color strings.
                val gradient = when {
                    !bottomBtn.bgColor.isNullOrBlank() -> GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(bottomBtn.bgColor), Color.parseColor(bottomBtn.bgColor)))
                    else -> GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(bottomBtn.startGradientColor), Color.parseColor(bottomBtn.endGradientColor)))
                }
                // The corners are 4dp, from the same dpToPx helper used for the width.
                gradient.cornerRadius = DimensionUtils.dpToPx(4)
                val tv = AppCompatTextView(activity)
                tv.layoutParams = layoutParams
                tv.gravity = Gravity.CENTER
                // 13sp as 添加账单, so a six-character title keeps to one line with four buttons (88dp each at 411dp).
                tv.textSize = 13.0f
                tv.setTextColor(Color.WHITE)
                // The bold look comes from the paint's fake-bold flag, so the typeface stays as it
                // is.
                tv.paint?.isFakeBoldText = true
                tv.text = bottomBtn.title
                tv.background = gradient
                // 点击事件处理
                tv.setOnClickListener { view: View ->
                    deliverBottomBtnEvent(bottomBtn)
                    // 在此处添加埋点事件
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                llBottomButtons.addView(tv)
            }
        }

        // This names the same object as contractDetail.contractInfo, which was checked non-null at
        // the top.
        val contractInfo = contractDetail.contractInfo
        if ("1" == contractInfo?.ableRestore) { // 1展示还原按钮
            tv_dgzy.visibility = View.VISIBLE
            blt_tv_restore.visibility = View.VISIBLE
        } else {
            tv_dgzy.visibility = View.GONE
            blt_tv_restore.visibility = View.GONE
        }

        // 绑定数据 start
        val contractData = contractDetail.contractInfo

        // canRenew is compared as an Int, unlike most flags here, which are the strings "1" and
        // "2".
        if (contractData.canRenew == 1) {
            ivRenewContractButton.visibility = View.VISIBLE
        } else {
            ivRenewContractButton.visibility = View.GONE
        }
        // isSign is true only for mIsSign "1". It decides whether the sign button shows and
        // whether the delete label can appear for contracts not of type "5".
        val isSign = "1" == contractData.getmIsSign() // 是否已签约
        tv_house_location_right.text = contractData.houseAddress
        tv_date_right.text = contractData.contractTermDate
        tv_receivables_way_right.text = contractData.wayRent

        // A null monthlyPay counts as false. Only the non-monthly branch changes visibility, so a
        // monthly bind sets the text and leaves the views as the previous bind left them.
        val isMonthlyPay = true == contractData.monthlyPay // 月付
        val payWay = if (isMonthlyPay) "安居月付" else "非月付"
        if (!isMonthlyPay) {
            tv_pay_way_right.visibility = View.GONE
            tv_pay_way_left.visibility = View.GONE
        } else {
            tv_pay_way_right.text = payWay
        }

        // Example: "2500.00" shows as ¥2500, "2500.50" stays ¥2500.50, and a null rent shows ¥0.
        val monthRent = (contractData.monthRent?.replace(".00", "") ?: "0")
        tv_money_right.text = String.format("¥%s", monthRent)
        tvAdditionalTerms.text = contractDetail.otherAgreementsDescirbe
        val otherAgreementsConfirmNotice = contractDetail.otherAgreementsConfirmNotice

        // The tip needs both a non-blank notice and needConfirmSupplementAgreement "1". If either
        // is missing, it is hidden.
        if (otherAgreementsConfirmNotice.isNullOrBlank() || "1" != contractData.needConfirmSupplementAgreement) {
            tvAdditionalTermsTips.visibility = View.GONE
        } else {
            tvAdditionalTermsTips.visibility = View.VISIBLE
            // The icon is sized to its intrinsic bounds and spans index 0 to 1. It takes the place
            // of the leading "*", so the text reads as the icon, a space and the notice.
            requireActivity().getDrawable(R.drawable.ic_blt_tishi_tixing)!!.let {
                it.setBounds(0, 0, it.intrinsicWidth,
                        it.intrinsicHeight)
                val imageSpan = ImageSpan(it, 2)
                SpannableStringBuilder("* $otherAgreementsConfirmNotice").let { builder ->
                    builder.setSpan(imageSpan, 0, 1, 0)

                    tvAdditionalTermsTips.text = builder

                }
            }
        }

        // The check line follows only the confirmation flag, so it can show while the tip above is
        // hidden for a blank notice. cbAdditionalCheck in that area is what deliverBottomBtnEvent
        // tests.
        tvAdditionalCheckLine.visibility = if ("1" == contractData.needConfirmSupplementAgreement) View.VISIBLE else View.GONE
        val otherAgreementsDescirbe = contractDetail.otherAgreementsDescirbe

        // Only null or zero length hides the block. A description of spaces still shows it.
        if (otherAgreementsDescirbe == null || otherAgreementsDescirbe.isEmpty()) {
            llAdditionalTerms.visibility = View.GONE
        } else {
            llAdditionalTerms.visibility = View.VISIBLE
        }

        // This section holds cbCommissionRate, which signing requires to be checked when
        // needConfirmDaokeFeeChange is "1".
        if ("1" == contractData.needConfirmDaokeFeeChange) {
            llCommissionRate.visibility = View.VISIBLE
        } else {
            llCommissionRate.visibility = View.GONE
        }

        // The label is set even while the section is hidden. A null daokeFeeStr prints as the text
        // null.
        tvCommissionRate.text = "佣金比例：${contractData.daokeFeeStr}"

        // Only a value of 0 changes the rent view, which is disabled and greyed. No branch here
        // enables it again.
        if (contractDetail.onePriceChange == 0) {
            tv_money_right.isEnabled = false
            tv_money_right.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_gray_light))
        }
        // The fee container is rebuilt on each bind. Sections are added in order: monthly fixed,
        // one-time fixed, then meter readings after the photos are bound, and an empty source list
        // adds no section.
        fee_container_view.removeAllViews()
        val monthFixedCost = contractData.monthFixedCost
        if (AppUtils.isListNotEmpty(monthFixedCost)) {
            fee_container_view.setFeeList("每月固定费用", monthFixedCost)
        }

        val oneTimeFixedCost = contractData.oneTimeFixedCost
        if (AppUtils.isListNotEmpty(oneTimeFixedCost)) {
            fee_container_view.setFeeList("首次一次费用", oneTimeFixedCost)
        }

        // House photos are bound here, between the fee sections and the meter-reading section.
        bindHousePhotos(contractDetail)

        // 抄表预收费
        val deviceReadItemsNew = contractData.deviceReadItemsNew
        if (AppUtils.isListNotEmpty(deviceReadItemsNew)) {
            val list = mutableListOf<ContractDetailEntity.BillDetail>()
            for (item in deviceReadItemsNew) {
                val billDetail = ContractDetailEntity.BillDetail()
                // The price is shown as unit price, yuan sign and unit. Example: unitPrice 1.5
                // with unit kWh shows as 1.5元/kWh.
                billDetail.amount = "${item.unitPrice}元/${item.unit}"
                billDetail.costType = item.costType
                billDetail.feeName = item.costNameOther
                billDetail.feeType = item.typeId
                list.add(billDetail)
            }
            fee_container_view.setFeeList("抄表预收费", list)
        }

        // 展示合同
        val contractPhotos = contractData.contractPhotos
        // An electronic contract with a contract URL shows one placeholder tile. The tile opens
        // that URL in a web view, along with the download URL, titled 电子合同.
        if (contractData.isEContract && !TextUtils.isEmpty(contractData.geteContractUrl())) {
            val contractPhoto = ContractPhoto()
            // The tile carries the placeholder's mipmap resource id as its id, with no photo URL.
            contractPhoto.id = R.mipmap.new_contract_place_holder.toLong()
            val list = ArrayList<ContractPhoto>(1)
            list.add(contractPhoto)
            rv_contract.setData(list)
            // The listener is set on each bind and captures this bind's contractData, so the URLs
            // opened are the ones from the latest bind.
            rv_contract.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, itemView: View, _: Int ->
                AppLogger.logInfo(String.format(
                        "点击合同 ：%s", isSign.toString()))
                CommonWebViewActivity.startActivity(
                        itemView.context as Activity, "电子合同",
                        contractData.geteContractUrl(),
                        contractData.geteDownloadUrl())
            }
            rv_contract.visibility = View.VISIBLE
            tv_contract.visibility = View.VISIBLE
            view_divider2.visibility = View.VISIBLE
            // Download shows only when a download URL exists. onClick then hands the e-contract
            // download to ContractDetailActivity.onDownloadClick.
            val ableDownload = contractData.geteDownloadUrl()
            if (!ableDownload.isNullOrBlank()) {
                tv_download.visibility = View.VISIBLE
            } else {
                tv_download.visibility = View.GONE
            }
        } else {
            rv_contract.visibility = View.GONE
            tv_contract.visibility = View.GONE
            tv_download.visibility = View.GONE
            // A paper contract with photos shows the title as 合同照片 along with the download button.
            // The tile list stays hidden, and the photos appear in rv_contract_photos below.
            if (!contractData.isEContract && AppUtils.isCollectionNotEmpty(contractPhotos)) {
                tv_contract.text = "合同照片"
                tv_contract.visibility = View.VISIBLE
                tv_download.visibility = View.VISIBLE
            }
        }

        // 展示定金
        otherFeeAdapter.setNewData(contractData.depositInfo)

        // The photo strip shows when the list is non-empty and its first entry is non-null. This
        // holds for electronic contracts too.
        if (AppUtils.isCollectionNotEmpty(contractPhotos) && contractPhotos!![0] != null) {
            rv_contract_photos.setData(contractPhotos) // 合同照片
            rv_contract_photos.visibility = View.VISIBLE
            tv_contract_photo.visibility = View.VISIBLE
            view_divider2.visibility = View.VISIBLE
            rv_contract_photos.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, itemView: View, position: Int ->
                val photos = rv_contract_photos.getData()
                // The viewer opens only when the strip's data is an ArrayList. Any other list type
                // makes the click do nothing.
                if (photos is ArrayList<ContractPhoto>) {
                    CommonPhotoActivity.start(itemView.context, photos, position)
                }
            }
        } else {
            rv_contract_photos.visibility = View.GONE
            tv_contract_photo.visibility = View.GONE
        }

        // The employment proof and real-estate proof each become a one-item photo list built from
        // a single URL, and an invalid string hides the row.
        if (AppUtils.isStringValid(contractData.onJobProvePic)) {
            val contractPhoto = ContractPhoto()
            contractPhoto.photoUrl = contractData.onJobProvePic
            rv_proof_employment.setData(listOf(contractPhoto))
            rv_proof_employment.visibility = View.VISIBLE
            tv_proof_employment.visibility = View.VISIBLE
        } else {
            rv_proof_employment.visibility = View.GONE
            tv_proof_employment.visibility = View.GONE
        }

        if (AppUtils.isStringValid(contractData.immovablesProvePic)) {
            val contractPhoto = ContractPhoto()
            contractPhoto.photoUrl = contractData.immovablesProvePic
            rv_real_estate.setData(listOf(contractPhoto))
            rv_real_estate.visibility = View.VISIBLE
            tv_real_estate.visibility = View.VISIBLE
        } else {
            rv_real_estate.visibility = View.GONE
            tv_real_estate.visibility = View.GONE
        }

        // All three conditions must hold: the flag is on, company info exists and
        // is_company_contract is "0". Otherwise nothing here hides the row, so it keeps the
        // previous bind's state. An invalid realMonthRent shows ¥0.
        if (FlagHolder.isEnabled() && contractDetail.companyContractInfo != null && "0" == contractDetail.companyContractInfo.getIs_company_contract()) {
            tv_rent_voucher_left.visibility = View.VISIBLE
            tv_rent_voucher_fee.visibility = View.VISIBLE
            if (AppUtils.isStringValid(contractData.realMonthRent)) {
                tv_rent_voucher_fee.text = "¥" + contractData.realMonthRent
            } else {
                tv_rent_voucher_fee.text = "¥0"
            }
        }

        // A null term leaves the previous text in place.
        val term = contractData.term
        val scatteredDays = contractData.scatteredDays
        if (term != null) {
            // Example: term 12 with scatteredDays 5 gives 12个月5天, while scatteredDays 0 or null
            // gives 12个月.
            val rentLength: String = if (scatteredDays != null && scatteredDays > 0) {
                String.format(Locale.CHINA, "%d个月%d天", term, scatteredDays)
            } else {
                String.format(Locale.CHINA, "%d个月", term)
            }
            tv_rent_length.text = rentLength
        }

        // mIsSign "2" relabels the button as 确认租约. trySignContract sends that state to the
        // photo-confirm page. The label is set only in this branch.
        if ("2" == contractData.getmIsSign()) {
            tv_sign_e_contract.text = "确认租约"
            tv_sign_e_contract.visibility = View.VISIBLE
        } else {
            if (contractData.contractChangeType == 2 || contractData.contractChangeType == 3) {
                tv_sign_e_contract.visibility = View.GONE
            } else {
                tv_sign_e_contract.visibility = if (isSign) View.VISIBLE else View.GONE
            }
        }

        // The button shows when checkOutStatus or ableCheckout is true. Its label is chosen in
        // order: isShowCheckoutButton first, then checkOutStatus. onClick compares this label with
        // the same string resources to pick an action, so label and behavior must stay in step.
        val isShowCheckoutButton: Boolean = "1" == contractData.isShowCheckoutButton // 申请退房， 1
        val ableCheckout: Boolean = "1" == contractData.ableCheckout
        val checkOutStatus: Boolean = contractData.checkOutStatus ?: false

        if (!(checkOutStatus || ableCheckout)) {
            tv_check_out.visibility = View.GONE
        } else {
            tv_check_out.visibility = View.VISIBLE
        }

        // 申请退房
        if (isShowCheckoutButton) {
            tv_check_out.setText(R.string.deal_checkout_apply)
        } else { // 退房中
            if (checkOutStatus) {
                tv_check_out.setText(R.string.cancel_check_out)
            } else {
                tv_check_out.setText(R.string.check_out)
            }
        }

        // A null peopleNum leaves the view empty. editPeopleNum updates this view directly after a
        // successful edit.
        tv_lease_people_num.text = contractData.peopleNum

        // 租约提示
        val changeFixedMessage = contractData.changeFixedMessage
        // One non-empty change message shows both the tip and the cancel-change button. Both open
        // ContractChangeDetailActivity from onClick.
        if (!TextUtils.isEmpty(changeFixedMessage)) {
            tv_cancel_change.visibility = View.VISIBLE
            tv_lease_tip.visibility = View.VISIBLE
            tv_lease_tip.text = changeFixedMessage
        } else {
            tv_cancel_change.visibility = View.GONE
            tv_lease_tip.visibility = View.GONE
        }

        // A null ableEdit counts as false.
        val ableEdit = contractData.ableEdit ?: false
        tv_edit_lease.visibility = if (ableEdit) View.VISIBLE else View.GONE

        //  租约编辑 start
        if ("5" == contractData.contractType) {
            // For contractType "5", the fix-fees button hides for status "1" or "2" and shows
            // otherwise.
            if ("1" == contractData.contractStatus || "2" == contractData.contractStatus) {
                tv_edit_fix_fees.visibility = View.GONE
            } else {
                tv_edit_fix_fees.visibility = View.VISIBLE
            }
        } else {
            // For any other contract type, the button shows only when contractChangeType is 1.
            // onClick also needs isAccessChange "1" before it opens the change screen.
            if (1 != contractDetail.contractInfo.contractChangeType) {
                tv_edit_fix_fees.visibility = View.GONE
            } else {
                tv_edit_fix_fees.visibility = View.VISIBLE
            }
        }
        // 租约编辑 end

        blt_tv_add_bill.visibility = if ("1" == contractDetail.addBillAbility) View.VISIBLE else View.GONE

        // For type "5", statuses "1" to "3" show the button and relieveStatus picks its label. A
        // relieveStatus outside "1" to "3" keeps the previous label. onClick acts only on
        // relieveStatus "1" and "3".
        if ("5" == contractData.contractType) {
            val contractStatus = contractData.contractStatus
            if ("1" != contractStatus && "2" != contractStatus && "3" != contractStatus) {
                tv_delete.visibility = View.GONE
            } else {
                tv_delete.visibility = View.VISIBLE
                if ("1" == contractData.relieveStatus) {
                    tv_delete.text = "解除租约"
                } else if ("2" == contractData.relieveStatus) {
                    tv_delete.text = "申请中"
                } else if ("3" == contractData.relieveStatus) {
                    tv_delete.text = "支付违约金"
                }
            }
        } else {
            // For other types, an unsigned contract with payStatus "2" shows 删除租约 and payStatus
            // "3" hides it. Any other case leaves the button's visibility and text as they were.
            if (!isSign && "2" == contractData.payStatus) {
                tv_delete.text = "删除租约"
                tv_delete.visibility = View.VISIBLE
            } else if ("3" == contractData.payStatus) {
                tv_delete.visibility = View.GONE
            }

            // Deposit amount and last-sign-date rows are hidden for every type except "5". For
            // "5", they keep their layout visibility.
            tv_front_money_left.visibility = View.GONE
            tv_last_sign_date_left.visibility = View.GONE
            tv_front_money.visibility = View.GONE
            btv_last_date.visibility = View.GONE
        }

        // These three texts are written only when the new value is non-empty, so an empty value
        // keeps the old text.
        if (!TextUtils.isEmpty(contractData.contractStatusDesc)) {
            tv_contract_status_desc.text = contractData.contractStatusDesc
        }
        if (!TextUtils.isEmpty(contractData.frontMoney)) {
            tv_front_money.text = contractData.frontMoney
        }
        if (!TextUtils.isEmpty(contractData.lastSignDate)) {
            btv_last_date.text = contractData.lastSignDate
        }

        // Either an acceptance URL or a required facility list shows the button. onClick prefers
        // the URL and falls back to HouseVerifyDetailActivity when only the facility list applies.
        if (!TextUtils.isEmpty(contractData.acceptanceListUrl) || contractData.needConfirmFacilityList == 1) {
            tvCheckHouseDetail.visibility = View.VISIBLE
        } else {
            tvCheckHouseDetail.visibility = View.GONE
        }

        // The title uses the first discount's name, and the list gets a header item before all the
        // discounts.
        val landlordDiscountList = contractDetail.landlordDiscountList
        if (AppUtils.isCollectionNotEmpty(landlordDiscountList)) {
            tv_landlord_offer.visibility = View.VISIBLE
            rv_landlord_offer.visibility = View.VISIBLE
            tv_landlord_offer.text = String.format("房东优惠%s", landlordDiscountList!![0].discountName)
            val items: MutableList<MultiItemEntity> = mutableListOf()
            // A SimpleMultiItemEntity with empty text and type 1 goes first, so the adapter
            // receives one more item than the discount list holds.
            items.add(SimpleMultiItemEntity("", 1))
            items.addAll(landlordDiscountList)
            landlordOfferAdapter.setNewData(items)
        } else {
            tv_landlord_offer.visibility = View.GONE
            rv_landlord_offer.visibility = View.GONE
        }

        val changeContract = contractDetail.changeContract
        if (changeContract != null) {
            // With a null changeContract, the three change icons keep their previous visibility.
            // The listeners below are set either way and capture this bind's entity, each passing
            // its own mode number to ContractChangeActivity.
            iv_house_location.visibility = if (changeContract.changeContractChangeHouse == 1) View.VISIBLE else View.GONE
            iv_receivables_way.visibility = if (changeContract.changeContractWay == 1) View.VISIBLE else View.GONE
            iv_renter_date.visibility = if (changeContract.changeContractRentalDay == 1) View.VISIBLE else View.GONE
        }
        // 添加点击事件处理
        iv_house_location.setOnClickListener { view: View ->
            ContractChangeActivity.start(requireActivity(), contractDetail, ContractDetailActivity.REQUEST_CODE_CHANGE_CONTRACT, 6)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 点击事件处理
        iv_renter_date.setOnClickListener { view: View ->
            ContractChangeActivity.start(requireActivity(), contractDetail, ContractDetailActivity.REQUEST_CODE_CHANGE_CONTRACT, 5)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 点击事件处理
        iv_receivables_way.setOnClickListener { view: View ->
            ContractChangeActivity.start(requireActivity(), contractDetail, ContractDetailActivity.REQUEST_CODE_CHANGE_CONTRACT, 3)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Remarks come straight from contractDescribe. Editing goes through
        // ContractRemarksActivity from onClick.
        bltTvRemarks.text = contractDetail.contractInfo.contractDescribe
    }

    // 处理底部按钮事件
    private fun deliverBottomBtnEvent(bottomBtn: ContractDetailEntity.BottomBtn) {
        // Unknown btnType values fall through and do nothing. Several types share handlers with
        // onClick, but these buttons are chosen by server data and not by a view's label.
        when (bottomBtn.btnType) {
            "dispose_check_out_room" -> goCancelCheckout()
            "delete_contract", "remove_contract", "cancel_self_create_front" -> showCancelFrontDialog()
            "sign_deposit_protocol", "sign_e_contract" -> {
                // Three gates run in order: house photos, supplementary terms, commission rate.
                // The first unchecked box whose condition applies scrolls to its section, shows a
                // toast and stops. Example: photos confirmed, supplement needed but unchecked
                // leads to a scroll to llAdditionalTerms with no signing.
                if (!cbCheckPhotos.isChecked) {
                    val photoList = contractDetail?.contractInfo?.housePhotoInfo?.photoList
                    if (!photoList.isNullOrEmpty()) {
                        val isNeedConfirm = contractDetail?.contractInfo?.housePhotoInfo?.isNeedConfirm
                        if (isNeedConfirm == "1") {
                            // scrollTo uses the section's top, the same y offset that binding made
                            // visible.
                            scroll_view_container.scrollTo(0, tvHousePhotos.top)
                            ToastUtils.show("请确认房源和照片一致后再签署")
                            return
                        }
                    }
                }
                if (!cbAdditionalCheck.isChecked) {
                    if (contractDetail?.contractInfo?.needConfirmSupplementAgreement == "1") {
                        scroll_view_container.scrollTo(0, llAdditionalTerms.top)
                        ToastUtils.show("请确定补充约定后再签约")
                        return
                    }
                }
                if (!cbCommissionRate.isChecked) {
                    if (contractDetail?.contractInfo?.needConfirmDaokeFeeChange == "1") {
                        scroll_view_container.scrollTo(0, llCommissionRate.top)
                        ToastUtils.show("请确定佣金比例后再签约")
                        return
                    }
                }
                // These button types go straight to goSign with no renter-change prompt.
                goSign()
            }
            "sign_contract" -> {
                // Runs the same three gates as above.
                if (!cbCheckPhotos.isChecked) {
                    val photoList = contractDetail?.contractInfo?.housePhotoInfo?.photoList
                    if (!photoList.isNullOrEmpty()) {
                        val isNeedConfirm = contractDetail?.contractInfo?.housePhotoInfo?.isNeedConfirm
                        if (isNeedConfirm == "1") {
                            scroll_view_container.scrollTo(0, tvHousePhotos.top)
                            ToastUtils.show("请确认房源和照片一致后再签署")
                            return
                        }
                    }
                }
                if (!cbAdditionalCheck.isChecked) {
                    if (contractDetail?.contractInfo?.needConfirmSupplementAgreement == "1") {
                        scroll_view_container.scrollTo(0, llAdditionalTerms.top)
                        ToastUtils.show("请确定补充约定后再签约")
                        return
                    }
                }
                if (!cbCommissionRate.isChecked) {
                    if (contractDetail?.contractInfo?.needConfirmDaokeFeeChange == "1") {
                        scroll_view_container.scrollTo(0, llCommissionRate.top)
                        ToastUtils.show("请确定佣金比例后再签约")
                        return
                    }
                }
                // This type asks for confirmation each time. trySignContract asks only when
                // isNeedConfirmRenterChange is "1".
                showConfirmDialog("租客信息已变更，请确认后继续签约！") {
                    goSign()
                }
            }
            "confirm_contract" -> {
                // Same route as the "2" state of trySignContract: the entity goes to the
                // photo-confirm page, and RESULT_OK triggers a reload.
                val bundle = Bundle()
                bundle.putParcelable("contractDetail", contractDetail)
                Router.getInstance().navigateForCallback("/contractModule/contractPhotoDetail", bundle) { resultCode: Int, _: Intent? ->
                    if (resultCode == Activity.RESULT_OK) {
                        (activity as ContractDetailActivity?)?.loadData()
                    }
                }
            }
            "add_bill" -> addBill()
            "edit_contract", "front_to_normal" -> editContract()
            "look_change_deposit_contract" -> {
                // changeRecordId is asserted non-null, so this type expects the server to send a
                // record id with it.
                if (contractDetail != null && contractDetail?.contractInfo != null) {
                    val changeRecordId = contractDetail?.changeRecordId
                    ContractChangeDetailActivity.launch(requireActivity(), contractId, changeRecordId!!, 2)
                }
            }
            "check_out_room" -> {
                // Without contractInfo the access check is skipped. With it, isAccessCheckout must
                // be "1" or a message dialog ends the action.
                if (contractDetail?.contractInfo != null) {
                    if (!TextUtils.equals(contractDetail?.isAccessCheckout, "1")) {
                        (activity as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_checkout))
                        return
                    }
                }
                // With the flag on, checkout goes straight to CancelContractActivity and skips the
                // choice dialog.
                if (FlagHolder.isEnabled()) {
                    CancelContractActivity.startWithContractId(requireActivity(), contractId!!)
                    return
                }
                openCheckoutDialog()
            }
            "cancel_check_out_room" -> showCancelCheckoutDialog()
            "change_contract" -> {
                // After isAccessCheckout... isAccessChange must be "1" to go on. Only
                // contractChangeType 1 then opens the change screen; other types do nothing.
                if (contractDetail != null && contractDetail?.contractInfo != null) {
                    if (!TextUtils.equals(contractDetail?.isAccessChange, "1")) {
                        (requireActivity() as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_change_contract))
                        return
                    }
                    if (contractDetail!!.contractInfo.contractChangeType == 1) {
                        ContractChangeActivity.start(requireActivity(), contractDetail, ContractDetailActivity.REQUEST_CODE_CHANGE_CONTRACT, -1)
                    }
                }
            }
        }
    }

    /**
     * Requires the entity and its contractInfo. contractId is passed as its toString text, so a
     * null id would be sent as the text null. The result returns under REQUEST_CODE_ADD_BILL.
     */
    private fun addBill() {
        if (contractDetail != null && contractDetail?.contractInfo != null) {
            AddBillActivity.startForContractDetail(requireActivity(), contractId.toString(),
                    contractDetail?.contractInfo!!.houseAddress, 1, entrance, ContractDetailActivity.REQUEST_CODE_ADD_BILL)
        }
    }

    private fun restoreContract() {
        // The request is started with the fragment, while most other requests here start with the
        // activity. Only success is handled, and failure is left to LoadingObserver.
        BltRequest.RequestStarter(this)
                .post("Contract/restoreContract")
                .addParam("contract_id", contractId)
                .build()
                .execute(object : LoadingObserver<String>(activity) {
                    // A success reloads the whole detail through the host activity, which lets a
                    // new bind show the restored state.
                    override fun onResultOk(result: String?) {
                        (activity as ContractDetailActivity?)?.loadData()
                    }
                })
    }

    // 房屋校验
    private fun openVerifyHouse() {
        val bundle = Bundle()
        bundle.putString("contractId", contractId)
        // Opens the verify page with the contract id alone. On RESULT_OK, signing uses the URLs
        // and type read from the entity at that moment, not at the time of the click.
        Router.getInstance().navigateForCallback("/houseModule/verifyHouse", bundle) { resultCode: Int, _: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                val contractDetail = contractDetail
                val contractUrl = contractDetail?.contractInfo?.geteContractUrl()
                val downloadUrl = contractDetail?.contractInfo?.geteDownloadUrl()
                val contractType = contractDetail?.contractInfo?.contractType
                signContract(contractUrl, downloadUrl, contractType)
            }
        }
    }

    /**
     * ContractSignHelper runs its checks first. SignContractActivity starts only through the
     * lambda, with ContractDetailActivity.REQUEST_CODE_SIGN_CONTRACT as the request code.
     */
    private fun signContract(contractUrl: String?, downloadUrl: String?, contractType: String?) {
        // contract_id may be null here. The unchecked cast below only changes the declared type
        // for goSignPage.
        val params: MutableMap<String, Any?> = ArrayMap()
        params["contract_id"] = contractId
        // entrance is fixed at 1 for the sign page, while the fragment's own entrance travels as
        // last_entrance.
        params["entrance"] = 1
        params["last_entrance"] = entrance
        // Only contractType "5" signs as DEPOSIT, and every other value, null included, signs as
        // NEW_CONTRACT.
        val signType = if ("5" == contractType) ContractSignType.DEPOSIT else ContractSignType.NEW_CONTRACT
        @Suppress("UNCHECKED_CAST")
        ContractSignHelper.goSignPage(requireActivity(), params as MutableMap<String, Any>, signType, ContractDetailActivity.REQUEST_CODE_SIGN_CONTRACT) {
            SignContractActivity.startSignContract(requireActivity(), ContractDetailActivity.REQUEST_CODE_SIGN_CONTRACT, contractId, 1, entrance,
                    contractUrl, downloadUrl, contractType, SignContractActivity.SIGN_TYPE_NEW)
        }
    }

    /**
     * A non-forced delete that fails offers a forced one through showForceDeleteDialog. A forced
     * delete that fails gets only LoadingObserver's default handling, so the offer is made once.
     */
    private fun deleteContract(isForce: Boolean) {
        // The activity is taken at call time, so the success callback finishes the screen that was
        // showing when the delete began.
        val activity = activity
        BltRequest.RequestStarter(requireActivity())
                .post("Contract/delContract")
                .addParam("contract_id", contractId)
                .addIntParam("force_del", if (isForce) 1 else 0)
                .addIntParam("last_entrance", entrance)
                .build()
                .execute(object : LoadingObserver<String>(activity) {
                    // Success ends the host with RESULT_OK, which tells the screen that opened it
                    // that the contract is gone.
                    override fun onResultOk(result: String?) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    override fun onResultNotOk(response: BltResponse<String>?) {
                        super.onResultNotOk(response)
                        if (!isForce) {
                            showForceDeleteDialog()
                        }
                    }
                })
    }

    /**
     * Runs after the cancel-checkout confirmation, and success reloads the detail.
     */
    private fun reCheckoutHouse() {
        BltRequest.RequestStarter(requireActivity())
                .post("Contract/reCheckoutHouse")
                .addParam("contract_id", contractId)
                .addIntParam("last_entrance", entrance)
                .build()
                .execute(object : LoadingObserver<String>(activity) {
                    override fun onResultOk(result: String?) {
                        (activity as ContractDetailActivity?)?.loadData()
                    }
                })
    }

    /**
     * The callback runs only on an OK result, so a failed pre-sign request ends the signing chain.
     * A null result still reaches the callback.
     */
    private fun requestBeforeSign(function: (BeforeSignResp?) -> Unit) {
        BltRequest.RequestStarter(this)
                .post("Contract/beforeSign")
                .addParam("contract_id", contractId)
                .build()
                .execute(object : LoadingObserver<BeforeSignResp>(requireActivity()) {
                    override fun onResultOk(result: BeforeSignResp?) {
                        function(result)
                    }
                })
    }

    private fun checkMultipleContract(
            beforeSignResp: BeforeSignResp?,
            nextFunction: Runnable
    ) {
        // When isMultipleContract is "1", the user must choose. Button 0 continues, and button 1
        // opens this house's contract list and does not continue. Any other value continues at
        // once.
        if ("1" == beforeSignResp?.isMultipleContract) {
            BltMessageDialog().apply {
                setTitle("提示")
                setMessage("该房源已有租约，请仔细核对租约信息哦~")
                setConfirmText("确认签署")
                setCancelText("查看其他租约")
                setButtonCount(2)
                setOnButtonClickListener { dialog: BltBaseDialog, position: Int ->
                    if (position == 0) {
                        nextFunction.run()
                    } else if (position == 1) {
                        // The Intent only carries the extras. houseId is added when non-empty, and
                        // contractId always.
                        val bundle = Intent()
                        if (!TextUtils.isEmpty(houseId)) {
                            bundle.putExtra("houseId", houseId)
                        }
                        bundle.putExtra("contractId", contractId)
                        Router.getInstance().navigateWithBundle("/contractModule/houseContractList", bundle.extras)
                    }
                    // The dialog closes after any button, whether the chain continued or not.
                    dialog.dismissSafely()
                }
            }.showInManager(childFragmentManager)
        } else {
            nextFunction.run()
        }
    }

    /**
     * Confirm retries the delete with force_del 1. Cancel just closes the dialog.
     */
    private fun showForceDeleteDialog() {
        AlterDialogBuilder(requireActivity()).apply {
            setTitle("通知")
            setMessage("删除租约失败，是否强制删除？")
            setPositiveButton(R.string.confirm) { dialogFragment, _ ->
                deleteContract(true)
                dialogFragment.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialogFragment, _ ->
                dialogFragment.dismiss()
            }
        }.show(childFragmentManager)
    }

    // 编辑租约
    @SuppressLint("WrongConstant")
    private fun editContract() {
        // The id is written into the entity before the edit screen receives it.
        contractDetail?.setContractId(contractId)
        // Renewal contracts need isAccessRenew "1", checked only when contractInfo exists, and
        // then open RenewEditActivity. Others open NewContractActivity in mode 3 with
        // frontContract.
        if (contractDetail?.isRenewContract == true) {
            if (contractDetail?.contractInfo != null) {
                if (!TextUtils.equals(contractDetail?.isAccessRenew, "1")) {
                    (requireActivity() as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_renew))
                    return
                }
            }
            RenewEditActivity.startWithDetail(requireActivity(), contractDetail!!, true, 1)
        } else {
            // An empty houseId is filled from contractInfo, and the field keeps that value for
            // later calls.
            if (TextUtils.isEmpty(houseId)) {
                houseId = contractDetail?.contractInfo?.houseId
            }
            NewContractActivity.launchForEdit(requireActivity(), houseId, contractDetail, 3, frontContract)
        }
    }

    /**
     * Same setup as the non-renewal edit, but opens NewContractActivity in mode 7 with
     * frontContract false.
     */
    private fun startNewContract() {
        contractDetail?.setContractId(contractId)
        if (TextUtils.isEmpty(houseId)) {
            houseId = contractDetail?.contractInfo?.houseId
        }
        NewContractActivity.launchForEdit(requireActivity(), houseId, contractDetail, 7, false)
    }

    private fun showCancelCheckoutDialog() {
        if (contractDetail?.contractInfo != null) {
            // isAccessCheckout must be "1" when contractInfo exists. Without contractInfo, the
            // confirmation shows anyway.
            val accessCheckout = contractDetail!!.isAccessCheckout
            if (!TextUtils.equals(accessCheckout, "1")) {
                //弹窗提示
                (requireActivity() as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_checkout))
                return
            }
        }
        // Confirm calls reCheckoutHouse. Cancel only closes the dialog.
        AlterDialogBuilder(requireActivity()).apply {
            setTitle("取消退房申请")
            setMessage("您确定要取消退房吗？")
            setNegativeButton("取消") { dialogFragment, _ ->
                dialogFragment.dismiss()
            }
            setPositiveButton("确认") { dialogFragment, _ ->
                reCheckoutHouse()
                dialogFragment.dismiss()
            }
        }.create().show(childFragmentManager)
    }

    /**
     * Input that is empty or not a valid Int keeps the dialog open. Otherwise it is parsed as an
     * Int and sent.
     */
    private fun showEditPeopleNumDialog() {
        val builder = CustomDialog.Builder(requireActivity())
        builder.setTitle("修改入住人数")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setShowInput(true)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setMaxLength(10)
                .setMaxLines(1)
                .setOnClickListener(DialogInterface.OnClickListener { dialog, which ->
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // Examples: "3" and "03" both send 3. "9999999999" fits the ten-character
                        // limit but not an Int, so the dialog stays open.
                        val editPeopleNum = builder.getInputText()
                        val peopleNum = editPeopleNum?.toIntOrNull()
                        if (peopleNum != null) {
                            editPeopleNum(peopleNum)
                            dialog.dismiss()
                        }
                    }
                    // Every button press is tracked, including a rejected positive press and the
                    // negative button.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
        builder.create().show()
    }

    /**
     * Returns quietly with no entity. The confirmation always calls deleteContract(false), so a
     * forced delete can only follow a failure.
     */
    private fun showCancelFrontDialog() {
        val contractDetailEntity = contractDetail ?: return

        val contractStatus = contractDetailEntity.contractInfo.contractStatus
        var message = "解除租约后不可恢复，是否确认？"

        // Only contractType "5" changes the message, by contractStatus "1", "2" or "3". Every
        // other case uses the default warning.
        if ("5" == contractDetailEntity.contractInfo.contractType) {
            if ("1" == contractStatus) {
                message = "解除租约后不可恢复，是否确认？"
            } else if ("2" == contractStatus) {
                message = "请确认是否解除租约！\n解除后租客已支付定金原路返回。"
            } else if ("3" == contractStatus) {
                message = "定金协议已成立，请确认是否解除协议！"
            }
        }

        AlterDialogBuilder(requireActivity()).apply {
            setTitle("提示")
            setMessage(message)
            setPositiveButton(R.string.confirm) { dialogFragment, _ ->
                deleteContract(false)
                dialogFragment.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialogFragment, _ ->
                dialogFragment.dismiss()
            }
        }.show(childFragmentManager)
    }

    /**
     * The input takes at most two numeric characters. Confirm sits on the neutral button and
     * cancel on the positive one.
     */
    private fun showEditCouponDialog() {
        InputDialogBuilder(requireActivity()).apply {
            setDescription("修改房屋抵扣券")
            setMessage("请输入修改房屋抵扣券")
            setMaxLength(2)
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setNeutralButton(R.string.confirm) { bltDialog: BltInputDialogParams.BltDialogInterface, _ ->
                val amount = bltDialog.getInputContent()?.toString() ?: ""
                // Input that isNumeric rejects shows a warning in the dialog and keeps it open.
                if (!DecimalUtils.isNumeric(amount.trim())) {
                    bltDialog.showWarning("请正确输入修改房屋抵扣券费用")
                } else {
                    editSelfApartmentCoupon(amount)
                    bltDialog.dismiss()
                }
            }
            setPositiveButton(R.string.cancel) { bltDialog: BltInputDialogParams.BltDialogInterface, _ ->
                bltDialog.dismiss()
            }
        }.showAsFragment(requireActivity().supportFragmentManager)
    }

    /**
     * 编辑人数
     */
    private fun editPeopleNum(updateNum: Int) {
        // A successful edit updates both the stored entity and the visible label, so no reload is
        // needed.
        BltRequest.RequestStarter(requireActivity())
                .post("Contract/editContractPeople")
                .addParam("contract_id", contractId)
                .addIntParam("people_num", updateNum)
                .addIntParam("last_entrance", entrance)
                .build()
                .execute(object : LoadingObserver<String>(requireActivity()) {
                    override fun onResultOk(result: String?) {
                        contractDetail?.contractInfo?.peopleNum = updateNum.toString()
                        tv_lease_people_num.text = updateNum.toString()
                        ToastUtils.show("修改入住人数成功")
                    }
                })
    }

    /**
     * The button ids come from the bill module's R class, because HouseCheckoutDialog uses that
     * module's layout. Cancel opens CancelContractActivity, and confirm opens
     * ExpressCheckOutActivity under REQUEST_CODE_EXPRESS_CHECKOUT.
     */
    private fun openCheckoutDialog() {
        val dialog = HouseCheckoutDialog()
        dialog.setOnClickListener { view: View ->
            when (view.id) {
                com.bradevik.bill.R.id.bltTvCancel -> {
                    CancelContractActivity.startWithContractId(requireActivity(), contractId!!)
                }
                com.bradevik.bill.R.id.bltTvConfirm -> {
                    ExpressCheckOutActivity.start(requireActivity(), ContractDetailActivity.REQUEST_CODE_EXPRESS_CHECKOUT, contractId!!)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The dialog is shown under the tag "11" in the child manager.
        dialog.show(childFragmentManager, "11")
    }

    /**
     * Shares the isAccessCheckout gate with the checkout paths, then goes straight to
     * CancelContractActivity.
     */
    private fun goCancelCheckout() {
        if (contractDetail?.contractInfo != null) {
            val accessCheckout = contractDetail!!.isAccessCheckout
            if (!TextUtils.equals(accessCheckout, "1")) {
                //弹窗提示
                (activity as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_checkout))
                return
            }
        }
        CancelContractActivity.startWithContractId(requireActivity(), contractId!!)
    }

    private fun showConfirmContractDialog(
            bean: BeforeSignResp,
            nextUrl: String?,
            pdfUrl: String?,
            contractType: String?
    ) {
        val dialog = ConfirmContractDialog.newInstance(bean.alertTitle, bean.alertContent)
        dialog.setOnActionClickListener(object : ConfirmContractDialog.OnActionClickListener {
            override fun onConfirmClick() {
                dialog.dismissSafely()
                // When the service-tip flag is also 1, checkBeforeSign has queued the service-tip
                // dialog too, and that dialog continues the signing. This confirm then only closes
                // its own dialog, so signing starts once.
                if (bean.isNeedAlertServiceTip != 1) {
                    if (contractDetail?.contractInfo?.needConfirmFacilityList == 1) {
                        openVerifyHouse()
                    } else {
                        signContract(nextUrl, pdfUrl, contractType)
                    }
                }
            }

            override fun onCancelClick() {
                dialog.dismissSafely()
            }

        })
        // Queued at priority 1, while the service tip uses 3. How the two are ordered is up to
        // DialogQueue.
        dialogManager?.enqueueWithPriority(dialog, 1)
        dialogManager?.showNext()
    }

    /**
     * When isNeedAlertHouseInfoAtt is "1", a single-button dialog that can't be cancelled is
     * shown. The chain continues only when the click reports position 2, and the dialog closes on
     * any click.
     */
    private fun showHouseInfoAlert(beforeSignResp: BeforeSignResp?, nextFunction: Runnable) {
        if ("1" == beforeSignResp?.isNeedAlertHouseInfoAtt) {
            BltMessageDialog().apply {
                setButtonCount(1)
                setTitle("提示")
                setNatureText("我知道了")
                setCancelable(false)
                setMessage(beforeSignResp.houseInfoAttAlertContent)
                setOnButtonClickListener { _: BltBaseDialog, position: Int ->
                    if (position == 2) {
                        nextFunction.run()
                    }
                    dismiss()
                }
            }.showInManager(childFragmentManager)
        } else {
            nextFunction.run()
        }
    }

    /**
     * Request code 820 with RESULT_OK goes on to signContract, using URLs read from the stored
     * entity, just as openVerifyHouse's callback does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 820) {
            if (resultCode == Activity.RESULT_OK) {
                val contractDetail = contractDetail
                val contractUrl = contractDetail?.contractInfo?.geteContractUrl()
                val downloadUrl = contractDetail?.contractInfo?.geteDownloadUrl()
                val contractType = contractDetail?.contractInfo?.contractType
                signContract(contractUrl, downloadUrl, contractType)
            }
        }
    }

    private fun checkBeforeSign(
            beforeSignResp: BeforeSignResp?,
            contractUrl: String?,
            pdfUrl: String?,
            contractType: String?
    ) {

        // Either flag set to 1 shows dialogs instead of signing at once. Example: changeDayAhead 1
        // with serviceTip 0 queues the confirm dialog, and its confirm continues. Both at 1 queue
        // both dialogs, and only the service tip's confirm continues. A null response or both
        // flags off go straight on.
        if (beforeSignResp != null && (beforeSignResp.isNeedAlertServiceTip == 1 || beforeSignResp.isNeedAlertChangeDayAhead == 1)) {
            if (beforeSignResp.isNeedAlertChangeDayAhead == 1) {
                // 签署前提示
                showConfirmContractDialog(beforeSignResp, contractUrl, pdfUrl, contractType)
            }
            if (beforeSignResp.isNeedAlertServiceTip == 1) {
                // 代收服务提醒
                val title = beforeSignResp.serviceAlertTitle
                val serviceAlertContent = beforeSignResp.serviceAlertContent
                showServiceTipDialog(contractUrl, pdfUrl, contractType, title, serviceAlertContent)
            }
        } else {
            // Without dialogs, needConfirmFacilityList 1 opens the verify page first, and
            // otherwise the sign page opens directly.
            val contractData = contractDetail
            if (contractData?.contractInfo != null && 1 == contractData.contractInfo.needConfirmFacilityList) {
                openVerifyHouse()
            } else {
                signContract(contractUrl, pdfUrl, contractType)
            }
        }
    }

    private fun goSign() {
        // Without contract info, signing does nothing.
        if (contractDetail?.contractInfo == null) return

        val contractUrl = contractDetail?.contractInfo?.geteContractUrl()
        val downloadUrl = contractDetail?.contractInfo?.geteDownloadUrl()
        val contractType = contractDetail?.contractInfo?.contractType

        // Type "5" skips the pre-sign request and all its prompts and opens the DEPOSIT sign page.
        if ("5" == contractType) {
            signContract(contractUrl, downloadUrl, contractType)
        } else {
            requestBeforeSign { resp: BeforeSignResp? ->
                if (resp?.isNeedChooseOutMoneyStyle == "1") {
                    // isNeedChooseOutMoneyStyle "1" sends the user to pick a settlement method and
                    // ends this attempt. Signing has to be started again afterwards.
                    ToastUtils.show("请先选择结算方式")
                    Router.getInstance().navigate("/billModule/settleWayNewPage")
                    return@requestBeforeSign
                }
                // The house-info alert comes first and the multiple-contract check second. Each
                // calls the next step only when allowed to go on.
                showHouseInfoAlert(resp) {
                    // 子合同签署提示
                    checkMultipleContract(resp) {
                        checkBeforeSign(resp, contractUrl, downloadUrl, contractType)
                    }
                }
            }
        }
    }

    private fun editSelfApartmentCoupon(amount: String) {
        BltRequest.RequestStarter(requireActivity())
                .post("Contract/editSelfApartmentCoupon")
                .addParam("contract_id", contractId)
                .addParam("self_apartment_coupon_amount", amount)
                .addIntParam("last_entrance", entrance)
                .build()
                .execute(object : LoadingObserver<String>(requireActivity()) {
                    // Success writes the amount into the stored entity and the rent-voucher label
                    // without a reload.
                    override fun onResultOk(result: String?) {
                        contractDetail?.contractInfo?.setSelfApartmentCouponAmount(amount)
                        tv_rent_voucher_fee.text = "¥" + amount
                        ToastUtils.show("修改房屋抵扣券成功")
                    }
                })
    }

    private fun showServiceTipDialog(
        contractUrl: String?,
        downloadUrl: String?,
        contractType: String?,
        title: String?,
        content: String?
    ) {
        val dialog = ServiceTipDialog.newInstance(title, content)
        dialog.setOnActionClickListener(object : ServiceTipDialog.OnActionClickListener {
            // Confirm first chooses between the verify page and signing, using the stored entity's
            // facility flag, and then closes the dialog.
            override fun onConfirmClick() {
                val contractDetailEntity = contractDetail
                val needConfirmFacilityList = contractDetailEntity?.contractInfo?.needConfirmFacilityList
                if (needConfirmFacilityList == 1) {
                    openVerifyHouse()
                } else {
                    signContract(contractUrl, downloadUrl, contractType)
                }
                dialog.dismissSafely()
            }

            override fun onCancelClick() {
                dialog.dismissSafely()
            }
        })
        // The service tip is queued at priority 3 with the confirm dialog's 1 in the same queue.
        dialogManager?.enqueueWithPriority(dialog, 3)
        dialogManager?.showNext()
    }

    @SuppressLint("CheckResult")
    private fun downloadContractPhotos(photos: List<ContractPhoto>) {
        // The dialog is created before the permission request, even if the method returns below
        // for a null activity.
        loadingDialog = DialogUtils.createLoadingDialogWithText(activity, "下载中...")

        // requestEach emits one result per permission. The filter keeps only the read-storage
        // result, so saveContractPhotos runs at most once per call.
        RxPermissions(activity ?: return).requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).filter {
            Manifest.permission.READ_EXTERNAL_STORAGE == it.name
        }.subscribe {
            saveContractPhotos(photos)
        }
    }

    /**
     * One loading dialog serves all photos, and the first download to finish dismisses it. Each
     * file is named from the current millisecond and its position in the list. UI work is posted
     * to the main looper.
     */
    fun saveContractPhotos(contractPhotos: List<ContractPhoto>) {
        // One dialog covers the whole batch. The first callback to finish dismisses it while other
        // downloads may still be running.
        DialogUtils.showDialog(loadingDialog, activity)
        // 初始化缓存目录
        val dir = File(ImageUtils.DOC_DIR_PATH)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        for ((index, contractPhoto) in contractPhotos.withIndex()) {
            // Example: the third photo gets a name of the current millisecond value, then _2.jpg.
            // The index keeps files started in the same millisecond apart.
            val fileName = String.format(Locale.CHINA, "%d_%d.jpg", System.currentTimeMillis(), index)
            // Each photo gets a handler on the main looper, so toasts and dialog dismissal run on
            // the UI thread whichever thread DownloadUtil calls back on.
            val handler = Handler(Looper.getMainLooper())

            DownloadUtil.getInstance().download(
                    contractPhoto.photoUrl,
                    ImageUtils.DOC_DIR_PATH,
                    fileName,
                    object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadFailed() {
                            handler.post {
                                DialogUtils.dismissDialog(loadingDialog, activity)
                                AppUtils.showToastMessage("下载失败！")
                            }
                        }

                        override fun onDownloading(progress: Int) {
                        }

                        override fun onDownloadSuccess(file: File) {
                            // Opening the file runs directly in the callback and is not posted
                            // through the handler like the toast and dismissal.
                            UriConverter.openFileUri(activity, Uri.fromFile(file))
                            handler.post {
                                DialogUtils.dismissDialog(loadingDialog, activity)
                                AppUtils.showToastMessage("下载成功！")
                            }
                        }
                    })
        }
    }

    /**
     * Cancel closes the dialog without calling the listener. Confirm calls the listener before
     * dismissing.
     */
    private fun showConfirmDialog(message: String, onConfirmListener: () -> Unit) {
        AlterDialogBuilder(requireActivity()).apply {
            setTitle("提示")
            setMessage(message)
            setPositiveButton(R.string.confirm) { dialogFragment, _ ->
                onConfirmListener()
                dialogFragment.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialogFragment, _ ->
                dialogFragment.dismiss()
            }
        }.show(childFragmentManager)
    }

    private fun openPayModule() {
        val param = Bundle()
        // The bill to pay is contractInfo.frontLiquidatedDamagesHeadId, which can be null, and it
        // goes with billType "3".
        val billId = contractDetail?.contractInfo?.frontLiquidatedDamagesHeadId
        param.putString("billId", billId)
        param.putString("billType", "3")
        // 打开支付模块
        Router.getInstance().navigateForCallback("/payModule/payViewController", param) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showToastMessage("支付成功")

                (activity as ContractDetailActivity?)?.loadData()
            }
        }
    }

    /**
     * The analytics call at the end runs for every click, including ids with no branch and
     * branches that returned early through a message dialog.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // Renewal is refused only when contractInfo exists and isAccessRenew isn't "1".
            // Otherwise a blank or null contractId makes the click do nothing.
            R.id.ivRenewContractButton -> {
                // 是否能续租
                if (contractDetail?.contractInfo != null && !TextUtils.equals(contractDetail?.isAccessRenew, "1")) {
                    (activity as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_renew))
                } else {
                    // 续租
                    contractId?.takeIf { it.isNotBlank() }?.let {
                        RenewEditActivity.startWithContractId(requireActivity(), it, false, 6)
                    }
                }
            }
            // Opens the remarks editor with the current text and pictures under
            // REQUEST_CODE_EDIT_REMARKS. Nothing happens before the first bind.
            R.id.bltTvRemarks -> {
                contractDetail?.let {
                    if (it.contractInfo != null) {
                        ContractRemarksActivity.start(requireActivity(),
                            ContractDetailActivity.REQUEST_CODE_EDIT_REMARKS,
                            contractId,
                            it.contractInfo.contractDescribe,
                            it.contractInfo.picture)
                    }
                }
            }
            // Both "more" buttons open the same screen with the full photo list, or an empty list
            // when there is none.
            R.id.bltTvHousePhotosMore, R.id.bltTvHousePhotosMore2 -> {
                ContractHousePhotosActivity.start(requireActivity(),
                        contractDetail?.contractInfo?.housePhotoInfo?.photoList ?: arrayListOf())
            }
            R.id.tvCheckHouseDetail -> {
                // With the flag on, the pre-verify page opens with the contract and house ids,
                // whatever the entity holds.
                if (FlagHolder.isEnabled()) {
                    val bundle = Intent()
                    bundle.putExtra("contractId", contractId)
                    bundle.putExtra("houseId", houseId)
                    Router.getInstance().navigateWithBundle("/houseModule/housePreVerify", bundle.extras)
                } else {
                    // With the flag off, an acceptance URL opens in a web view first. Otherwise a
                    // required facility list opens HouseVerifyDetailActivity in look mode, and if
                    // neither applies nothing happens.
                    val contractData = contractDetail
                    if (contractData?.contractInfo != null) {
                        if (!TextUtils.isEmpty(contractData.contractInfo.acceptanceListUrl)) {
                            CommonWebViewActivity.startActivity(requireActivity(), "房屋验收清单", contractData.contractInfo.acceptanceListUrl)
                        } else if (contractData.contractInfo.needConfirmFacilityList == 1) {
                            HouseVerifyDetailActivity.startLookMode(requireActivity(), contractId)
                        }
                    }
                }
            }
            R.id.tv_download -> {
                // Electronic contracts go to the host activity's download handler with the
                // entrance as text. Paper contracts download their photos, and a null photo list
                // does nothing.
                if (contractDetail?.contractInfo?.isEContract == true) { // 下载电子合同
                    (requireActivity() as ContractDetailActivity).onDownloadClick(contractId, entrance.toString())
                } else { // 下载合同照片
                    contractDetail?.contractInfo?.contractPhotos?.let {
                        downloadContractPhotos(it)
                    }
                }
            }
            R.id.tv_check_out -> { // 退房 or 取消退房 or 申请退房
                // The action follows the current label. cancel_check_out leads to the
                // cancel-checkout dialog, deal_checkout_apply to the apply flow, and any other
                // label to the checkout choice dialog after the access check.
                val applayExpressCheckoutText = requireActivity().getString(R.string.cancel_check_out)
                if (applayExpressCheckoutText == tv_check_out.text.toString()) { // 取消退房
                    showCancelCheckoutDialog()
                } else if (requireActivity().getString(R.string.deal_checkout_apply) == tv_check_out.text.toString()) {
                    // 申请退房
                    goCancelCheckout()
                } else {
                    // The flag records that a refusal dialog was shown, so the checkout dialog
                    // doesn't open on top of it.
                    var isWarning = false // 出现弹窗提示不允许点击

                    if (contractDetail?.contractInfo != null) {
                        val isAccessCheckout = contractDetail!!.isAccessCheckout
                        if (!TextUtils.equals(isAccessCheckout, "1")) { // 弹窗提示不可退房
                            isWarning = true
                            (activity as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_checkout))
                        }
                    }

                    if (!isWarning) { // 没有弹窗可以进行下去
                        openCheckoutDialog()
                    }
                }
            }
            R.id.tv_edit_lease -> { // 编辑租约
                editContract()
            }
            R.id.iv_lease_people -> { // 修改人数
                showEditPeopleNumDialog()
            }
            // For type "5", relieveStatus "1" asks to delete and "3" opens payment. "2" and other
            // values do nothing, matching the 申请中 label. Other types always ask to delete.
            R.id.tv_delete -> { // 删除租约
                val mContractInfo = contractDetail?.contractInfo
                if (mContractInfo != null) {
                    if ("5" == mContractInfo.contractType) {
                        if ("1" == mContractInfo.relieveStatus) {
                            showCancelFrontDialog()
                        } else if ("3" == mContractInfo.relieveStatus) { // 跳转到支付模块
                            openPayModule()
                        }
                    } else {
                        showCancelFrontDialog()
                    }
                }
            }
            // trySignContract handles the confirm-lease state and the renter-change prompt. It
            // skips the checkbox gates that the bottom sign buttons apply.
            R.id.tv_sign_e_contract -> { // 电子合同签约
                trySignContract()
            }
            // Mirrors the change_contract bottom button: isAccessChange must be "1", and only
            // contractChangeType 1 opens the change screen.
            R.id.tv_edit_fix_fees -> { // 租约变更
                val contractDetailEntity = contractDetail
                if (contractDetailEntity != null && contractDetailEntity.contractInfo != null) {
                    val canChangeContract = contractDetailEntity.isAccessChange
                    if (!TextUtils.equals(canChangeContract, "1")) {
                        (requireActivity() as BltBaseActivity).showMessageDialog(getString(R.string.tips), getString(R.string.tips_cannot_change_contract))
                    } else if (contractDetail!!.contractInfo.contractChangeType == 1) {
                        ContractChangeActivity.start(requireActivity(), contractDetail, ContractDetailActivity.REQUEST_CODE_CHANGE_CONTRACT, -1)
                    }
                }
            }
            R.id.blt_tv_add_bill -> {
                addBill()
            }
            R.id.tv_cancel_change -> { // 取消租约变更
                val contractDetailEntity = contractDetail
                if (contractDetailEntity != null && contractDetailEntity.contractInfo != null) {
                    val contractChangeInfoId = contractDetail?.changeRecordId

                    // Both change-related views open the change detail in mode 2. This one asserts
                    // changeRecordId non-null, and the tip below passes it as it is.
                    ContractChangeDetailActivity.launch(requireActivity(), contractId, contractChangeInfoId!!, 2)
                }
            }
            R.id.tv_lease_tip -> { // 查看租约变更
                val contractDetailEntity = contractDetail
                if (contractDetailEntity?.contractInfo != null) {
                    val contractChangeInfoId = contractDetail!!.changeRecordId

                    ContractChangeDetailActivity.launch(requireActivity(), contractId, contractChangeInfoId, 2)
                }
            }
            // Restores without a confirmation dialog. The result comes back through a reload.
            R.id.blt_tv_restore -> {
                restoreContract()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    companion object Factory {
        fun newInstance(contractId: String, houseId: String?, entrance: Int): ContractInfoFragment {
            return ContractInfoFragment().apply {
                // houseId may be null in the bundle. editContract and startNewContract fall back
                // to contractInfo.houseId when it is empty.
                arguments = Bundle().also {
                    it.putString("contractId", contractId)
                    it.putString("houseId", houseId)
                    it.putInt("entrance", entrance)
                }
            }
        }
    }
}
