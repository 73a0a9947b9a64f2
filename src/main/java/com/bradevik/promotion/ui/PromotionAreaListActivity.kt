/*
 * Runs a purchase screen for promotion days across trading areas. It fires two requests in
 * parallel: a filtered area list that fills the adapter, and a booth detail that supplies the
 * price, picture and texts. Each request has its own loaded flag, so the data page appears only
 * when both have arrived and a retry re-issues only the missing one. Days are set per row in the
 * adapter, or for all rows through promotionAddSubView, and every change recomputes the summary.
 * Confirming, or tapping a row's child view, posts the buy info for pay channels and then opens
 * payment, which finishes this screen with RESULT_OK on success.
 */
package com.bradevik.promotion.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppbarLayoutCompact
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.PromotionBoothResp
import com.bradevik.promotion.entity.PromotionBuyAreaResp
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp
import com.bradevik.promotion.ui.adapter.PromotionAreaAdapter
import com.bradevik.promotion.ui.popup.ListPopup
import com.bradevik.promotion.widgets.ToolbarColorBehavior
import kotlinx.android.synthetic.main.activity_promotion_buy_area.*
import java.math.BigDecimal

@Route(path = "/extensionModule/tradeAreaExtendList")
class PromotionAreaListActivity : BltBaseActivity(), View.OnClickListener {
    /**
     * Shown as the toolbar title until booth detail supplies its own title; null falls back to a
     * fixed default title.
     */
    @Arg("serviceName")
    var serviceName: String? = null

    /**
     * Sent as promotion_service_id to the area and pay-channel requests, and as type to the booth
     * detail request.
     */
    @Arg("serviceId")
    var promotionServiceId: String? = null

    /**
     * Each flag is cleared when its request starts and set in onResultOk; the retry callback and
     * updateToolbarBehavior both read them.
     */
    private var areaLoaded = false
    private var boothLoaded = false
    /**
     * Kept so that starting a new request first cancels the one still in flight, for example when
     * the area filter changes quickly.
     */
    private var areaRequest: BltRequest? = null
    private var boothRequest: BltRequest? = null
    private var boothResp: PromotionBoothResp? = null
    private var buyAreaResp: PromotionBuyAreaResp? = null

    /**
     * Null means no specific area is chosen, while an empty list means the chosen area has no
     * trading areas; onClick shows a different toast for each case.
     */
    private var tradingAreaList: List<PromotionBuyAreaResp.FilterTradingAreaListResp>? = null
    /**
     * Both filters are null when the leading "all" entry is chosen in their popup.
     */
    private var areaId: String? = null
    private var tradingAreaId: String? = null

