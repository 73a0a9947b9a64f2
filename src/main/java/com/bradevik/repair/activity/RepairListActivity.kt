/*
 * Shows a paged list of repair messages for the current company, filtered by tab (message type),
 * an optional date range from a filter popup, and at most one search target (user, subdistrict or
 * house). Each applied filter, tab, search or company change, and each pull-to-refresh, calls
 * requestRepairList(1). Its RepairListObserver replaces the list and reads the deal permission on
 * page 1, or appends on later pages, and then stores the page in pageIndex, which load-more builds
 * on. Company changes that arrive while the screen is not resumed are held in pendingRefresh until
 * onResume.
 */
package com.bradevik.repair.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.router.ActivityCallback
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.CheckGroupUtils
import com.bradevik.basic.utils.pipe.PipeManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.componentservice.entity.CommonMessageEntity
import com.bradevik.componentservice.entity.CompanyData
import com.bradevik.componentservice.entity.RoomDetailEntity
import com.bradevik.componentservice.entity.Subdistrict
import com.bradevik.componentservice.entity.UserSearchItem
import com.bradevik.componentservice.pipe.CompanyChangePipe
import com.bradevik.componentservice.popup.CompanyManagePopup
import com.bradevik.componentservice.util.SearchResultCallback
import com.bradevik.repair.R
import com.bradevik.repair.activity.detail.view.RepairDetailActivity
import com.bradevik.repair.adapter.RepairListAdapter
import com.bradevik.repair.entity.MessageFix
import com.bradevik.repair.popup.RepairListFilterPopup
import java.util.Date

/**
 * Description : 维修列表
 */
@Route(path = "/repairModule/repairList")
class RepairListActivity : BltBaseActivity(), View.OnClickListener, CompanyChangePipe {

    /**
     * Chooses the initial tab; setupTabs clamps it to 0 or 1 before onCreate derives messageType
     * from it.
     */
    @Arg("handleType")
    var handleType = 0

    /**
     * Sent with every list request through setEntrance.
     */
    @Arg("entrance")
    var entrance = 1

    /**
     * 1 for the waiting-deal tab and 2 for the other tab, sent as message_type.
     */
    private var messageType = 1//消息类型 1、2
    /**
     * Date range set by the filter popup's confirm and cleared by its no-limit action.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Search targets: each search callback sets one of these three and clears the other two, so at
     * most one is non-null; cancel clears all three.
     */
    private var houseId: String? = null
    private var subdistrictId: String? = null
    private var userId: String? = null
    /**
     * Last page returned by a successful response, written only in onResultOk; load-more requests
     * pageIndex + 1.
     */
    private var pageIndex = 1
    /**
     * Read from each page-1 response (isAccessDealRepair == 1); until one arrives, item clicks
     * only show a tip.
     */
    private var canDeal = false

    /**
     * Created on first show and reused afterwards, so the filter popup keeps its date selection
     * between openings.
     */
    private var filterPopup: RepairListFilterPopup? = null
    private var companyPopup: CompanyManagePopup? = null

    private val adapter = RepairListAdapter()

    /**
     * Set when a company change arrives while not resumed; onResume reloads and clears it.
     */
    private var pendingRefresh = false

    private lateinit var bltStatusBarManager: BltStatusBarManager

