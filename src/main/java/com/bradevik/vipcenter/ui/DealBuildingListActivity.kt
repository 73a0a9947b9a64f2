/*
 * Shows a white-status-bar screen that posts to Platformservice/getMonthContractBuilding and fills
 * the toolbar title, two subtitle views and a list from the response. onCreate inflates the layout
 * before initView and loadData run, because both use view references from that layout. The loading
 * component is bound to the list with loadData as its reload action, so a retry repeats the same
 * request.
 */
package com.bradevik.vipcenter.ui

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.adapter.DealBuildingAdapter
import com.bradevik.vipcenter.entity.DealBuildingResp
import kotlinx.android.synthetic.main.activity_deal_building_list.*

@Route(path = "/memberCenterModule/gzBuildingDealListPage")
class DealBuildingListActivity : BltBaseActivity() {
    private val dealAdapter: DealBuildingAdapter = DealBuildingAdapter()

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // loadData is passed as the reload action, so a retry from the loading status component
        // reissues the request.
        mLoadingStatusComponent.bind(rvDealList) { loadData() }
        // The no-data layout is shown as the adapter's empty view whenever the loaded list is
        // empty.
        dealAdapter.setEmptyView(R.layout.part_no_data, rvDealList)
        rvDealList.adapter = dealAdapter
    }

    private fun loadData() {
        BltRequest.RequestStarter(this).post("Platformservice/getMonthContractBuilding").build()
            .execute(object : LoadingHttpObserver<DealBuildingResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: DealBuildingResp) {
                    super.onResultOk(data)
                    toolbar.setCustomTitle(data.title)
                    // Both subtitle views are filled only when the list has at least two entries;
                    // with zero or one entry both are left unchanged.
                    if (data.subTitleList.isNotEmpty() && data.subTitleList.size > 1) {
                        tvBuilding.text = data.subTitleList[0]
                        tvDealNum.text = data.subTitleList[1]
                    }
                    // dealBuildingAdapter returns dealAdapter, the same instance attached to
                    // rvDealList in initView.
                    dealBuildingAdapter.setNewData(data.list)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_building_list)
        initView()
        loadData()
    }

    // Read-only view of the private adapter; it never creates a new instance.
    val dealBuildingAdapter: DealBuildingAdapter
        get() = dealAdapter
}
