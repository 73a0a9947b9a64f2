/*
 * Handles a successful page of lock records for LockOperatorRecordActivity. Page 1 replaces the
 * list, and later pages are appended. The activity's page counter then moves to the page just
 * shown.
 */
package com.bradevik.landlord.device.doorlock

import android.view.View
import app.loading.LoadingPage
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.LockOeratorRecordEntity

class PageResultObserver(private val page: Int, private val isRefresh: Boolean, private val activity: LockOperatorRecordActivity,
                         loadingPage: LoadingPage?, refreshLayout: View) : RefreshHttpObserver<LockOeratorRecordEntity>(loadingPage!!, refreshLayout as BltRefreshLayoutX, page) {

    override fun onResultOk(result: LockOeratorRecordEntity?) {
        super.onResultOk(result)
        if (isRefresh) {
            activity.adapter.data.clear()
        }
        if (page == 1) {
            activity.adapter.setNewData(result?.list!!)
        } else {
            val bltRefreshLayout = activity.findViewById<BltRefreshLayoutX>(R.id.bltRefreshLayout)
            // For later pages, a non-empty result calls completeLoadMore and an empty one calls
            // endLoadMore.
            if (AppUtils.isCollectionNotEmpty(result?.list)) {
                bltRefreshLayout.completeLoadMore()
            } else {
                bltRefreshLayout.endLoadMore()
            }
            result?.list?.let { activity.adapter.addData(it) }
        }
        // This is the only place the counter advances, and only after a successful result.
        activity.page = page
    }
}
