/*
 * Shows a paged, searchable list of houses grouped by subdistrict and binds a device to the house
 * the user picks, then returns the chosen address to the caller. onCreate sets up the views and
 * fetches page 1. Pull-to-refresh, the loading component's retry and search typing all reload page
 * 1, while load-more asks for currentPage + 1. Each fetch cancels the previous one and hands its
 * result to HouseListCallback, which replaces or appends adapter data and records the page.
 * Tapping a house's button posts the binding and, on success, finishes with RESULT_OK.
 */
package com.bradevik.landlord.device.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import app.loading.LoadingPage

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.landlord.R
import com.bradevik.landlord.device.auth.adapter.DeviceAssociateElvalioHouseListAdapter
import com.bradevik.landlord.entity.DeviceAssociateHouseListResp
import com.bradevik.landlord.entity.HouseListResp
import app.callback.LoadingObserver

@Route(path = "/deviceModule/elvalioHouseList")
class DeviceAssociateElvalioHouseListActivity : BltBaseActivity() {
    private val adapter = DeviceAssociateElvalioHouseListAdapter()

    @Arg("auth_account_id")
    var authAccountId: String? = null

    @Arg("subdistrict_id")
    var subdistrictId: String? = null

    @Arg("device_type")
    var smartDeviceType: String? = null//智能设备类型

    @Arg("device_house_id")
    var deviceHouseId: String? = null // 被绑定的门锁，摄像头的device_house_id

    @Arg("brand_type")
    var brandType: String? = null

    /**
     * Advanced only in HouseListCallback after a page loads, so a failed load-more asks for the
     * same next page again.
     */
    private var currentPage = 1

    /**
     * Keeps the latest list request so the next fetch can cancel it, stopping an older, slower
     * response from overwriting newer search results.
     */
    private var request: BltRequest? = null


    /**
     * The first argument is deviceHouseId, sent as device_house_id, while house_id comes from the
     * house the user tapped.
     */
    private fun submitBinding(
        houseId: String?,
        subdistrictResp: DeviceAssociateHouseListResp.ListResp?,
        houseListResp: HouseListResp?
    ) {
        BltRequest.RequestStarter(this)
            .post("Smartdevice/binddevice")
            .param("device_house_id", houseId)
            .param("house_id", houseListResp?.houseId)
            .param("auth_account_id", authAccountId)
            .param("subdistrict_id", subdistrictId)
            .param("smart_device_type", smartDeviceType)
            .param("brand_type", brandType)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    ToastUtils.showSuccess("绑定成功！")
                    val intent = Intent()
                    // The address joins subdistrict name and house number with no separator, e.g.
                    // "A" and "101" give "A101"; a null house number adds nothing.
                    intent.putExtra(
                        "detailAddress",
                        subdistrictResp?.subdistrictName + (houseListResp?.houseNumber ?: "")
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            })
    }


    /**
     * Sends page number as P with a fixed size of 20 in S, and reads mSearchString at call time,
     * so the latest typed text is used.
     */
    private fun loadHouses(page: Int) {
        request?.cancel()
        request =
            BltRequest.RequestStarter(this)
                .post("Smartdevice/getmyhouse")
                .param("auth_account_id", authAccountId)
                .param("search_string", mSearchString)
                .param("smart_device_type", smartDeviceType)
                .param("brand_type", brandType)
                .intParam("P", page)
                .intParam("S", 20)
                .build().execute(
                    HouseListCallback(
                        page,
                        this,
                        mLoadingStatusComponent,
                        findViewById(R.id.refreshLayout)
                    )
                )
    }


    private fun initViews() {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        adapter.bindToRecyclerView(findViewById(R.id.rvHouses))
        adapter.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvHouses))
        // layoutPosition selects the subdistrict group and subItemPosition a house within its
        // houseList; if either is null, no binding request is sent.
        adapter.onButtonClickListener = { layoutPosition: Int, subItemPosition: Int ->
            val item = adapter.getItem(layoutPosition)
            val houseDetails = item?.houseList?.get(subItemPosition)
            if (houseDetails != null) {
                submitBinding(deviceHouseId, item, houseDetails)
            }
        }
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnRefreshListener {
            loadHouses(1)
        }
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnLoadMoreListener {
            loadHouses(currentPage + 1)
        }

        // Ties the loading and error states to the refresh layout; its retry action reloads the
        // first page.
        mLoadingStatusComponent.bind(findViewById<BltRefreshLayoutX>(R.id.refreshLayout)) {
            loadHouses(1)
        }

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(SearchTextWatcher())
    }

    /**
     * Written by SearchTextWatcher before its delayed reload and read by loadHouses.
     */
    var mSearchString: String? = null

    // 输入停止500ms后再重新搜索
    inner class SearchTextWatcher : SimpleTextWatcher(), Runnable {
        private val handler = Handler(Looper.getMainLooper())
        override fun onTextChanged(s: String?) {
            // Removing the pending run before reposting debounces typing: keys "a", "b", "c" in
            // quick succession trigger one search for "abc" 500 ms after the last key.
            handler.removeCallbacks(this)
            mSearchString = s
            handler.postDelayed(this, 500L)
        }

        override fun run() {
            loadHouses(1)
        }
    }

    /**
     * The passed view is cast to BltRefreshLayoutX and the page goes to the base observer along
     * with it.
     */
    class HouseListCallback(
        private val page: Int,
        private val activity: DeviceAssociateElvalioHouseListActivity,
        loadingPage: LoadingPage,
        view: View
    ) :
        RefreshHttpObserver<DeviceAssociateHouseListResp>(
            loadingPage,
            view as BltRefreshLayoutX,
            page
        ) {
        override fun onResultOk(result: DeviceAssociateHouseListResp?) {
            super.onResultOk(result)
            // Page 1 replaces all data and scrolls to the top so a new search starts at the first
            // row; later pages append and close the load-more state.
            if (page == 1) {
                activity.adapter.setNewData(result?.list)
                activity.findViewById<RecyclerView>(R.id.rvHouses).scrollToPosition(0)
            } else {
                activity.adapter.addData(result?.list ?: ArrayList())
                activity.adapter.loadMoreComplete()
            }
            // A null or empty page marks the end of the list, so load-more stops firing.
            if (result?.list.isNullOrEmpty()) {
                activity.adapter.loadMoreEnd()
            }
            activity.currentPage = page
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate and setContentView so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_associate_elvalio_house_list)

        initViews()
        loadHouses(1)
    }
}
