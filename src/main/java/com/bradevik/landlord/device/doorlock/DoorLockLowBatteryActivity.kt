/*
 * Shows a pull-to-refresh list of low-battery door lock records fetched from the server, and opens
 * a lock detail screen when a row is tapped. The first load in onCreate, each pull-to-refresh and
 * each retry from the loading status component all go through loadData. That request's observer
 * either fills the adapter or, on failure, only stops the refresh spinner. The binding must be
 * inflated before loadData first runs, because every callback touches it.
 */
package com.bradevik.landlord.device.doorlock

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.landlord.R
import com.bradevik.landlord.databinding.ActivityDoorLockLowBatteryBinding
import com.bradevik.landlord.entity.LowPowerListResp
import response.BltResponse

@Route(path = "/deviceModule/doorLockLowPowerPage")
class DoorLockLowBatteryActivity : BltBaseActivity() {
    /**
     * Each row shows one record's creation time, title and content; clicks are handled by the
     * activity's item listener rather than here.
     */
    class DataAdapter :
        BaseQuickAdapter<LowPowerListResp.Item, BaseViewHolder>(R.layout.item_door_lock_low_battery) {
        override fun convert(helper: BaseViewHolder, item: LowPowerListResp.Item) {
            helper.setText(R.id.tvDate, item.getCreateTime())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
        }
    }


    private lateinit var binding: ActivityDoorLockLowBatteryBinding
    private val adapter = DataAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoorLockLowBatteryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }

        // The retry action bound to the status component reruns the same request as the first load
        // and the pull-to-refresh.
        mLoadingStatusComponent.bind(binding.refreshLayout) {
            loadData()
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        loadData()
    }

    private fun onRefresh() {
        loadData()
    }

    private fun loadData() {
        // Each call sends a fresh POST with no paging, so every refresh replaces the whole list
        // instead of appending to it.
        BltRequest.RequestStarter(this)
            .post("Lock/getLowPowerList")
            .build()
            .execute(object : LoadingHttpObserver<LowPowerListResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: LowPowerListResp?) {
                    super.onResultOk(resp)
                    updateList(resp)
                }

                // Both failure paths only clear the spinner and keep whatever rows were already
                // shown.
                override fun onError(e1: Throwable?) {
                    super.onError(e1)
                    binding.refreshLayout.isRefreshing = false
                }

                override fun onResultNotOk(response: BltResponse<LowPowerListResp>?) {
                    super.onResultNotOk(response)
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }

    private fun updateList(resp: LowPowerListResp?) {
        // A null response or null list is passed straight to setNewData.
        adapter.setNewData(resp?.getList())
        binding.refreshLayout.isRefreshing = false
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the activity's adapter field, not the listener's parameter. A null item makes
        // empty strings go out as house id and room detail.
        val item = this.adapter.getItem(position)
        SmartDoorLockDetailActivity.start(
            this,
            item?.getHouseId() ?: "",
            item?.getRoomDetail() ?: "",
            "1"
        )
    }
}
