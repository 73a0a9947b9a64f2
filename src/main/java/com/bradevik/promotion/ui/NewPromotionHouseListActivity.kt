/*
 * Lists houses page by page for the package passed in, lets the user select rooms, and orders the
 * selection. loadHouseList sends the package, the page number and both filters. HouseListCallback
 * then replaces or extends the adapter's rows; on page 1 it also refreshes the wallet balance and
 * the subdistrict list before calling updateSummary. The adapter's selection callback calls
 * updateSummary too, which splits the total into a balance deduction and an amount due.
 * submitOrder sends one house/package pair per entry of packagesByRoomId, then either finishes at
 * once or goes through the payment screen first.
 */
package com.bradevik.promotion.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.callback.LoadingObserver
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.ActivityNewPromotionHouseListBinding
import com.bradevik.promotion.entity.AddExtensionOrderResp
import com.bradevik.promotion.entity.MultiItemEntityWrapper
import com.bradevik.promotion.entity.NewPromotionHouseListResp
import com.bradevik.promotion.entity.NewPromotionMainResp
import com.bradevik.promotion.entity.PromotionHouseListResp
import com.bradevik.promotion.ui.adapter.NewPromotionHouseListAdapter
import com.bradevik.promotion.ui.popup.ListFilterPopup
import com.bradevik.promotion.ui.popup.PromotionSubdistrictFilterPopup
import java.math.BigDecimal

/**
 * 房源加速包：为选中的加速包挑选房源并下单。
 *
 * Opened by NewPromotionMainActivity with the chosen package ("data"), the title of its group
 * ("feeTitle") and, when opened for one house, that house ("houseId"), which starts selected.
 */
@Route(path = "/extensionModule/houseExtendOnServiceSelectHouseListPage")
class NewPromotionHouseListActivity : BltBaseActivity() {

    private lateinit var binding: ActivityNewPromotionHouseListBinding
    private val loadingHelper = LoadingPage()
    private val adapter = NewPromotionHouseListAdapter()
    /**
     * Null when the "data" extra is missing; then the total stays zero and submitOrder refuses to
     * order.
     */
    private var selectedPackage: NewPromotionMainResp.Package? = null
    private val subdistrictList = arrayListOf<NewPromotionHouseListResp.Subdistrice>()
    private var subdistrictPopup: PromotionSubdistrictFilterPopup? = null
    /**
     * Null means no subdistrict filter, which is the state the header entry of the popup restores.
     */
    private var selectedSubdistrictId: String? = null
    /**
     * Shared index into EMPTY_DAYS and EMPTY_DAYS_TEXT; 0 is the no-filter entry.
     */
    private var emptyDaysFilterIndex = 0
    /**
     * Replaced only by page-1 responses; a missing or unparsable balance becomes zero.
     */
    private var balance = BigDecimal.ZERO
    /**
     * Last page number that loaded successfully; load-more asks for page + 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPromotionHouseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        selectedPackage = intent.getParcelableExtra("data")
        // An empty or missing houseId is ignored; otherwise the room is selected before any page
        // has loaded.
        intent.getStringExtra("houseId")?.takeIf { it.isNotEmpty() }?.let { adapter.selectedRoomIds.add(it) }
        // trim drops the joining space when either part is empty, so a missing feeTitle with
        // package "X" shows "X".
        binding.configPackages.text = "${intent.getStringExtra("feeTitle").orEmpty()} ${selectedPackage?.packageTitle.orEmpty()}".trim()

        adapter.setEmptyView(R.layout.part_no_data, binding.houseList)
        binding.houseList.adapter = adapter
        adapter.onSelectionChanged = { updateSummary() }

        // Every reload path starts again from page 1. Because page only changes when a response
        // arrives, a failed load-more asks for the same next page again.
        loadingHelper.bind(binding.refreshLayout) { loadHouseList(1) }
        binding.refreshLayout.setOnRefreshListener { loadHouseList(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadHouseList(page + 1) }

        binding.subdistrictFilterContainer.setOnClickListener { showSubdistrictPopup() }
        binding.emptyDaysFilterContainer.setOnClickListener { showEmptyDaysPopup() }
        binding.pay.setOnClickListener { submitOrder() }

        // Shows the zero totals, or the preselected room count, before the first page arrives.
        updateSummary()
        loadHouseList(1)
    }

    /**
     * The page number travels into the callback, which decides from it whether to replace or
     * append rows.
     */
    private fun loadHouseList(pageNo: Int) {
        BltRequest.RequestStarter(this)
            .post("Extension/getExtensionHouseList")
            .addParam("package_id", selectedPackage?.packageId)
            .addIntParam("P", pageNo)
            .addParam("subdistrict_id", selectedSubdistrictId)
            .addParam("vacant_day", EMPTY_DAYS.getOrNull(emptyDaysFilterIndex))
            .build()
            .execute(HouseListCallback(pageNo, this, loadingHelper, binding.refreshLayout))
    }