    private var cancelView: TextView? = null
    private var contentView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_list)
        cancelView = findViewById(R.id.tvCancel)
        contentView = findViewById(R.id.tvContent)
        bltStatusBarManager = BltStatusBarManager(this)
        bltStatusBarManager.setStatusBarTintColor(Color.WHITE)
        val refreshLayout = findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)
        // The loading page's retry reloads from page 1.
        mLoadingStatusComponent.bind(refreshLayout) { requestRepairList(1) }
        // Registers for CompanyChangePipe callbacks (onCompanyChange, onHouseNumberChange).
        PipeManager.getInstance().register(this)
        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { v, menuId ->
            onToolbarMenuClick(v, menuId)
        }
        setupTabs()
        setupTitle()
        adapter.bindToRecyclerView(findViewById(R.id.rvRepairList))
        adapter.setOnItemClickListener { adapter, view, position ->
            onListItemClick(adapter, view, position)
        }
        refreshLayout.setOnRefreshListener { onRefresh() }
        refreshLayout.setOnLoadMoreListener { onLoadMore() }
        findViewById<TextView>(R.id.tvCompanyTitle).setOnClickListener(this)
        cancelView!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this)
        adapter.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvRepairList))
        // Runs after setupTabs has clamped handleType, so messageType is 1 or 2.
        messageType = handleType + 1
        requestRepairList(1)
    }

    /**
     * Sends every current filter with the page number as "P"; the observer receives the page so it
     * can tell a reload (1) from an append.
     */
    private fun requestRepairList(page: Int) {
        BltRequest.RequestStarter(this)
            .post("Message/repairList")
            .setEntrance(entrance)
            .addIntParam("message_type", messageType)
            .addDateParam("interval_first_date", startDate)
            .addDateParam("interval_second_date", endDate)
            .addStringParam("house_id", houseId)
            .addStringParam("subdistrict_id", subdistrictId)
            .addStringParam("user_id", userId)
            .addIntParam("P", page)
            .build()
            .execute(
                RepairListObserver(
                    page, this,
                    mLoadingStatusComponent, findViewById(R.id.bltRefreshLayout)
                )
            )
    }

    private class RepairListObserver(
        private val page: Int, private val activity: RepairListActivity,
        loadingPage: LoadingPage, view: View,
    ) : RefreshHttpObserver<CommonMessageEntity<MessageFix>>(
        loadingPage, view as BltRefreshLayoutX, page
    ) {

        override fun onResultOk(data: CommonMessageEntity<MessageFix>?) {
            super.onResultOk(data)
            // Page 1 replaces the list: after pages 1 to 3 have loaded, a refresh leaves only page
            // 1's rows and sets pageIndex back to 1.
            if (page == 1) {
                activity.canDeal = data?.isAccessDealRepair == 1
                activity.adapter.setNewData(data?.infoList)
            } else {
                // A later page with no rows ends load-more, but pageIndex is still set to that
                // page below.
                if (AppUtils.isCollectionNotEmpty(data?.infoList)) {
                    activity.adapter.addData(data!!.infoList)
                } else {
                    activity.adapter.loadMoreEnd()
                }
            }
            activity.pageIndex = page
        }
    }

    private fun setupTabs() {
        val tvWaitingDeal = findViewById<BltTextView>(R.id.bltTvWaitingDeal)
        val tvNotNeedDeal = findViewById<BltTextView>(R.id.bltTvNotNeedDeal)
        CheckGroupUtils.bindExclusiveChecked(tvWaitingDeal, tvNotNeedDeal)
        CheckGroupUtils.bindSolidColor(
            ContextCompat.getColor(this, R.color.blue_4e8cee),
            ContextCompat.getColor(this, R.color.grey_f7f7f7),
            tvWaitingDeal, tvNotNeedDeal
        )
        // The first tab is checked before the clamped index is applied, so one tab is checked even
        // before handleType is read.
        tvWaitingDeal.setChecked(true)
        // Any out-of-range value falls back to the first tab, e.g. handleType 5 becomes 0.
        if (handleType < 0 || handleType >= 2) {
            handleType = 0
        }
        arrayOf(tvWaitingDeal, tvNotNeedDeal)[handleType].setChecked(true)
        // Listeners are added after the initial selection, so it does not trigger a request;
        // onCreate loads page 1 itself.
        tvWaitingDeal.addOnCheckChangeListener { v, checked -> onTabCheckedChange(v, checked) }
        tvNotNeedDeal.addOnCheckChangeListener { v, checked -> onTabCheckedChange(v, checked) }
    }

    private fun onTabCheckedChange(tab: BltTextView, checked: Boolean) {
        // Only the newly checked tab acts; the unchecked one's callback is ignored.
        if (!checked) return
        // The waiting-deal tab maps to 1, and any other tab maps to 2.
        messageType = when (tab) {
            findViewById<BltTextView>(R.id.bltTvWaitingDeal) -> 1
            else -> 2
        }
        requestRepairList(1)
    }

    private fun setupTitle() {
        // Clears the toolbar title and shows the company name from preferences in its place.
        findViewById<BltToolbar>(R.id.toolbar).setCustomTitle(null)
        val tvCompanyTitle = findViewById<TextView>(R.id.tvCompanyTitle).apply {
            visibility = View.VISIBLE
        }
        tvCompanyTitle.text = AppPreferences.getLanCoName()
    }

    private fun onToolbarMenuClick(v: View, menuId: Int) {
        // Menu id 2 opens search with no keyword, 1 opens the filter popup, and other ids do
        // nothing.
        when (menuId) {
            2 -> {
                openSearch(null)
            }
            1 -> {
                showFilterPopup()
            }
        }
    }

    private fun onListItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!canDeal) {
            showMessageDialog(getString(R.string.tips), getString(R.string.tips_can_not_deal_repair))
        } else {
            // Looks up the item in this activity's adapter, not the callback's parameter; items
            // without repair_id are ignored.
            val item = this.adapter.getItem(position)
            if (item?.repair_id != null) {
                RepairDetailActivity.startActivity(this, item.repair_id.toLong(), 1)
            }
        }
    }

    private fun onRefresh() {
        requestRepairList(1)
    }

    private fun onLoadMore() {
        requestRepairList(pageIndex + 1)
    }

    private fun showCompanyPopup() {
        if (companyPopup == null) {
            // The size comes from the toolbar width and the tab bar plus list height, taken once
            // at creation, so later layout changes do not resize the popup.
            companyPopup = CompanyManagePopup(this)
                .attach(this)
                .setPopupWidth(findViewById<BltToolbar>(R.id.toolbar).width)
                .setPopupHeight(findViewById<LinearLayout>(R.id.llTab).height +
                        findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout).height)
        }
        companyPopup!!.setTopVisible(false).showBelow(findViewById(R.id.toolbar))
    }

    override fun onCompanyChange(data: CompanyData?) {
        // While resumed, the title takes the name from the callback data; otherwise onResume later
        // reads it from preferences.
        if (isResume) {
            findViewById<TextView>(R.id.tvCompanyTitle).text = data?.currentCompany?.coName
            requestRepairList(1)
        } else {
            pendingRefresh = true
        }
    }

    /**
     * House number changes are ignored here.
     */
    override fun onHouseNumberChange(data: CompanyData?) {
    }

    private fun showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = RepairListFilterPopup()
                .attach(this)
                .setPopupWidth(findViewById<BltToolbar>(R.id.toolbar).width)
                .setPopupHeight(findViewById<LinearLayout>(R.id.llTab).height +
                        findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout).height)
                .setListener(object : RepairListFilterPopup.Listener {
                    // Sends the dates already applied to the list, not this method's parameters,
                    // to the date chooser; its result comes back through DateRangeCallback.
                    override fun onDateRangeClick(popup: RepairListFilterPopup, startDate: Date?, endDate: Date?) {
                        val bundle = Bundle()
                        bundle.putSerializable("start_date", this@RepairListActivity.startDate)
                        bundle.putSerializable("end_date", this@RepairListActivity.endDate)
                        bundle.putBoolean("choose_start", false)
                        Router.getInstance().navigateForCallback("/common2/chooseDate", bundle, DateRangeCallback(this@RepairListActivity))
                    }

                    // Clears the range in both the popup and the activity, then reloads from page
                    // 1.
                    override fun onNoLimit(popup: RepairListFilterPopup) {
                        popup.resetDateRange()
                        this@RepairListActivity.startDate = null
                        this@RepairListActivity.endDate = null
                        requestRepairList(1)
                        popup.dismissPopup()
                    }

                    // Applies the popup's range and reloads from page 1; the date chooser alone
                    // never triggers a request.
                    override fun onConfirm(popup: RepairListFilterPopup, startDate: Date?, endDate: Date?) {
                        this@RepairListActivity.startDate = startDate
                        this@RepairListActivity.endDate = endDate
                        requestRepairList(1)
                        popup.dismissPopup()
                    }
                })
        }
        filterPopup!!.showBelow(findViewById(R.id.toolbar))
    }

    /**
     * Copies a chosen range into the filter popup only when the result is OK and the popup is
     * still showing; the list is not reloaded until onConfirm.
     */
    private class DateRangeCallback(private val activity: RepairListActivity) : ActivityCallback {
        override fun onCallback(resultCode: Int, data: Intent?) {
            if (resultCode == RESULT_OK && activity.filterPopup?.isPopupShowing() == true) {
                // Assumes an OK result always carries an intent.
                var startDate = data!!.getSerializableExtra("start_date") as Date?
                var endDate = data.getSerializableExtra("end_date") as Date?
                if (startDate == null) {
                    startDate = endDate
                }
                if (endDate == null) {
                    endDate = startDate
                }
                activity.filterPopup?.setDateRange(startDate, endDate)
                // Marks each end as set only if it is non-null after the fill above, so both are
                // set or neither is.
                activity.filterPopup?.setDateRangeStatus(startDate != null, endDate != null)
            }
        }
    }

    override fun onClick(v: View?) {
        // Company title opens the company popup, cancel drops the search target, and the search
        // bar reopens search with its current text.
        if (v == findViewById<TextView>(R.id.tvCompanyTitle)) {
            showCompanyPopup()
        } else if (v == cancelView) {
            // Clearing all three targets hides the search bar, restores the white status bar set
            // in onCreate and reloads from page 1.
            houseId = null
            subdistrictId = null
            userId = null
            findViewById<LinearLayout>(R.id.llSearch).visibility = View.GONE
            bltStatusBarManager.setStatusBarTintColor(Color.WHITE)
            requestRepairList(1)
        } else if (v == findViewById<LinearLayout>(R.id.llSearch)) {
            openSearch(contentView?.text?.toString())
        }
    }

    /**
     * Opens search type 2 with the keyword as placeholder and load-more turned off; each selection
     * reloads page 1, shows the key in the search bar and switches the status bar to dark mode
     * with the primary color.
     */
    private fun openSearch(keyword: String?) {
        val bundle = Bundle()
        bundle.putInt("searchType", 2)
        bundle.putString("placeHolder", keyword)
        bundle.putBoolean("canLoadMore", false)
        Router.getInstance().navigateForCallback("/searchModule/search", bundle,
            object : SearchResultCallback() {
                // A null item changes nothing; otherwise the user becomes the only search target.
                override fun onUserSelected(key: String?, item: UserSearchItem?) {
                    if (item != null) {
                        userId = item.userId
                        subdistrictId = null
                        houseId = null
                        requestRepairList(1)
                        contentView?.text = key
                        findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
                        bltStatusBarManager.setDarkModeActivity(this@RepairListActivity)
                        bltStatusBarManager.setStatusBarColor(
                            ContextCompat.getColor(
                                this@RepairListActivity,
                                R.color.colorPrimary
                            )
                        )
                    }
                }

                // A null item changes nothing; otherwise the subdistrict becomes the only search
                // target.
                override fun onSubdistrictSelected(key: String?, item: Subdistrict?) {
                    if (item != null) {
                        subdistrictId = item.subdistrictId
                        userId = null
                        houseId = null
                        requestRepairList(1)
                        contentView?.text = key
                        findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
                        bltStatusBarManager.setDarkModeActivity(this@RepairListActivity)
                        bltStatusBarManager.setStatusBarColor(
                            ContextCompat.getColor(
                                this@RepairListActivity,
                                R.color.colorPrimary
                            )
                        )
                    }
                }

                // A null item changes nothing; otherwise the house becomes the only search target.
                override fun onRoomSelected(key: String?, item: RoomDetailEntity?) {
                    if (item != null) {
                        houseId = item.houseId
                        userId = null
                        subdistrictId = null
                        requestRepairList(1)
                        contentView?.text = key
                        findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
                        bltStatusBarManager.setDarkModeActivity(this@RepairListActivity)
                        bltStatusBarManager.setStatusBarColor(
                            ContextCompat.getColor(
                                this@RepairListActivity,
                                R.color.colorPrimary
                            )
                        )
                    }
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // Applies a company change that came in while paused, taking the name from preferences,
        // and reloads once.
        if (pendingRefresh) {
            findViewById<TextView>(R.id.tvCompanyTitle).text = AppPreferences.getLanCoName()
            requestRepairList(1)
            pendingRefresh = false
        }
    }
}
