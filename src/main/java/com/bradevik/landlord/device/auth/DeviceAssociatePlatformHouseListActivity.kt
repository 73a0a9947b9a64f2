/*
 * Shows a paged list of smart devices or houses for one authorised account and brand, filtered by
 * link status and search text, and lets the user link or unlink each entry. loadList and
 * syncDevice both post requests and share currentRequest, so starting either one cancels whichever
 * is still held there. Both replies pass through handleListResult, which fills the adapter and
 * records currentPage. Refresh, load-more, the status tabs, the debounced search box and the row
 * buttons all drive loadList. The toolbar menu runs syncDevice and spins its icon until the sync
 * completes.
 */
package com.bradevik.landlord.device.auth

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import app.loading.LoadingPage
import app.callback.LoadingObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.CheckGroupUtils
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.landlord.R
import com.bradevik.landlord.device.auth.adapter.DeviceAssociatePlatformHouseListAdapter
import com.bradevik.landlord.entity.DeviceAssociateHouseListResp
import com.bradevik.landlord.entity.DeviceAssociateHouseListResp.ListResp
import com.bradevik.landlord.entity.HouseListResp

import kotlinx.android.synthetic.main.activity_device_associate_platform_house_list.*

/**
 * desc: 待关联的小区、房屋列表
 */