    private fun showEmptyDaysPopup() {
        val popup = ListFilterPopup()
        popup.setData(EMPTY_DAYS_TEXT)
        // The height covers the list plus the bottom bar, so the popup reaches down over the pay
        // area.
        popup.setContext(this)!!.setWidth(binding.refreshLayout.width)!!
            .setHeight(binding.refreshLayout.height + binding.bottomContainer.height)
            ?.setKeyword(EMPTY_DAYS_TEXT[emptyDaysFilterIndex])
            ?.setOnItemClickListener { _, _, position ->
                emptyDaysFilterIndex = position
                binding.emptyDaysFilter.text = EMPTY_DAYS_TEXT[position]
                popup.dismiss()
                // A changed filter invalidates the loaded pages, so the list starts again from
                // page 1.
                loadHouseList(1)
            }?.showAsDropDown(binding.filters)
    }

    private fun showSubdistrictPopup() {
        // Nothing to choose from before page 1 has filled the subdistrict list.
        if (subdistrictList.isEmpty()) {
            return
        }
        // The popup is built once and reused. Its listeners read subdistrictList when tapped, so
        // they see the list from the latest page-1 response.
        if (subdistrictPopup == null) {
            subdistrictPopup = PromotionSubdistrictFilterPopup().setContext(this)!!
                .setWidth(binding.refreshLayout.width)!!
                .setHeight(binding.refreshLayout.height + binding.bottomContainer.height)
                ?.setOnItemClickListener { _, _, position ->
                    selectedSubdistrictId = subdistrictList.getOrNull(position)?.subdistrictId
                    binding.subdistrictFilter.text = subdistrictList[position].subdistrictName
                    subdistrictPopup!!.dismiss()
                    loadHouseList(1)
                }
                ?.setOnHeaderClickListener {
                    selectedSubdistrictId = null
                    binding.subdistrictFilter.text = "全部小区"
                    subdistrictPopup!!.dismiss()
                    loadHouseList(1)
                }
        }
        // Keyword, count and data are set again on every show so they match the current filter and
        // list. A null or unparsable roomCount counts as 0; for example "3", "x" and null total 3.
        subdistrictPopup?.setKeyword(selectedSubdistrictId)
            ?.setHouseCount(subdistrictList.sumOf { it.roomCount?.toIntOrNull() ?: 0 })
            ?.setData(subdistrictList.map {
                PromotionHouseListResp.SubdistriceListResp(it.subdistrictId, it.subdistrictName, it.roomCount)
            })
            ?.showAsDropDown(binding.filters)
    }

    /**
     * The wallet balance is deducted first; what it does not cover is to be paid.
     */
    private fun updateSummary() {
        val pkg = selectedPackage
        // With total 100 and balance 30, the deduction is 30 and 70 is shown as due; with balance
        // 150, the deduction is 100 and 0 is due.
        val total = if (pkg == null) BigDecimal.ZERO else adapter.calculateTotalPrice(pkg)
        val deducted = total.min(balance)
        binding.configHouseNumber.text = "已选${adapter.selectedRoomIds.size}间"
        binding.dikou.text = "推广金抵扣${deducted.toPlainString()}元"
        binding.amount.text = "合计：${total.subtract(deducted).toPlainString()}元"
    }

