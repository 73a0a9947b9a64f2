/*
 * Shows the houses a user can enrol in one promotion service as a three-column grid, and lets them
 * add promotion days before paying. On start, the house list and the booth (service) detail load
 * in parallel, and the page leaves its loading state only once both have loaded. The filter popups
 * and load-more fetch further pages through loadHouseList, and each page's rooms are flattened
 * into the adapter. Days come from a global count applied to every house plus per-room +7/−7
 * adjustments. updatePriceSummary turns these into totals, and submitSelection sends them to the
 * pay-channel request and then to the payment screen.
 */
package com.bradevik.promotion.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppbarLayoutCompact
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DecimalUtils
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.basic.widgets.HighLightTextView
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.PromotionBoothResp
import com.bradevik.promotion.entity.PromotionBuyPayChannelResp
import com.bradevik.promotion.entity.PromotionHouseListResp
import com.bradevik.promotion.ui.adapter.PromotionHouseListAdapter
import com.bradevik.promotion.ui.popup.PromotionIfJoinFilterPopup
import com.bradevik.promotion.ui.popup.PromotionSubdistrictFilterPopup
import com.bradevik.promotion.widgets.PromotionAddSubView
import com.bradevik.promotion.widgets.ToolbarColorBehavior

import app.loading.LoadingPage

import promotion.tips.PromotionTips

import java.math.BigDecimal
import java.util.Locale

/**
 *  推广服务房源列表页
 */