@Route(path = "/deviceModule/platformHouseList")
class DeviceAssociatePlatformHouseListActivity : BltBaseActivity(),
    BltTextView.OnCheckChangeListener {

    // Holds the last list or sync request so that the next one can cancel it before it starts.
    private var currentRequest: BltRequest? = null

    private val adapter = DeviceAssociatePlatformHouseListAdapter()
    // The last page applied by handleListResult. Load-more asks for currentPage + 1, so the count
    // only advances after a reply has been handled.
    private var currentPage: Int = 1

    @Arg("auth_account_id")
    var authAccountId: String? = null

    @Arg("brand_type")
    var brandType: String? = null
    private var relationStatus: Int = 0//是否关联过0，未关联；1，已关联
    var searchString: String? = null

    // Set true when the spin starts and false when the sync finishes. The animator reads it at
    // each repeat to decide whether to stop.
    private var spinning = false
    // Lazy because the toolbar's menu view exists only after setContentView. The spin repeats
    // endlessly in 800 ms turns, so once spinning goes false the icon finishes its current turn,
    // at most 800 ms, and is then cancelled.
    private val rotateAnimator by lazy {
        ObjectAnimator.ofFloat(toolbar.getMenuView(0), "rotation", 0f, 360f).apply {
            this.duration = 800
            this.repeatCount = ObjectAnimator.INFINITE
            this.repeatMode = ObjectAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    if (!spinning) {
                        animation.cancel()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    spinning = true
                }
            })
        }
    }

    // Passes the page to RefreshHttpObserver. On success it hands the reply and that same page to
    // handleListResult, so the adapter knows whether to replace or append.
    private class ListHttpObserver(
        private val page: Int,
        private val activity: DeviceAssociatePlatformHouseListActivity,
        loadingPage: LoadingPage,
        view: View
    ) :
        RefreshHttpObserver<DeviceAssociateHouseListResp>(loadingPage, view as BltRefreshLayoutX?, page) {
        override fun onResultOk(resp: DeviceAssociateHouseListResp?) {
            super.onResultOk(resp)
            activity.handleListResult(resp, page)
        }
    }

    private fun handleListResult(resp: DeviceAssociateHouseListResp?, page: Int) {
        // When type is "2" the reply's deviceList is used instead of list. The search box is
        // hidden, and all devices are wrapped into a single ListResp group shown with adapter type
        // 2.
        val isDeviceType = "2" == resp?.type
        if (isDeviceType) {
            etSearch.visibility = View.GONE
            val result = ArrayList<ListResp>()
            if (AppUtils.isListNotEmpty(resp?.deviceList)) {
                val listResp = ListResp().apply {
                    houseList = resp?.deviceList
                }
                result.add(listResp)
                adapter.setType(2)
            }
            // Page 1 replaces the data and scrolls to the top. Later pages append and close the
            // load-more spinner.
            if (page == 1) {
                adapter.setNewData(result)
                rvHouses.scrollToPosition(0)
            } else {
                adapter.addData(result)
                adapter.loadMoreComplete()
            }
            // A missing or empty page stops further load-more calls.
            if (resp?.deviceList == null || resp.deviceList!!.isEmpty()) {
                adapter.loadMoreEnd()
            }
        } else {
            if (page == 1) {
                adapter.setNewData(resp?.list)
                rvHouses.scrollToPosition(0)
            } else {
                adapter.addData(resp?.list ?: listOf())
                adapter.loadMoreComplete()
            }
            if (resp?.list == null || resp.list!!.isEmpty()) {
                adapter.loadMoreEnd()
            }
        }
        // Recorded after the data is applied. For example, a reply for page 3 makes the next
        // load-more ask for page 4.
        this.currentPage = page
    }

    // Posts the unlink request for one row. The caller's onSuccess runs from onResultOk, so the
    // row is updated and reloaded only after the server answers OK.
    private fun cancelDevice(resp: HouseListResp?, onSuccess: () -> Unit) {
        BltRequest.RequestStarter(this)
            .post("Smartdevice/canceldevice")
            .addParam("auth_account_id", authAccountId)
            .addParam("device_house_id", resp?.deviceHouseId)
            .addParam("house_id", resp?.houseId)
            .addParam("smart_device_type", resp?.smartDeviceType)
            .addParam("brand_type", brandType)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(t: String?) {
                    onSuccess()
                }
            })
    }

    // P is the page number and S is the page size of 20. relation_status and search_string carry
    // the current tab and search text.
    private fun loadList(page: Int) {
        currentRequest?.cancel()
        currentRequest = BltRequest.RequestStarter(this)
            .post("Smartdevice/getsmartdevicelist")
            .addParam("auth_account_id", authAccountId)
            .addIntParam("relation_status", relationStatus)
            .addParam("search_string", searchString)
            .addParam("brand_type", brandType)
            .addIntParam("P", page)
            .addIntParam("S", 20)
            .build()
            .execute(
                ListHttpObserver(page, this, mLoadingStatusComponent, refreshLayout)
            )

    }

    // Sends the same filters without paging, and its reply is shown as page 1. onSyncComplete runs
    // from onComplete, which is how the menu spin learns that it should stop.
    private fun syncDevice(onSyncComplete: () -> Unit) {
        currentRequest?.cancel()
        currentRequest = BltRequest.RequestStarter(this)
            .post("Smartdevice/syncdevice")
            .addParam("auth_account_id", authAccountId)
            .addIntParam("relation_status", relationStatus)
            .addParam("search_string", searchString)
            .addParam("brand_type", brandType)
            .build()
            .execute(object : LoadingHttpObserver<DeviceAssociateHouseListResp>(
                mLoadingStatusComponent
            ) {
                override fun onResultOk(resp: DeviceAssociateHouseListResp?) {
                    super.onResultOk(resp)
                    handleListResult(resp, 1)
                }

                override fun onComplete() {
                    super.onComplete()
                    onSyncComplete()
                }
            })
    }

    private fun initViews() {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        toolbar.setMenuClickListener { v, id ->
            onMenuClick(v, id)
        }


        adapter.bindToRecyclerView(rvHouses)
        adapter.setEmptyView(R.layout.part_no_data, rvHouses)
        // A row whose relationStatus is 0 opens the house picker with the account, device and
        // brand, adding subdistrict_id only when the group has a valid one. Any other row is
        // unlinked through cancelDevice. Either path updates the row locally and then reloads page
        // 1.
        adapter.onButtonClickListener = { position: Int, subItemPosition: Int ->
            val item = adapter.getItem(position)
            val resp = item?.houseList?.get(subItemPosition)
            if (resp != null && resp.relationStatus == 0) {
                val bundle = Bundle().apply {
                    putString("auth_account_id", authAccountId)
                    putString("device_house_id", resp.deviceHouseId)
                    putString("device_type", resp.smartDeviceType)
                    putString("brand_type", brandType)
                    if (AppUtils.isStringValid(item!!.subdistrictId)) {
                        putString("subdistrict_id", item.subdistrictId)
                    }
                }
                Router.getInstance()
                    .navigateForCallback(
                        "/deviceModule/elvalioHouseList",
                        bundle
                    ) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            // Only a RESULT_OK return updates the row with the chosen address and
                            // reloads.
                            val detailAddress = data.getStringExtra("detailAddress")
                            adapter.updateRelation(position, subItemPosition, detailAddress)
                            loadList(1)
                        }
                    }
            } else if (item != null) {
                cancelDevice(resp) {
                    adapter.updateRelation(position, subItemPosition, null)
                    loadList(1)
                }
            }
        }

        refreshLayout.setOnRefreshListener {
            loadList(1)
        }
        refreshLayout.setOnLoadMoreListener {
            loadList(currentPage + 1)
        }
        // Retrying from the loading or error page reloads from page 1.
        mLoadingStatusComponent.bind(refreshLayout) {
            loadList(1)
        }

        BltStatusBarManager(this).apply {
            setStatusBarTintColor(Color.WHITE)
        }

        // Links the two tabs through CheckGroupUtils and binds their text and fill colours to
        // their checked state.
        CheckGroupUtils.bindExclusiveChecked(
            bltTvNotAssociate,
            bltTvAssociated
        )
        CheckGroupUtils.bindTextColor(
            Color.WHITE,
            android.graphics.Color.parseColor("#999999"),
            bltTvNotAssociate, bltTvAssociated
        )
        CheckGroupUtils.bindSolidColor(
            android.graphics.Color.parseColor("#4e8cee"),
            android.graphics.Color.parseColor("#f7f7f7"),
            bltTvNotAssociate, bltTvAssociated
        )

        // Checked before the listeners are attached, so it triggers no load here. The first
        // request comes from loadList(1) in onCreate.
        bltTvNotAssociate.isChecked = true

        bltTvNotAssociate.addOnCheckChangeListener(this)
        bltTvAssociated.addOnCheckChangeListener(this)

        etSearch.addTextChangedListener(SearchTextWatcher())
    }

    // Restarts the spin from zero even if a turn is under way, then syncs. The sync callback
    // clears spinning, so the animator's next repeat cancels it.
    private fun onMenuClick(v: View, id: Int) {
        if (rotateAnimator.isRunning) {
            rotateAnimator.cancel()
        }
        rotateAnimator.start()

        syncDevice {
            spinning = false
        }
    }

    override fun onCheckChange(bltTextView: BltTextView, checked: Boolean) {
        // The tab being unchecked is ignored, so only the newly checked tab sets relationStatus
        // and reloads.
        if (!checked) {
            return
        }
        when (bltTextView.id) {
            //未关联
            R.id.bltTvNotAssociate -> {
                relationStatus = 0
                loadList(1)
            }
            //已关联
            R.id.bltTvAssociated -> {
                relationStatus = 1
                loadList(1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate and setContentView so that it is in place while the
        // layout inflates.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_associate_platform_house_list)

        initViews()
        loadList(1)
    }

    override fun onDestroy() {
        // Clears the flag and cancels the endless animation as the screen goes away.
        spinning = false
        rotateAnimator.cancel()
        super.onDestroy()
    }

    // Debounces the search box. Each change drops the pending run and reschedules it 500 ms later,
    // so typing two letters 300 ms apart triggers one page-1 load, 500 ms after the second letter.
    inner class SearchTextWatcher : SimpleTextWatcher(), Runnable {
        private val handler = Handler(Looper.getMainLooper())

        override fun onTextChanged(text: String?) {
            handler.removeCallbacks(this)
            // Stored at once, so a pull-to-refresh made during the delay already uses the new
            // text.
            this@DeviceAssociatePlatformHouseListActivity.searchString = text
            handler.postDelayed(this, 500)
        }

        override fun run() {
            loadList(1)
        }
    }
}
