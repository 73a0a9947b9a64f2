/*
 * Shows the device authorisation accounts and sends each one on to its next step. initViews binds
 * DeviceManageListAdapter, wires the add button, the row buttons and pull-to-refresh, then fetches
 * once. Every reload goes through loadAccountList, which replaces the adapter's data. A row's
 * authStatus chooses between opening its platform house list and re-running authorisation, and
 * flows that come back with RESULT_OK trigger a fresh fetch.
 */
package com.bradevik.landlord.device.auth

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.device.auth.adapter.DeviceManageListAdapter
import com.bradevik.landlord.entity.DeviceAuthListResp
import kotlinx.android.synthetic.main.activity_device_manage_list.*

/**
 * 设备管理
 */
class DeviceAuthListActivity : BltBaseActivity(), View.OnClickListener {

    private val deviceAdapter = DeviceManageListAdapter()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bltTvAddAuth -> {
                // The add screen is opened with a callback, and only RESULT_OK reloads the list,
                // so a cancelled add leaves the rows as they were.
                Router.getInstance()
                    .navigateWithCallback("/deviceModule/addAuthFirmList") { resultCode, _ ->
                        if (resultCode == RESULT_OK) {
                            loadAccountList()
                        }
                    }
            }
        }
    }

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_device_manage_list)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        initViews()
    }

    private fun initViews() {
        deviceAdapter.bindToRecyclerView(rvAccounts)
        deviceAdapter.setEmptyView(R.layout.part_no_data, rvAccounts)
        bltTvAddAuth.setOnClickListener(this)
        deviceAdapter.setOnItemChildClickListener { _, _, position ->
            val item = deviceAdapter.getItem(position)
            // A null item or null authStatus ends the handler; 1 opens the house list, 2 restarts
            // authorisation, and any other value does nothing.
            when (item?.authStatus ?: return@setOnItemChildClickListener) {
                1 -> openPlatformHouseList(item)
                2 -> startAuth(item)
            }
        }
        mLoadingStatusComponent.bind(refreshLayout) {
            loadAccountList()
        }
        refreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once; progress for the reload shows through
            // mLoadingStatusComponent, which the observer in loadAccountList receives.
            refreshLayout.isRefreshing = false
            loadAccountList()
        }
        loadAccountList()
    }

    private fun loadAccountList() {
        BltRequest.RequestStarter(this)
            .post("Smartdevice/getaccountlist")
            .build()
            .execute(object : LoadingHttpObserver<DeviceAuthListResp>(mLoadingStatusComponent) {
                override fun onResultOk(result: DeviceAuthListResp?) {
                    super.onResultOk(result)
                    // A null result hands setNewData a null list, which the adapter treats as
                    // empty, so the part_no_data view set in initViews appears.
                    deviceAdapter.setNewData(result?.list)
                }
            })
    }

    private fun openPlatformHouseList(item: DeviceAuthListResp.ListResp) {
        val bundle = Bundle()
        bundle.putString("auth_account_id", item.id)
        bundle.putString("brand_type", item.brandType)
        Router.getInstance().navigateWithBundle("/deviceModule/platformHouseList", bundle)
    }

    private fun startAuth(item: DeviceAuthListResp.ListResp) {
        // A null or blank authUrl means in-app login for the brand, whose RESULT_OK reloads the
        // list; otherwise the URL opens in the common web screen titled with brandName, and
        // nothing reloads on return.
        if (item.authUrl.isNullOrBlank()) {
            val bundle = Bundle()
            bundle.putString("brand_type", item.brandType)
            Router.getInstance().navigateForCallback("/deviceModule/authGrantLogin", bundle) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    loadAccountList()
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("url", item.authUrl)
            bundle.putString("title", item.brandName)
            Router.getInstance().navigateWithBundle("/common/web", bundle)
        }
    }
}
