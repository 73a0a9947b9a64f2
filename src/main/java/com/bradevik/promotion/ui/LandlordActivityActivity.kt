/*
 * Shows a list of activities fetched from "Activity/activityList" and opens an item's web URL
 * through the router, reloading the list when that route's callback fires. onCreate wires the
 * adapter, edge spacing, the loading-status retry and pull-to-refresh, and each of these funnels
 * into loadActivities, which also runs once at the end of setup. Every response replaces the
 * adapter data and the spinner is cleared on completion.
 */
package com.bradevik.promotion.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.LandlordActivitiesResp
import com.bradevik.promotion.ui.adapter.LandlordActivityAdapter
import kotlinx.android.synthetic.main.activity_landlord_activity.*

/**
 * 活动主页
 */
class LandlordActivityActivity : BltBaseActivity() {

    private val activityAdapter = LandlordActivityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the library is in place before the
        // layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_landlord_activity)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        activityAdapter.bindToRecyclerView(rvActivities)
        // getItem returns null for a position outside the data, and such a click is ignored.
        activityAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = activityAdapter.getItem(position) ?: return@OnItemClickListener
            val args = Bundle()
            args.putString("url", item.webUrl)
            // The callback reloads the whole list each time it fires.
            Router.getInstance()
                .navigateForCallback("/common/web", args) { _, _ ->
                    loadActivities()
                }
        })
        rvActivities.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets 3dp above it and only the last gets 3dp below; with a
                // single item, that item gets both.
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.top = DimensionUtils.dpToPx(3).toInt()
                }
                if (pos == activityAdapter.itemCount - 1) {
                    outRect.bottom = DimensionUtils.dpToPx(3).toInt()
                }
            }
        })

        // The lambda is the retry action the status component runs, and it reloads the same list.
        mLoadingStatusComponent.bind(rvActivities) {
            loadActivities()
        }

        bltRefreshLayout.setOnRefreshListener { loadActivities() }

        loadActivities()

    }

    private fun loadActivities() {
        val request = BltRequest
            .RequestStarter(this)
            .post("Activity/activityList")
            .build()

        request.execute(object : LoadingHttpObserver<LandlordActivitiesResp>(mLoadingStatusComponent) {
            override fun onResultOk(resp: LandlordActivitiesResp?) {
                super.onResultOk(resp)
                // The data is replaced rather than appended, so repeated loads from refresh, retry
                // or the web callback never duplicate rows.
                activityAdapter.setNewData(resp?.list)
            }

            // Runs after a success and after a failure alike, so a failed pull stops spinning too.
            override fun onComplete() {
                super.onComplete()
                bltRefreshLayout.isRefreshing = false
            }
        })
    }
}
