/*
 * Picker that lists houses for one holdType and returns the tapped house to its caller. Houses
 * load in pages of 20 from "Lifepayment/getHouseList", filtered by the search text. The observer
 * updates the adapter and page after each reply. Typing is debounced by 300 ms through a Handler,
 * and each search, refresh and retry reloads page 1 with the latest keyword. Load more asks for
 * the page after the last one that loaded.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.View

import app.loading.LoadingPage

import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.basic.widgets.SimpleTextWatcher
import com.bradevik.bill.R
import com.bradevik.bill.entity.LivingHouseResp
import com.bradevik.bill.ui.living.adapter.ChooseLivingHouseAdapter

import kotlinx.android.synthetic.main.activity_choose_payment_company.*

class ChooseLivingHouseActivity : BltBaseActivity(), View.OnClickListener {

    @Arg("holdType")
    var holdType: Int = 1

    // Filled by ChooseLivingHouseResultObserver as replies arrive.
    private val adapter = ChooseLivingHouseAdapter()

    private val searchHandler = SearchDebounceHandler()

    // Last page that loaded successfully. Because load more asks for page + 1, a failed load more
    // retries the same page.
    private var page = 1

    // Latest search text; refresh, retry and load more reuse it.
    private var keyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setContentView so the layout inflated below is covered by it.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // Shares the company picker layout; the title and hint are changed in initViews.
        setContentView(R.layout.activity_choose_payment_company)
        initViews()
        requestHouses(null, 1)
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        toolbar.setCustomTitle("选择缴费房源")
        clearEditText.hint = "搜索缴费房源..."
        // Retry from the loading page reloads page 1 with the current keyword.
        mLoadingStatusComponent.bind(bltRefreshLayout) { requestHouses(keyword, 1) }
        mLoadingStatusComponent.showLoadingPage()

        adapter.bindToRecyclerView(rvCompanies)
        // The "data" extra matches what AddPaymentCompanyActivity reads for request code 1.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val data = Intent()
            data.putExtra("data", item)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        bltRefreshLayout.run {
            setOnRefreshListener { requestHouses(keyword, 1) }
            setOnLoadMoreListener { requestHouses(keyword, page + 1) }
        }
        tvCancel.setOnClickListener(this)
        clearEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke cancels the pending search and schedules a new one. Typing "abc"
                // quickly sends only one request, for "abc". Cleared text gives an empty keyword,
                // not null.
                searchHandler.removeMessages(0)
                keyword = s?.toString()
                searchHandler.sendEmptyMessageDelayed(0, 300)
            }
        })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // "P" carries the requested page and "S" is fixed at 20.
    private fun requestHouses(info: String?, p: Int) {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/getHouseList")
            .putInt("hold_type", holdType)
            .putString("house_info", info)
            .putInt("P", p)
            .putInt("S", 20)
            .build()
            .execute(
                ChooseLivingHouseResultObserver(
                    p,
                    this, mLoadingStatusComponent, bltRefreshLayout
                )
            )
    }

    // The given View is cast to BltRefreshLayoutX for the base observer.
    private class ChooseLivingHouseResultObserver(private val requestPage: Int, private val activity: ChooseLivingHouseActivity
        , loadingPage: LoadingPage, view: View)
        : RefreshHttpObserver<LivingHouseResp>(loadingPage,
        view as BltRefreshLayoutX?, requestPage) {

        override fun onResultOk(resp: LivingHouseResp?) {
            super.onResultOk(resp)
            val houses = resp?.houseList
            // Page 1 replaces the list. Later pages append, with null treated as empty, and close
            // the load-more state.
            if (requestPage == 1) {
                activity.adapter.setNewData(houses)
            } else {
                activity.adapter.addData(houses ?: ArrayList())
                activity.adapter.loadMoreComplete()
            }
            // Only an empty or null page ends loading. A short page, say 7 items, still allows one
            // more request.
            if (houses == null || houses.isEmpty()) {
                activity.adapter.loadMoreEnd()
            }
            // Set only on success, so the page number follows what the list shows.
            activity.page = requestPage
        }

    }

    // An inner class, so it reads the activity's current keyword when the message fires.
    private inner class SearchDebounceHandler : Handler() {
        override fun handleMessage(msg: Message) {
            requestHouses(keyword, 1)
        }
    }

}
