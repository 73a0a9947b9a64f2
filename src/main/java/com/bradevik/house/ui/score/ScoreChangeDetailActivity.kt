/*
 * Shows a score-change detail list filtered by two pieces of state, a day range in fromNow and a
 * score type in scoreType. onCreate binds the loading component and calls initData, which sets up
 * the list, its header, a date drop-down and a wrapping label list, then sends the first request.
 * Choosing a date or a label updates the matching field and calls loadData, which posts both
 * fields; bindData then refreshes the header texts, the detail items and the label list from the
 * response. Tapping a detail item opens its gotoBtn link if one is present.
 */
package com.bradevik.house.ui.score

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.house.R
import com.bradevik.house.entity.ScoreChangeDetailResp
import com.bradevik.house.entity.ScoreChangeLableEntity
import com.bradevik.house.ui.score.adapter.DateEvictionPopup
import com.bradevik.house.ui.score.adapter.ScoreChangeDetailAdapter
import com.bradevik.house.ui.score.adapter.ScoreChangeLabelAdapter
import kotlinx.android.synthetic.main.activity_score_change_detail.*

/**
 * 出房分变化详情页
 */
@Route(path = "/houseModule/houseScoreChangeDetail")
class ScoreChangeDetailActivity : BltBaseActivity() {
    // attachToRoot is false because the adapter, not the RecyclerView, adds this view as the
    // header row.
    private val headerView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.header_score_change_detail,
            rvScoreChangeDetail, false
        )
    }

    private val adapter by lazy {
        ScoreChangeDetailAdapter()
    }

    private val labelAdapter by lazy {
        ScoreChangeLabelAdapter()
    }

    // 天数,今天,近3天,近7天
    private var fromNow = 1
    // 分数类型标签
    private var scoreType = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_change_detail)
        // The reload block reads fromNow and scoreType at the time it runs, so it repeats the
        // current filter.
        mLoadingStatusComponent.bind(rvScoreChangeDetail) {
            loadData()
        }
        // The loading component is bound before initData so the first request can already report
        // its status.
        initData()
    }

    private fun initData() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        adapter.bindToRecyclerView(rvScoreChangeDetail)
        adapter.addHeaderView(headerView)
        adapter.setOnItemClickListener { adapter, _, position ->
            openGotoLink(adapter, position)
        }
        // The popup index maps onto fromNow below by this order: index 0 gives 1, 1 gives 3,
        // anything else gives 7.
        val dateList = listOf("今天", "近3天", "近7天")
        headerView.findViewById<BltTextView>(R.id.tvFiltrateDate)
            .setOnClickListener {
                // A new 120dp-wide popup is built on every tap and preselects the text currently
                // shown, so the active range is marked.
                val width = AppUtils.dp2px(this, 120f)
                DateEvictionPopup().setActivity(this)
                    .setWidth(width)
                    .setSelectedValue(headerView.findViewById<BltTextView>(R.id.tvFiltrateDate)
                        .text.toString())
                    .setMenuData(dateList)
                    .setOnItemClickListener { _, position, content ->
                        headerView.findViewById<BltTextView>(R.id.tvFiltrateDate)
                            .text = content
                        // Picking "近3天" at index 1 sets fromNow to 3 before the reload; scoreType
                        // keeps its value.
                        fromNow = when(position) {
                            0 -> 1
                            1 -> 3
                            else -> 7
                        }
                        loadData()
                    }
                    .showAsDropDown(headerView.findViewById<BltTextView>(R.id.tvFiltrateDate))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        // With vertical scrolling off, the labels wrap into as many rows as they need instead of
        // scrolling inside the header.
        headerView.findViewById<RecyclerView>(R.id.rvLabel).layoutManager =
            object : FlexboxLayoutManager(this) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val labelRvBottomSpace = AppUtils.dp2px(headerView.findViewById<RecyclerView>(R.id.rvLabel).context, 10f)
        headerView.findViewById<RecyclerView>(R.id.rvLabel).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the bottom offset is set, adding 10dp under every label, the last row
                // included.
                outRect.bottom = labelRvBottomSpace
            }
        })
        labelAdapter.bindToRecyclerView(headerView.findViewById(R.id.rvLabel))
        // A null item is ignored; otherwise the type and highlighted position are set before
        // loadData so the request and the highlight agree.
        labelAdapter.setOnItemClickListener { adapter, _, position ->
            val labelEntity = adapter.getItem(position) as ScoreChangeLableEntity?
            if (labelEntity != null) {
                scoreType = labelEntity.scoreType
                labelAdapter.selectedPosition = position
                loadData()
            }
        }
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Both filters go with every request, so a date change keeps the chosen label type and a
        // label change keeps the date range.
        BltRequest.RequestStarter(this)
            .post("Zuhaodian/scoreChangeDetail")
            .addInt("from_now", fromNow)
            .putString("score_type", scoreType)
            .build()
            .execute(object : LoadingHttpObserver<ScoreChangeDetailResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: ScoreChangeDetailResp?) {
                    super.onResultOk(resp)
                    bindData(resp)
                }
            })
    }

    private fun bindData(resp: ScoreChangeDetailResp?) {
        // A null response returns early and leaves the current list, labels and header unchanged.
        if (resp == null) return

        // The highlighted text is currentScore itself, coloured yellow inside the fixed sentence.
        RichTextHelper.from(
            this,
            "平台倾向于为优质房东提供更多的流量倾斜与支持\n当前出房分为${resp.currentScore}分"
        )
            .highlight(resp.currentScore)
            .colorRes(R.color.yellow_ffd123)
            .into(headerView.findViewById<TextView>(R.id.tvSmallTips))

        headerView.findViewById<TextView>(R.id.tvScoreModifySummary).text = resp.scoreModifySummary

        adapter.setNewData(resp.modifyDetailList)

        // The label list is replaced on every response, including one triggered by a label tap;
        // selectedPosition is not reset here.
        labelAdapter.setNewData(resp.filterScoreTypeList)
    }

    private fun openGotoLink(adapter: BaseQuickAdapter<*, *>, position: Int) {
        (adapter.getItem(position) as ScoreChangeDetailResp.ModifyDetailList).gotoBtn?.let {
            UrlRouter.handleUrlScheme(it)
        }
    }
}
