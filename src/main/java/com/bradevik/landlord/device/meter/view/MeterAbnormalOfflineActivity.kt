/*
 * Shows a paged list of smart meters reported as abnormally offline, with pull-to-refresh,
 * load-more and a highlighted total count. loadPage posts one page request; OfflineListCallback
 * handles the reply, filling the shared adapter and the activity's pageNo. Page 1 is loaded on
 * creation, on refresh and on retry, and load-more asks for pageNo + 1.
 */
package com.bradevik.landlord.device.meter.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.loading.LoadingPage

import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.landlord.R
import com.bradevik.landlord.device.meter.adapter.MeterAbnormalOfflineAdapter
import com.bradevik.landlord.entity.MeterAbnormalOfflineResp

@Route(path = "/deviceModule/smartMetersAbnormalOfflineList")
class MeterAbnormalOfflineActivity : BltBaseActivity() {
    /**
     * Last page loaded successfully; it is set only in the callback, so a failed load-more asks
     * for the same page again.
     */
    private var pageNo: Int = 1
    private val adapter = MeterAbnormalOfflineAdapter()

    /**
     * Filled from the launch arguments under "entrance" and keeps 1 if none is given; it is sent
     * with every request.
     */
    @Arg("entrance")
    var entrance: Int = 1

    private fun loadPage(page: Int) {
        // Asks for 20 rows of page P. The page number also goes to the callback, so it knows
        // whether to replace or append the list.
        val request = BltRequest.RequestStarter(this)
            .post("Smartdevice/offlineMeterList")
            .addParam("P", page)
            .addParam("S", 20)
            .setEntrance(this.entrance)
            .build()
        val refreshLayout: View = findViewById(R.id.refreshLayout)
        request.execute(OfflineListCallback(page, this@MeterAbnormalOfflineActivity, mLoadingStatusComponent, refreshLayout))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meter_abnormal_notice)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        findViewById<BltToolbar>(R.id.toolbar).setCustomTitle("异常离线")
        findViewById<TextView>(R.id.tvSubtitle).text = "异常离线"

        val rvList = findViewById<RecyclerView>(R.id.rvList)
        adapter.bindToRecyclerView(rvList)
        adapter.setEmptyView(R.layout.part_no_data, rvList)
        // The item can be null, so a null houseId may be passed on.
        adapter.setOnItemClickListener { _, _, position ->
            val item: MeterAbnormalOfflineResp.Item? = adapter.getItem(position)
            IntelligentMeterActivity.startActivity(this@MeterAbnormalOfflineActivity, item?.houseId)
        }
        mLoadingStatusComponent.bind(findViewById<BltRefreshLayoutX>(R.id.refreshLayout), { loadPage(1) })
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnRefreshListener {
            loadPage(1)
        }
        findViewById<BltRefreshLayoutX>(R.id.refreshLayout).setOnLoadMoreListener {
            loadPage(pageNo + 1)
        }
        loadPage(1)
    }


    class OfflineListCallback(
            val page: Int,
            val activity: MeterAbnormalOfflineActivity, loadingPage: LoadingPage, view: View,
    ) :
        RefreshHttpObserver<MeterAbnormalOfflineResp>(loadingPage, view as BltRefreshLayoutX, page) {
        override fun onResultOk(resp: MeterAbnormalOfflineResp?) {
            super.onResultOk(resp)
            val list = resp?.list
            // Page 1 replaces the list, which clears old rows on refresh. Later pages are
            // appended.
            if (page == 1) {
                activity.adapter.setNewData(list)
            } else {
                activity.adapter.addData(list ?: emptyList())
                activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).completeLoadMore()
            }
            // If the server reports more rows than are shown but sent an empty page, load-more is
            // stopped so it does not loop. For example, count 45 with 45 rows shown also stops it.
            if ((resp?.count ?: 0) > activity.adapter.itemCount) {
                if ((list?.size ?: 0) == 0) {
                    activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).endLoadMore()
                }
            } else {
                activity.findViewById<BltRefreshLayoutX>(R.id.refreshLayout).endLoadMore()
            }

            // Highlights the count inside the "共N条" summary text
            val count = resp?.count ?: 0
            RichTextHelper.from(activity, "共${count}条").appendText(count.toString()).setColor(R.color.color_4e8cee)
                .applyTo(activity.findViewById(R.id.tvNumber))
            activity.findViewById<TextView>(R.id.tvNumber).visibility = View.VISIBLE
            // Set last, after the data is applied.
            activity.pageNo = page

        }
    }


}
