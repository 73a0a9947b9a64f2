/*
 * Shows how a house's score has changed and which operations are offered next. onCreate binds the
 * list adapter and the shared loading-status component, then requests the data. The same request
 * runs again from the component's retry callback. A successful response flows through showStatus
 * into the headline text, the status icon and the operation list. Tapping a child view inside a
 * list item hands that item's btnUrl to UrlRouter.
 */
package com.bradevik.house.ui.score

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.house.R
import com.bradevik.house.entity.TimelyUpdateHouseStatusResp
import com.bradevik.house.ui.score.adapter.TimeUpdateAdapter

class TimelyUpdateHouseStatusActivity : BltBaseActivity(),
    View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    private val itemAdapter by lazy {
        TimeUpdateAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate and setContentView so the library is already active when
        // the layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_timely_update_house_status)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        itemAdapter.bindToRecyclerView(findViewById(R.id.rvUpdateInfo))
        itemAdapter.onItemChildClickListener = this

        // The retry callback runs the same request as the first load, and the observer reports its
        // progress to this same component.
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nestedScrollViewContainer)) {
            requestStatus()
        }
        requestStatus()
    }

    private fun requestStatus() {
        BltRequest.RequestStarter(this)
            .post("Zuhaodian/houseScoreChange")
            .build()
            .execute(object :
                LoadingHttpObserver<TimelyUpdateHouseStatusResp>(mLoadingStatusComponent) {

                // The super call lets LoadingHttpObserver update the loading component before the
                // content is filled in.
                override fun onResultOk(data: TimelyUpdateHouseStatusResp?) {
                    super.onResultOk(data)
                    showStatus(data)
                }
            })
    }

    /**
     * The click handler only reports the click to the analytics helper and triggers nothing else.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showStatus(data: TimelyUpdateHouseStatusResp?) {
        // A null payload leaves the views as they were, so the screen keeps its earlier content.
        if (data == null) return
        RichTextHelper.from(this@TimelyUpdateHouseStatusActivity, data.topText)
            .highlight(data.topHeightlightText)
            .highlightColor(R.color.yellow_ffd123)
            .showIn(findViewById(R.id.tvStatus))
        // Only isAdd == 1 picks the add-score icon; 0 or any other value falls through to the
        // points icon.
        if (data.isAdd == 1) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.ic_house_score_update_add_score)
        } else {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.ic_house_score_update_points)
        }
        // setNewData replaces any earlier list, so a retry does not append duplicates.
        itemAdapter.setNewData(data.operationList)
    }

    /**
     * Returns without routing when the adapter, the item at that position or its btnUrl is null.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        UrlRouter.handleUrlScheme(
            (adapter?.getItem(position) as TimelyUpdateHouseStatusResp.OperationInfo?)?.btnUrl ?: return
        )
    }
}