    private val adapter = PromotionAreaAdapter()
    private val appBarLayoutCompact = AppbarLayoutCompact()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_buy_area)
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(
                this@PromotionAreaListActivity,
                arrayOf(toolbar),
                arrayOf(spaceStatusBarHolder, spaceLoading)
            )
            setLightStatusBar(true)
        }
        toolbar.setCustomTitle(serviceName ?: "房源推广服务")
        // Posted so the toolbar has been laid out; before that its height would read as 0.
        collapsingToolbarLayout.post {
            initCollapsingHeight()
        }
        bltTvConfirm.setOnClickListener(this)
        ivPreviewEffection.setOnClickListener(this)
        flArea.setOnClickListener(this)
        flTradingArea.setOnClickListener(this)
        // For example, a step of 3 is displayed as "全部+3天".
        promotionAddSubView.numberDisplayer = { tvTarget, number ->
            tvTarget.text = "全部+${number}天"
        }
        // The adapter spreads the step over its rows, and the summary is then recomputed from the
        // new row days.
        promotionAddSubView.buyCountChangeListener = { step ->
            adapter.distributeBuyDays(step)
            refreshAmountSummary()
        }
        rvAreaList.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(rvAreaList)
        adapter.setEmptyView(R.layout.part_no_data, rvAreaList)
        adapter.onBuyDaysChanged = {
            refreshAmountSummary()
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onTradingAreaItemChildClick(baseAdapter, view, position)
        }
        // The retry action only re-requests what has not loaded, so a successful response is not
        // fetched again.
        mLoadingStatusComponent.bind(spaceLoading) {
            if (!areaLoaded) {
                requestAreaList()
            }
            if (!boothLoaded) {
                requestBoothDetail()
            }
        }
        // Runs before either response arrives, with price and coins treated as zero, so the
        // summary starts at zero.
        refreshAmountSummary()
        requestAreaList()
        requestBoothDetail()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivPreviewEffection -> {
                // Does nothing until booth detail has loaded with a preview URL.
                if (boothResp?.effectPreviewUrl == null) return
                Bundle().apply {
                    putString("url", boothResp?.effectPreviewUrl)
                }.let {
                    Router.getInstance().navigateWithBundle("/common/web", it)
                }
            }
            R.id.flArea -> {
                // The popup is shown in the collapse callback, so it is anchored under the filter
                // bar at its collapsed position.
                appBarLayoutCompact.collapse(appBarLayout) {
                    htvAreaName.setChecked(true)
                    areaListPopup.showAsDropDown(view, 0, DimensionUtils.dpToPxInt(1).toInt())
                }
            }
            R.id.flTradingArea -> {
                // Copied to a local value so that the null and empty checks smart-cast.
                val tradingList = tradingAreaList
                if (tradingList == null) {
                    ToastUtils.showText("选择具体区域后才可以选择商圈")
                    return
                }
                if (tradingList.isEmpty()) {
                    ToastUtils.showText("当前区域无可选商圈")
                    return
                }
                appBarLayoutCompact.collapse(appBarLayout) {
                    htvTradingArea.setChecked(true)
                    tradingAreaListPopup.showAsDropDown(view, 0, DimensionUtils.dpToPxInt(1).toInt())
                }
            }
            R.id.bltTvConfirm -> {
                confirmPurchase()
            }
        }
    }

    private fun onTradingAreaItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Buys a single row: a row with zero days is rejected, and otherwise a one-item list is
        // sent with all_area_days 0.
        val area = adapter.getItem(position) ?: return
        if (area.buyDays == 0) {
            ToastUtils.showText("当前项购买天数为0，不可购买")
            return
        }
        val buyList = arrayListOf<Map<String, Any>>()
        val param = ArrayMap<String, Any>()
        // A missing trading area id is sent as "0".
        param["area_id"] = area.tradingAreaId ?: "0"
        param["append_days"] = area.buyDays
        buyList.add(param)
        requestPayChannels(buyList, 0)
    }

    /**
     * Built lazily on the first tap, so its entries come from buyAreaResp at that moment. Entry 0
     * is "all", so index maps to originalData[index - 1]; for example index 2 picks
     * originalData[1], while index 0 gives getOrNull(-1), which is null and clears areaId and
     * tradingAreaList. Picking an area also resets the trading-area filter and refetches.
     */
    private val areaListPopup: ListPopup by lazy {
        ListPopup(this).apply {
            // Sized to the list's measured bounds when first built, so the popup covers the list.
            popupWidth = rvAreaList.width
            popupHeight = rvAreaList.height
            setOnDismissListener {
                htvAreaName.setChecked(false)
            }
            val originalData = buyAreaResp?.filterAreaList.orEmpty()
            val stringData = arrayListOf<String>().apply {
                add("全部区域")
                originalData.forEach {
                    add("${it.areaName.orEmpty()}")
                }
            }
            setData(stringData)
            selectListener = { index ->
                htvAreaName.text = stringData[index]
                htvAreaName.setHighLight(true)

                htvTradingArea.text = "全部商圈"
                htvTradingArea.setHighLight(false)
                tradingAreaId = null

                areaId = originalData.getOrNull(index - 1)?.areaId
                tradingAreaList = originalData.getOrNull(index - 1)?.filterTradingAreaList
                resetTradingAreaPopup()
                requestAreaList()
            }
        }
    }

    /**
     * Its entries and listener are set only in resetTradingAreaPopup; until an area is chosen,
     * onClick prevents it from opening.
     */
    private val tradingAreaListPopup: ListPopup by lazy {
        ListPopup(this).apply {
            popupWidth = rvAreaList.width
            popupHeight = rvAreaList.height
            setOnDismissListener {
                htvTradingArea.setChecked(false)
            }
        }
    }

    private fun resetTradingAreaPopup() {
        val originalData = tradingAreaList.orEmpty()
        val stringData = arrayListOf<String>().apply {
            add("全部商圈")
            originalData.forEach {
                add("${it.tradingAreaName.orEmpty()}")
            }
        }
        tradingAreaListPopup.apply {
            // Moves the highlight back to the "all" entry, matching the cleared tradingAreaId.
            selectItem(0)
            setData(stringData)
            selectListener = { index ->
                htvTradingArea.text = stringData[index]
                htvTradingArea.setHighLight(true)
                tradingAreaId = originalData.getOrNull(index - 1)?.tradingAreaId
                requestAreaList()
            }
        }
    }

    /**
     * Requires a loaded response with tradingAreaCount > 0 and a non-empty adapter. Each row in
     * adjustableAreas is sent with its own days, and the remaining areas are covered by
     * selectedDays through all_area_days. The purchase is refused when selectedDays is 0 and no
     * row is adjustable.
     */
    private fun confirmPurchase() {
        if (buyAreaResp != null && buyAreaResp!!.tradingAreaCount > 0 && AppUtils.isCollectionNotEmpty(adapter.data)) {
            val unselectedAreaList = adapter.adjustableAreas
            if (adapter.selectedDays == 0 && unselectedAreaList.isEmpty()) {
                AppUtils.showToastMessage("您还一个商圈都没选哦~")
            } else {
                val buyList = arrayListOf<Map<String, Any>>()
                unselectedAreaList.forEach { area ->
                    val param = ArrayMap<String, Any>()
                    param["area_id"] = area.tradingAreaId ?: "0"
                    param["append_days"] = area.buyDays
                    buyList.add(param)
                }
                requestPayChannels(buyList, adapter.selectedDays)
            }
        } else {
            AppUtils.showToastMessage("您还一个商圈都没选哦~")
        }
    }

    /**
     * Example: price 2, tradingAreaCount 5, adjustable rows with 3 and 1 days, selectedDays 2.
     * Then allDays = 4 + 3·2 = 10, total = 2·4 + 2·6 = 20, and 5 coins give a payable amount of 15
     * and a deduction of 5.
     */
    private fun refreshAmountSummary() {
        // String amounts are parsed into BigDecimal so the sums stay exact; missing values count
        // as zero.
        val price = BigDecimal(boothResp?.productPrice ?: "0")
        val tradingAreaCount = buyAreaResp?.tradingAreaCount ?: 0
        val coinNum = BigDecimal(buyAreaResp?.coinNum ?: "0")
        var totalAmount = BigDecimal.ZERO
        var allDays = 0
        val adjustableAreas = adapter.adjustableAreas
        if (adjustableAreas.isNotEmpty()) {
            adjustableAreas.forEach {
                allDays = allDays + it.buyDays
                totalAmount = totalAmount.add(price.multiply(BigDecimal(it.buyDays)))
            }
        }
        // Areas outside adjustableAreas are each charged selectedDays, and they are counted from
        // the server's tradingAreaCount, not from the adapter size.
        val unSelectedCount = (tradingAreaCount - adjustableAreas.size)
        allDays = allDays + unSelectedCount * adapter.selectedDays
        val appendDays = unSelectedCount * adapter.selectedDays
        totalAmount = totalAmount.add(price.multiply(BigDecimal(appendDays)))

        RichTextHelper.from(this, "增加：${allDays}商圈·天")
            .appendText(allDays.toString())
            .setForegroundColor(ContextCompat.getColor(this, R.color.red_ff5363))
            .applyTo(tvAppendDaysAndMoney)

        // Floored at zero when the coins exceed the total.
        val payAmount = (totalAmount - coinNum).coerceAtLeast(BigDecimal.ZERO)
        val finalPrice = DimensionUtils.formatDecimal(payAmount)

        RichTextHelper.from(this, "共计：${finalPrice}元")
            .appendText(finalPrice)
            .setForegroundColor(ContextCompat.getColor(this, R.color.red_ff5363))
            .applyTo(tvAmount)

        // 抵扣金额不超过购买金额
        val deduction = if (totalAmount <= coinNum) totalAmount else coinNum
        // The deduction line is hidden when nothing is deducted, including a zero total.
        if (deduction > BigDecimal.ZERO) {
            tvDeductedMoney.text = "已抵${DimensionUtils.formatDecimal(deduction)}元"
            tvDeductedMoney.visibility = View.VISIBLE
        } else {
            tvDeductedMoney.visibility = View.GONE
        }
    }

    /**
     * Sends the current area and trading-area filters; the observer drives
     * mLoadingStatusComponent.
     */
    private fun requestAreaList() {
        areaLoaded = false
        areaRequest?.cancel()
        areaRequest = BltRequest.RequestStarter(this)
            .post("Promotion/getAreaList")
            .param("promotion_service_id", promotionServiceId)
            .param("area_id", areaId)
            .param("trading_area", tradingAreaId)
            .build()
            .execute(object : LoadingHttpObserver<PromotionBuyAreaResp>(mLoadingStatusComponent) {
                // The flag is set even for a null body so the page can leave loading; a null body
                // keeps the previous data.
                override fun onResultOk(t: PromotionBuyAreaResp?) {
                    areaLoaded = true
                    updateToolbarBehavior()
                    if (t == null) {
                        return
                    }
                    buyAreaResp = t
                    bindBuyAreaInfo(t)
                }

                override fun onStart() {
                    super.onStart()
                    // The toolbar is painted white while loading; updateToolbarBehavior hands its
                    // colour back to the behavior once both requests have loaded.
                    toolbar.setBackgroundColor(Color.WHITE)
                }
            })
    }

    private fun requestBoothDetail() {
        boothLoaded = false
        boothRequest?.cancel()
        boothRequest = BltRequest.RequestStarter(this)
            .post("Promotion/boothDetail")
            .param("type", promotionServiceId)
            .build()
            .execute(object : LoadingHttpObserver<PromotionBoothResp>(mLoadingStatusComponent) {
                override fun onResultOk(t: PromotionBoothResp?) {
                    boothLoaded = true
                    updateToolbarBehavior()
                    if (t == null) {
                        return
                    }
                    boothResp = t
                    bindBoothInfo(t)
                }
            })
    }

    private fun bindBoothInfo(data: PromotionBoothResp) {
        Glide.with(this)
            .load(data.productPic)
            .into(ivIcon)
        toolbar.setCustomTitle(data.productTitle)
        tvRuleContent.text = data.productText
        tvRequirementContent.text = data.requirementText
    }

    private fun bindBuyAreaInfo(data: PromotionBuyAreaResp) {
        // Replacing the rows also resets the shared stepper to 0, so the "all" days shown match
        // the new list.
        adapter.setNewData(data.tradingAreaList)
        promotionAddSubView.currentStep = 0
        htvCityName.text = data.cityName
    }

    private fun requestPayChannels(
        buyList: List<Map<String, Any>>,
        allAreaDays: Int
    ) {
        // buyList is serialized to a JSON string under buy_info. On success, the returned order id
        // is opened in payment with billType "4"; only RESULT_OK shows the toast, sets the result
        // and finishes, and any other result leaves this screen open.
        BltRequest.RequestStarter(this)
            .post("Promotion/getPayChannelList")
            .param("promotion_service_id", promotionServiceId)
            .param("buy_info", GsonUtil.getGson().toJson(buyList))
            .paramInt("all_area_days", allAreaDays)
            .build()
            .execute(object : LoadingObserver<PromotionBuyPayChannelResp>(this) {
                override fun onResultOk(t: PromotionBuyPayChannelResp?) {
                    // 去支付
                    Bundle().apply {
                        putString("billId", t?.orderId)
                        putString("billType", "4")
                    }.let {
                        Router.getInstance().navigateForCallback(
                            "/payModule/payViewController",
                            it
                        ) { resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                AppUtils.showToastMessage("支付成功！")
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            })
    }

    private fun initCollapsingHeight() {
        // Lets the collapsing layout shrink no further than the toolbar.
        collapsingToolbarLayout.minimumHeight = toolbar.height
        appBarLayoutCompact.listenExpandStatus(appBarLayout, toolbar.height)
    }

    private fun updateToolbarBehavior() {
        // Runs after each response, but acts only when the second one arrives: it shows the data
        // page and lets ToolbarColorBehavior recolour the toolbar from the app bar state.
        if (boothLoaded && areaLoaded) {
            mLoadingStatusComponent.showDataPage()
            val behavior = (toolbar.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior as ToolbarColorBehavior
            behavior.updateBackground(appBarLayout, toolbar)
        }
    }
}