    private fun submitOrder() {
        val pkg = selectedPackage
        if (pkg == null || adapter.selectedRoomIds.isEmpty()) {
            ToastUtils.showText("请先选择房源")
            return
        }
        // Called again just before packagesByRoomId is read; its returned total is not used here.
        adapter.calculateTotalPrice(pkg)
        val buyInfo = adapter.packagesByRoomId.map { (roomId, roomPackage) ->
            mapOf("house_id" to roomId, "package_id" to roomPackage.packageId)
        }
        BltRequest.RequestStarter(this)
            .get("Extension/addExtensionOrder")
            .addParam("buy_info", buyInfo)
            .build()
            .execute(object : LoadingObserver<AddExtensionOrderResp>(this) {
                override fun onResultOk(resp: AddExtensionOrderResp?) {
                    // Fully covered by the wallet: the order is already paid.
                    if ((resp?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() <= 0) {
                        onBought()
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("billId", resp?.orderId)
                    bundle.putString("billType", resp?.billType)
                    // Only RESULT_OK from the payment screen counts as bought; any other result
                    // leaves this screen open with its selection.
                    Router.getInstance().navigateForCallback("/payModule/payViewController", bundle) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            onBought()
                        }
                    }
                }
            })
    }

    private fun onBought() {
        // The success screen is started before finish, and RESULT_OK tells the opening screen that
        // a purchase happened.
        startActivity(Intent(this, NewPromotionBuySuccessActivity::class.java))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Nested, not inner, so it reaches the activity through the passed reference.
     */
    class HouseListCallback(
        private val pageNo: Int,
        private val activity: NewPromotionHouseListActivity,
        loadingPage: LoadingPage,
        refreshLayout: BltRefreshLayoutX
    ) : RefreshHttpObserver<NewPromotionHouseListResp>(loadingPage, refreshLayout, pageNo) {
        override fun onResultOk(resp: NewPromotionHouseListResp?) {
            // The base observer gets the response first, before the rows are built.
            super.onResultOk(resp)
            // The page is recorded only here, on success.
            activity.page = pageNo
            val houses = resp?.houseList.orEmpty()
            // Each house is a subdistrict header followed directly by its rooms.
            val rows = houses.flatMap { house ->
                listOf<MultiItemEntityWrapper<*>>(
                    MultiItemEntityWrapper(R.layout.item_new_promotion_house_list_subdistrict, house)
                ) + house.roomList.orEmpty().map { MultiItemEntityWrapper(R.layout.item_new_promotion_house_list, it) }
            }
            // Only this page's rooms are passed; the adapter is given each page's rooms as it
            // arrives.
            activity.adapter.indexRooms(houses.flatMap { it.roomList.orEmpty() })
            if (pageNo == 1) {
                // Balance and subdistricts come from the first page alone; later pages leave them
                // as they are.
                activity.balance = resp?.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                activity.subdistrictList.clear()
                activity.subdistrictList.addAll(resp?.subdistriceList.orEmpty())
                activity.adapter.setNewData(rows)
            } else {
                activity.adapter.addData(rows)
                activity.adapter.loadMoreComplete()
            }
            // An empty page ends load-more, and this includes an empty page 1.
            if (rows.isEmpty()) {
                activity.adapter.loadMoreEnd()
            }
            // The summary is recomputed because the balance or the indexed rooms may have changed.
            activity.updateSummary()
        }
    }

    companion object {
        /**
         * Index 0 sends null, so the list is unfiltered; index 2 sends 15 and is labelled
         * "空置15天以上".
         */
        private val EMPTY_DAYS = listOf(null, 7, 15, 30)
        private val EMPTY_DAYS_TEXT = listOf("全部房源", "空置7天以上", "空置15天以上", "空置30天以上")
    }
}
