/*
 * Lists abnormal electricity meters with pull-to-refresh and paged load-more. Each request goes
 * through requestPage, and its result is handled by ListObserver, which fills the shared adapter
 * and writes back the page number that loaded. Refresh and the loading-status retry always reload
 * page 1, while load-more asks for page + 1. Tapping a row opens IntelligentMeterActivity for that
 * row's houseId.
 */
package com.bradevik.landlord.device.meter.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.device.meter.adapter.AbnormalMeterNoticeAdapter
import com.bradevik.landlord.R

@Route(path = "/deviceModule/smartMetersAbnormalElectricityList")
class AbnormalMeterNoticeActivity : BltBaseActivity() {

    /**
     * Last page that loaded successfully; only ListObserver updates it, so a failed load-more
     * leaves it unchanged and the next attempt asks for the same page again.
     */
    var page = 1
    val adapter = AbnormalMeterNoticeAdapter()

    /**
     * Filled from the route argument named entrance, defaulting to 1, and forwarded with every
     * list request through setEntrance.
     */
    @Arg("entrance")
    var entrance = 1

    /**
     * Sends currentPage as P and 20 as S; the observer gets currentPage so it can tell a
     * first-page replace from an append.
     */
    private fun requestPage(currentPage: Int) {
        BltRequest.RequestStarter(this)
            .post("Smartdevice/abnormalMeterList")
            .addIntParam("P", currentPage).addIntParam("S", 20)
            .setEntrance(entrance).build()
            .execute(
                ListObserver(currentPage, this, mLoadingStatusComponent, findViewById(R.id.refreshLayout))
            )
    }

    private fun openHouseDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        IntelligentMeterActivity.startActivity(this, this.adapter.getItem(i)?.houseId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView so the views inflated afterwards are
        // handled by BackgroundLibrary.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meter_abnormal_notice)

        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        adapter.bindToRecyclerView(findViewById(R.id.rvList))
        adapter.setEmptyView(R.layout.part_no_data, findViewById(R.id.rvList))
        adapter.setOnItemClickListener(this::openHouseDetail)

        // The loading-status retry action restarts from page 1, just like pull-to-refresh.
        mLoadingStatusComponent.bind(findViewById<BltRefreshLayoutX>(R.id.refreshLayout)) {
            requestPage(1)
        }
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnRefreshListener {
            requestPage(1)
        }
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnLoadMoreListener {
            requestPage(page + 1)
        }

        requestPage(1)
    }
}