@Route(path = "/extensionModule/houseExtendListNew")
class PromotionHouseListActivity : BltBaseActivity(), View.OnClickListener {
    /**
     * Launch argument passed through unchanged to the pay-channel request.
     */
    @Arg("entrance")
    var entrance = 0
    @Arg("serviceId")
    var serviceId: String? = null
    @Arg("serviceName")
    var serviceName: String? = null
    /**
     * Null means no subdistrict filter; sent as subdistrict_id on every house-list request.
     */
    private var subdistrictId: String? = null
    /**
     * Join filter sent as has_push: null for all, 1 for joined, 0 for not joined.
     */
    private var hasPush: Int? = null
    private var houseListResp: PromotionHouseListResp? = null
    private var booth: PromotionBoothResp? = null
    private var adapter: PromotionHouseListAdapter? = null
    /**
     * Days added to every house by the add/sub view. Its change listener first shifts all rooms by
     * the difference from the old value, then stores the new one. For example, going from 7 to 14
     * calls adjustAppendDays(7).
     */
    private var buyCount = 0
    private var subdistrictList: List<PromotionHouseListResp.SubdistriceListResp>? = null
    private var promotedCount: Int? = null
    private var unpromotedCount: Int? = null
    private var joinFilterPopup: PromotionIfJoinFilterPopup? = null
    private var subdistrictFilterPopup: PromotionSubdistrictFilterPopup? = null
    /**
     * These two flags gate applyLoadedState, and the retry handler uses them to reload only the
     * request that has not finished.
     */
    private var houseListLoaded = false
    private var boothLoaded = false
    /**
     * Last page that loaded successfully; load-more asks for pageIndex + 1.
     */
    private var pageIndex = 1
    /**
     * Kept so a newer request can cancel the one still in flight.
     */
    private var houseListRequest: BltRequest? = null
    private var boothRequest: BltRequest? = null
    private val appbarCompact = AppbarLayoutCompact()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate and setContentView so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_buy_houses)
        initViews()
        // Both requests start at once; whichever finishes second reveals the page.
        loadHouseList(1)
        loadBoothDetail()
    }


    /**
     * Spaces a list of house headers (view type 0), each followed by room cells (view type 1), in
     * three columns.
     */
    private class HouseListItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter!!
            val position = parent.getChildAdapterPosition(view)
            when (adapter.getItemViewType(position)) {
                // Header: space below every header and above every header except the first item,
                // giving a uniform gap between groups.
                0 -> {
                    if (position != 0) {
                        outRect.top = space
                    }
                    outRect.bottom = space
                }
                // Room: its column is its distance from the header above modulo 3. The left column
                // gets left padding, the right column gets right padding, and the middle gets
                // neither.
                1 -> {
                    val columnPosition = countItemsSinceHeader(adapter, position)
                    if (isFirstColumn(columnPosition)) {
                        outRect.left = space
                    } else if (isLastColumn(columnPosition)) {
                        outRect.right = space
                    }
                }
            }
        }

        // Number of items between the nearest header above and the given position; 0 when no header is found
        private fun countItemsSinceHeader(adapter: RecyclerView.Adapter<*>, currentAdapterPosition: Int): Int {
            // Walks back to the nearest header. For example, with a header at 4 and a room at 7,
            // it checks 6, 5 and 4, then returns 7 − 4 − 1 = 2, which is the last column.
            var currentPosition = currentAdapterPosition - 1
            while (currentPosition >= 0) {
                if (adapter.getItemViewType(currentPosition) == 0) {
                    return currentAdapterPosition - currentPosition - 1
                }
                currentPosition--
            }
            return 0
        }

        /**
         * Column 0, so positions 0, 3, 6… after a header.
         */
        private fun isFirstColumn(columnPosition: Int): Boolean = columnPosition % 3 == 0

        private fun isLastColumn(columnPosition: Int): Boolean = columnPosition % 3 == 2
    }

    /**
     * Passes its own pageIndex to the refresh observer so each response knows which page it
     * answers.
     */
    private class HouseListObserver internal constructor(
        private val pageIndex: Int,
        private val activity: PromotionHouseListActivity?,
        loading: LoadingPage,
    ) : RefreshHttpObserver<PromotionHouseListResp>(loading, null, pageIndex) {
        override fun onResultOk(promotionHouseListResp: PromotionHouseListResp?) {
            super.onResultOk(promotionHouseListResp)
            // Set even when the body is null, so the loading gate still opens.
            activity?.houseListLoaded = true
            // Only the first page takes part in revealing the page; load-more pages skip it.
            if (pageIndex == 1) {
                activity?.applyLoadedState()
            }
            if (promotionHouseListResp == null) return
            activity?.houseListResp = promotionHouseListResp
            activity?.applyHouseListPage(promotionHouseListResp, pageIndex)
            // The page number is recorded only after a success, so a failed load-more retries the
            // same page.
            activity?.pageIndex = pageIndex
        }
    }

    /**
     * Every call, including filter changes and load-more, resets the loaded flag and cancels the
     * previous list request before posting.
     */
    private fun loadHouseList(pageIndex: Int) {
        houseListLoaded = false
        houseListRequest?.cancel()
        val houseListRequest = BltRequest.RequestStarter(this)
            .post("Promotion/getHouseList")
            .param("promotion_service_id", serviceId)
            .paramInt("P", pageIndex)
            .paramNullable("has_push", hasPush)
            .param("subdistrict_id", subdistrictId)
            .build()

        // The observer reports into mLoadingStatusComponent, the same loading view the booth
        // request uses.
        houseListRequest.execute(HouseListObserver(pageIndex, this, mLoadingStatusComponent))
            .also { this.houseListRequest = it }
    }

    private fun initViews() {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Fallback title until the booth detail replaces it in renderBoothInfo.
        findViewById<BltToolbar>(R.id.toolbar).setCustomTitle(serviceName ?: "房源推广服务")
        BltStatusBarManager(this).apply {
            applyStatusBarPadding(
                this@PromotionHouseListActivity,
                arrayOf(findViewById<BltToolbar>(R.id.toolbar)),
                arrayOf(findViewById<Space>(R.id.spaceStatusBarHolder), findViewById<Space>(R.id.spaceLoading))
            )
            setLightStatusBar(true)
        }
        (findViewById<View>(R.id.collapsingToolbarLayout)).let { collapsingToolbar ->
            collapsingToolbar.post {
                // Runs in post so the toolbar has been laid out and its height is known.
                val collapsingToolbarLayout = findViewById<View>(R.id.collapsingToolbarLayout)
                val toolbarHeight = findViewById<View>(R.id.toolbar).height
                // Sets the collapsed height to the toolbar height, so the header collapses down to
                // the toolbar and no further.
                collapsingToolbarLayout.minimumHeight = toolbarHeight
                appbarCompact.listenExpandStatus(findViewById(R.id.appBarLayout), toolbarHeight)
            }
        }
        // 点击效果预览
        findViewById<ImageView>(R.id.ivPreviewEffection).setOnClickListener(this)

        // 小区过滤
        findViewById<FrameLayout>(R.id.flSubdistrictFilter).setOnClickListener(this)
        // 是否参与过滤
        findViewById<FrameLayout>(R.id.flTvIfJoinFilter).setOnClickListener(this)
        // 购买数量
        findViewById<PromotionAddSubView>(R.id.promotionAddSubView).buyCountChangeListener = { count ->
            adapter!!.adjustAppendDays(count - buyCount)
            buyCount = count
            updatePriceSummary()
        }
        // Replaces the counter text with a label carrying the current count.
        findViewById<PromotionAddSubView>(R.id.promotionAddSubView).numberDisplayer = { tvTarget: TextView, count: Int ->
            tvTarget.text = "全部+${count}天"
        }
        // 确定
        findViewById<BltTextView>(R.id.bltTvConfirm).setOnClickListener(this)
        // Grid of 3 spans, matching the modulo-3 column logic in HouseListItemDecoration.
        adapter = PromotionHouseListAdapter()
        findViewById<RecyclerView>(R.id.rvHouseList).layoutManager = GridLayoutManager(this@PromotionHouseListActivity, 3)
        adapter!!.bindToRecyclerView(findViewById(R.id.rvHouseList))
        adapter!!.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvHouseList))
        // Load-more always requests the page after the last successful one.
        adapter!!.setOnLoadMoreListener({ loadHouseList(pageIndex + 1) }, findViewById<RecyclerView>(R.id.rvHouseList))
        adapter!!.setOnItemChildClickListener { _, view, position ->
            val viewId = view.id
            // Ignores clicks on positions that have no item.
            val roomList = adapter!!.getItem(position) as PromotionHouseListResp.RoomListResp?
                ?: return@setOnItemChildClickListener

            // Only rooms whose status counts as pending can be adjusted by hand.
            if (!PromotionTips.isPromotionPending(roomList.promotionStatus)) {
                return@setOnItemChildClickListener
            }
            if (viewId == R.id.ivPlus) {
                // Per-room changes step by 7 days. The payload true is passed to
                // notifyItemChanged, and the total is recalculated.
                roomList.appendDays += 7
                adapter!!.notifyItemChanged(position, true)
                updatePriceSummary()
            } else if (viewId == R.id.ivMinus) {
                // The minus button acts only from 7 days up, so appendDays never goes below 0.
                if (roomList.appendDays >= 7) {
                    roomList.let {

                        it.appendDays -= 7

                        adapter!!.notifyItemChanged(position, true)
                        updatePriceSummary()
                    }
                }
            }
        }
        adapter!!.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvHouseList))
        // 10dp spacing, converted to pixels for the item decoration.
        val itemSpace = AppUtils.dp2px(this@PromotionHouseListActivity, 10f)
        findViewById<RecyclerView>(R.id.rvHouseList).addItemDecoration(HouseListItemDecoration(itemSpace))

        var appendDays = 0
        var requireDayCount = "0"
        // Starts the summary lines at zero until updatePriceSummary has data.
        RichTextHelper.from(this, String.format(Locale.CHINA, "增加：%d间·天", appendDays))
            .appendText(requireDayCount)
            .setForegroundColor(ContextCompat.getColor(this@PromotionHouseListActivity, R.color.red_ff5363))
            .applyTo(findViewById(R.id.tvAppendDaysAndMoney))
        RichTextHelper.from(this, String.format(Locale.CHINA, "共计：%d元", 0))
            .appendText("0")
            .setForegroundColor(ContextCompat.getColor(this@PromotionHouseListActivity, R.color.red_ff5363))
            .applyTo(findViewById(R.id.tvAmount))
        findViewById<TextView>(R.id.tvDeductedMoney).text = "已抵扣0元"

        // Retry action of the loading view: repeats only the requests whose loaded flag is still
        // false.
        mLoadingStatusComponent.bind(findViewById<Space>(R.id.spaceLoading)) {
            if (!houseListLoaded) {
                loadHouseList(1)
            }
            if (!boothLoaded) {
                loadBoothDetail()
            }
        }
    }

    /**
     * Marks the join-filter label as open, then shows the popup as a dropdown under the filter
     * divider.
     */
    private fun showIfJoinFilter() {
        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).setChecked(true)
        // Created once and reused; its size is taken from the list at first open.
        if (joinFilterPopup == null) {
            joinFilterPopup = PromotionIfJoinFilterPopup()
                .setContext(this@PromotionHouseListActivity)
                .setWidth(findViewById<RecyclerView>(R.id.rvHouseList).width)
                .setHeight(findViewById<RecyclerView>(R.id.rvHouseList).height)
                .setOnFilterClickListener { v: View ->
                    val viewId = v.id
                    // Each choice sets the label and hasPush, closes the popup and reloads from
                    // page 1 under the new filter.
                    if (viewId == R.id.tvAll) {
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).text = "全部"
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).setHighLight(true)
                        hasPush = null
                    } else if (viewId == R.id.tvHasJoin) {
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).text = "已参与"
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).setHighLight(true)
                        hasPush = 1
                    } else {
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).text = "未参与"
                        findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).setHighLight(true)
                        hasPush = 0
                    }
                    joinFilterPopup!!.dismiss()
                    loadHouseList(1)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                .setOnDismissListener { findViewById<HighLightTextView>(R.id.hTvIfJoinFilter).setChecked(false) }
        }
        // On every open, the popup is synced with the current selection and the counts from the
        // last list response.
        joinFilterPopup?.let {
            it.setSelectedType(hasPush)
                ?.setJoinedCount(promotedCount)
                ?.setNotJoinedCount(unpromotedCount)
        }

        // The total is shown only when both counts are known, as promoted plus unpromoted.
        if (promotedCount != null && unpromotedCount != null) {
            joinFilterPopup!!.setAllCount(promotedCount!! + unpromotedCount!!)
        }
        joinFilterPopup?.showAsDropDown(findViewById(R.id.viewDividerFilter))
    }

    /**
     * Same lazy-create and reuse pattern as the join filter, for the subdistrict list.
     */
    private fun showSubdistrictFilter() {
        if (subdistrictFilterPopup == null) {
            subdistrictFilterPopup = PromotionSubdistrictFilterPopup()
                .setContext(this@PromotionHouseListActivity)
                .setWidth(findViewById<RecyclerView>(R.id.rvHouseList).width)
                .setHeight(findViewById<RecyclerView>(R.id.rvHouseList).height)
                .setOnItemClickListener { _, _, position ->
                    subdistrictId = subdistrictList!![position].subdistrictId
                    // Picking a row takes the id and name from subdistrictList at that position,
                    // then reloads page 1. The header row clears the filter instead.
                    findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).text = subdistrictList!![position].subdistrictName
                    findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).setHighLight(true)
                    loadHouseList(1)
                    subdistrictFilterPopup!!.dismiss()
                }
                .setOnHeaderClickListener { v: View ->
                    subdistrictId = null
                    findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).text = "全部小区"
                    findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).setHighLight(true)
                    loadHouseList(1)
                    subdistrictFilterPopup!!.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                .setOnDismissListener { findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).setChecked(false) }
        }
        // Total house count, when both counts are known.
        if (promotedCount != null && unpromotedCount != null) {
            subdistrictFilterPopup!!.setHouseCount(promotedCount!! + unpromotedCount!!)
        }
        findViewById<HighLightTextView>(R.id.hTvSubdistrictFilter).setChecked(true)

        // Passes the current subdistrictId and the latest list to the popup before showing it.
        subdistrictFilterPopup?.setKeyword(subdistrictId)
            ?.setData(subdistrictList)
            ?.showAsDropDown(findViewById(R.id.viewDividerFilter))
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Views are matched by identity against the views found by id.
        if (v == findViewById<View>(R.id.flSubdistrictFilter)) {
            // The app bar collapses first, and the popup opens in the callback, so it drops down
            // from the divider in its collapsed position.
            appbarCompact.collapse(findViewById<AppBarLayout>(R.id.appBarLayout)) {
                showSubdistrictFilter()
            }
        } else if (v == findViewById<View>(R.id.flTvIfJoinFilter)) {
            appbarCompact.collapse(findViewById<AppBarLayout>(R.id.appBarLayout)) {
                showIfJoinFilter()
            }
        } else if (v == findViewById<View>(R.id.bltTvConfirm)) {
            submitSelection()
        } else if (v == findViewById<View>(R.id.ivPreviewEffection)) {
            // 点击效果预览
            if (booth?.effectPreviewUrl == null) {
                // With no preview URL, the click is tracked here because return skips the tracking
                // call at the end.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // Opens the preview URL on the shared web route.
            val bundle = Bundle()
            bundle.putString("url", booth?.effectPreviewUrl)
            Router.getInstance().navigateWithBundle("/common/web", bundle)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The booth's product title replaces the serviceName title set in initViews.
     */
    private fun renderBoothInfo(resp: PromotionBoothResp) {
        Glide.with(this).load(resp.productPic).into(findViewById<ImageView>(R.id.ivIcon))
        findViewById<BltToolbar>(R.id.toolbar).setCustomTitle(resp.productTitle)
        findViewById<TextView>(R.id.tvRuleContent).text = resp.productText
        findViewById<TextView>(R.id.tvRequirementContent).text = resp.requirementText
    }

    /**
     * Loads the booth detail, using serviceId as the type. It cancels any earlier booth request
     * first.
     */
    private fun loadBoothDetail() {
        boothLoaded = false
        boothRequest?.cancel()
        val starter = BltRequest.RequestStarter(this)
            .post("Promotion/boothDetail")
            .param("type", serviceId)
            .build()

        starter.execute(object : LoadingHttpObserver<PromotionBoothResp>(mLoadingStatusComponent) {
            override fun onResultOk(resp: PromotionBoothResp?) {
                boothLoaded = true
                // Runs before the null check, so an empty body still counts as loaded.
                applyLoadedState()
                if (resp == null) return
                booth = resp
                renderBoothInfo(resp)
                // The booth supplies the unit price, so totals computed before it arrived are
                // recalculated.
                updatePriceSummary()
            }
        })
    }

    private fun applyLoadedState() {
        // Proceeds only after both requests have succeeded; the first one to finish returns here.
        if (!boothLoaded || !houseListLoaded) return
        mLoadingStatusComponent.showDataPage()
        // Assumes the toolbar's CoordinatorLayout behavior is a ToolbarColorBehavior; the cast
        // fails otherwise.
        val behavior = (findViewById<BltToolbar>(R.id.toolbar).layoutParams as CoordinatorLayout.LayoutParams).behavior as ToolbarColorBehavior
        behavior.updateBackground(findViewById<AppBarLayout>(R.id.appBarLayout), findViewById<BltToolbar>(R.id.toolbar))
    }

    /**
     * Refreshes the filter data and counts from every page, then adds this page's items.
     */
    private fun applyHouseListPage(resp: PromotionHouseListResp, pageIndex: Int) {
        subdistrictList = resp.subdistriceList
        subdistrictFilterPopup?.setData(resp.subdistriceList)
        // The popups are updated only if they were already created; otherwise they read these
        // fields when first shown.
        promotedCount = resp.promotedHouseCount
        unpromotedCount = resp.unpromotedHouseCount
        joinFilterPopup?.setJoinedCount(promotedCount)
            ?.setNotJoinedCount(unpromotedCount)
            ?.setAllCount(promotedCount!! + unpromotedCount!!)
        subdistrictFilterPopup?.setHouseCount(promotedCount!! + unpromotedCount!!)

        // Flattens each house into its header item followed by its rooms, which gives the order
        // HouseListItemDecoration relies on.
        val statusModels: MutableList<MultiItemEntity> = ArrayList()
        if (AppUtils.isCollectionNotEmpty(resp.houseList)) {
            for (houseListResp in resp.houseList) {
                statusModels.add(houseListResp)
                if (AppUtils.isCollectionNotEmpty(houseListResp.roomList)) {
                    statusModels.addAll(houseListResp.roomList)
                    for (roomListResp in houseListResp.roomList) {
                        // Pending rooms on new pages start at the global buyCount, so they match
                        // rooms that were already loaded.
                        if (PromotionTips.isPromotionPending(roomListResp.promotionStatus)) {
                            roomListResp.appendDays = buyCount
                        }
                    }
                }
            }
        }
        // Page 1 replaces the data, for a first load or a filter change. Later pages append and
        // end the load-more state.
        if (pageIndex == 1) {
            adapter!!.setNewData(statusModels)
        } else {
            adapter!!.addData(statusModels)
            adapter!!.loadMoreComplete()
        }
        // An empty page, including an empty first page, tells load-more there is nothing further.
        if (statusModels.isEmpty()) {
            adapter!!.loadMoreEnd()
        }
        updatePriceSummary()
    }

    /**
     * Does nothing until a house-list response exists. The unit price counts as "0" until the
     * booth loads.
     */
    private fun updatePriceSummary() {
        val resp = houseListResp ?: return
        val priceRule = booth?.productPrice ?: "0"
        // Rooms returned by getRoomsWithAppendDaysNot(buyCount) are charged their own days.
        val appendedRooms = adapter!!.getRoomsWithAppendDaysNot(buyCount)
        var autoAppendDays = 0
        // Every other house in houseCount, including houses on pages not loaded yet, is charged
        // buyCount days. For example, with houseCount 10, buyCount 7 and two rooms at 14 and 0
        // days, the total is 8×7 + 14 + 0 = 70.
        autoAppendDays += (resp.houseCount - appendedRooms.size) * buyCount
        for (room in appendedRooms) {
            autoAppendDays += room.appendDays
        }
        // Price × days minus the balance. At a price of 5 and a balance of 100, that is 350 − 100
        // = 250. A result of zero or less is shown as 0.00.
        val totalAmount = BigDecimal(priceRule).multiply(BigDecimal(autoAppendDays)).subtract(BigDecimal(resp.banlance))
        RichTextHelper.from(this, String.format(Locale.CHINA, "增加：%d间·天", autoAppendDays))
            .appendText("$autoAppendDays")
            .setForegroundColor(ContextCompat.getColor(this@PromotionHouseListActivity, R.color.red_ff5363))
            .applyTo(findViewById(R.id.tvAppendDaysAndMoney))
        RichTextHelper.from(this, String.format(Locale.CHINA, "共计：%s元", if (totalAmount > BigDecimal.ZERO) DecimalUtils.formatDecimal(totalAmount) else "0.00"))
            .appendText(if (totalAmount > BigDecimal.ZERO) DecimalUtils.formatDecimal(totalAmount) else "0.00")
            .setForegroundColor(ContextCompat.getColor(this@PromotionHouseListActivity, R.color.red_ff5363))
            .applyTo(findViewById(R.id.tvAmount))
        // When the total is positive, the whole balance counts as deducted. Otherwise the full
        // cost is covered: with a balance of 400, the deduction is 350 and the total shows 0.00.
        val deductedAmount = if (totalAmount > BigDecimal.ZERO){
            BigDecimal(houseListResp?.banlance)
        } else {
            BigDecimal(priceRule).multiply(BigDecimal(autoAppendDays))
        }
        val deductedView = findViewById<TextView>(R.id.tvDeductedMoney)
        // The deduction line is hidden when nothing was deducted.
        if (deductedAmount > BigDecimal.ZERO) {
            deductedView.visibility = View.VISIBLE
            deductedView.text = "已抵扣" + DecimalUtils.formatDecimal(deductedAmount) + "元"
        } else {
            deductedView.visibility = View.GONE
        }

    }

    private fun submitSelection() {
        // Requires a loaded response with houses and a non-empty adapter; otherwise the "nothing
        // selected" toast is shown.
        if (houseListResp != null
            && houseListResp!!.houseCount > 0
            && AppUtils.isCollectionNotEmpty(adapter!!.data)
        ) {
            val appendedRooms = adapter!!.getRoomsWithAppendDaysNot(buyCount)
            // Nothing is bought when no days are added globally and no room was adjusted on its
            // own.
            if (buyCount == 0 && appendedRooms.isEmpty()) {
                AppUtils.showToastMessage("您还一套房源都没选哦~")
                return
            }
            // Only rooms with their own day count are listed, as house_id and append_days. The
            // global count goes separately as all_house_days.
            val buyInfo: MutableList<Map<String, Any>> = ArrayList()
            for (room in appendedRooms) {
                val item = ArrayMap<String, Any>()
                item["house_id"] = room.id
                item["append_days"] = room.appendDays
                buyInfo.add(item)
            }
            // 拉起支付渠道列表
            requestPayChannels(buyInfo, buyCount)
            return
        }
        AppUtils.showToastMessage("您还一套房源都没选哦~")
    }

    private fun requestPayChannels(buyInfo: List<Map<String, Any>>, allHouseDays: Int) {
        // buy_info is sent as a JSON string built with Gson.
        BltRequest.RequestStarter(this@PromotionHouseListActivity)
            .post("Promotion/getPayChannelList")
            .setEntrance(entrance)
            .param("promotion_service_id", serviceId)
            .param("buy_info", GsonUtil.getGson().toJson(buyInfo))
            .paramInt("all_house_days", allHouseDays)
            .build()
            .execute(object : LoadingObserver<PromotionBuyPayChannelResp?>(this) {
                override fun onResultOk(bltBaseRespData: PromotionBuyPayChannelResp?) {
                    val payBundle = Bundle()
                    // Opens the payment route with the returned order id as the bill id.
                    payBundle.putString("billId", bltBaseRespData?.orderId)
                    payBundle.putString("billType", "4")
                    Router.getInstance().navigateForCallback("/payModule/payViewController", payBundle) { code, _ ->
                        if (code == Activity.RESULT_OK) {
                            AppUtils.showToastMessage("支付成功！")
                            // Only a RESULT_OK from payment shows success, reports RESULT_OK to
                            // the caller and closes the page; any other code leaves the page open.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            })
    }

}
