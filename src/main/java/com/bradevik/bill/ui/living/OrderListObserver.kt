/*
 * Handles the order-list response for one requested page and writes the result into
 * LivingPaymentActivity. Each household first receives the activity's current header selection.
 * Page 1 stores the protocol URL, shows the bottom bar and replaces the list; later pages append
 * and complete load-more. An empty or missing page ends load-more, and the activity's page field
 * is set to this page.
 */
package com.bradevik.bill.ui.living

import android.view.View
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.bill.entity.LivingPaymentResp
import kotlinx.android.synthetic.main.activity_living_payment.*
import app.loading.LoadingPage

/**
 * view is cast to BltRefreshLayoutX, so any other view type throws a ClassCastException at
 * construction.
 */
class OrderListObserver(
    private val page: Int,
    private val activity: LivingPaymentActivity,
    loadingPage: LoadingPage,
    view: View
) : RefreshHttpObserver<LivingPaymentResp>(loadingPage, view as BltRefreshLayoutX, page) {
    override fun onResultOk(t: LivingPaymentResp?) {
        super.onResultOk(t)
        // A copy of orderList, with null treated as empty, used only to detect an empty page.
        val data = ArrayList<LivingPaymentResp.OrderListResp>(t?.orderList ?: arrayListOf())
        t?.orderList?.forEach {
            activity.applyCheckedState(it)
        }
        if (page == 1) {
            activity.url = t?.lifeprotocolUrl
            activity.flBottom.visibility = View.VISIBLE
            activity.adapter.setNewData(t?.orderList)
        } else {
            activity.adapter.addData(t?.orderList ?: arrayListOf())
            activity.adapter.loadMoreComplete()
        }
        if (data.isEmpty()) {
            activity.adapter.loadMoreEnd()
        }
        // Recorded only after a successful load, so a failed load-more retries the same next page.
        activity.page = page
    }
}
