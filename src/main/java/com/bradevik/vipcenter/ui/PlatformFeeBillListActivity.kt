/*
 * Shows the history of platform service fees in a list, with a button that opens the charge page.
 * onCreate builds the views and then requests the history. The response fills the adapter, the
 * toolbar title and three column headers. The loading status component over the list retries the
 * same request.
 */
package com.bradevik.vipcenter.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.adapter.PlatformFeeBillAdapter
import com.bradevik.vipcenter.entity.HistoryDealFeeResp
import kotlinx.android.synthetic.main.activity_platform_fee_bill_list.*

@Route(path = "/memberCenterModule/gzDealBillListPage")
class PlatformFeeBillListActivity : BltBaseActivity() {

    val adapter = PlatformFeeBillAdapter()

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(-1)
        mLoadingStatusComponent.bind(
            rvBillList
        ) { loadHistory() }
        tvCharge.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PlatformFeeChargeActivity::class.java
                )
            )
        }
        // The no-data layout appears whenever the adapter holds no rows, for example when the
        // returned list is empty.
        adapter.setEmptyView(R.layout.part_no_data, rvBillList)
        rvBillList.adapter = adapter
    }

    private fun loadHistory() {
        BltRequest.RequestStarter(this)
            .post("Platformservice/getPlatformServiceFeeHistory")
            .build().execute(object : LoadingHttpObserver<HistoryDealFeeResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: HistoryDealFeeResp) {
                    super.onResultOk(data)
                    adapter.setNewData(data.list)
                    toolbar.setCustomTitle(data.title)
                    // The headers change only when at least three subtitles come back; with two or
                    // fewer, the layout's own header texts stay.
                    if (data.subTitleList.isNotEmpty() && data.subTitleList.size > 2) {
                        tvTitleBill.text = data.subTitleList[0]
                        tvTitleAmount.text = data.subTitleList[1]
                        tvTitleDate.text = data.subTitleList[2]
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform_fee_bill_list)
        initView()
        loadHistory()
    }
}
