/*
 * Shows the promotion-coin wallet history page by page, with the balance shown alongside the first
 * page. Every request goes through loadWalletInfo, and its LoadObserver writes the result back
 * into the activity. Page 1 replaces both the list and the balance, while later pages append to
 * the list. pageNo records the last page that loaded successfully, and load-more builds its next
 * request from it, while refresh and retry always request page 1.
 */
package com.bradevik.promotion.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.StatusBarUtils
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.ActivityPromotionReturnBinding
import com.bradevik.promotion.entity.PromotionReturnResp
import kotlin.math.roundToInt

@Route(path = "/extensionModule/houseExtendOnServiceConsumeListPage")
class PromotionReturnActivity : BltBaseActivity() {

    private val loadingComponent = LoadingPage()
    private lateinit var views: ActivityPromotionReturnBinding
    private val adapter = Adapter()
    /**
     * The last page that loaded successfully; only LoadObserver.onResultOk changes it.
     */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        views = ActivityPromotionReturnBinding.inflate(layoutInflater)
        setContentView(views.root)

        // Retry reloads from page 1, which resets both the list and the balance.
        loadingComponent.bind(views.refreshLayout){
            loadWalletInfo(1)
        }

        loadWalletInfo(pageNo)
        // Refresh and load-more go through companion helpers, which request page 1 and pageNo + 1
        // respectively.
        views.refreshLayout.setOnRefreshListener {
            refreshData(this)
        }
        views.refreshLayout.setOnLoadMoreListener {
            loadNextPage(this)
        }

        views.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The adapter shows this view while its data is empty.
        adapter.setEmptyView(R.layout.part_no_data, views.rvReturns)

        val statusBarHelper = BltStatusBarManager(this)
        // With a translucent status bar, the back button is moved down by the status bar height so
        // it sits below the bar.
        if (statusBarHelper.enableTranslucentStatusBar()) {
            val layoutParams =
                views.ivBack.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        }

        views.rvReturns.adapter = adapter
        views.rvReturns.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first adapter item gets 35dp of top space; every other item keeps zero
                // offsets.
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.top = DimensionUtils.dpToPx(35).roundToInt()
                }
            }
        })
    }

    /**
     * The page size is fixed at 20 through S, and the page number is sent as P.
     */
    private fun loadWalletInfo(page: Int) {
        val request = BltRequest.RequestStarter(this)
            .post("Extension/getWalletInfo")
            .withParam("P", page)
            .withParam("S", 20)
            .build()
        request.execute(LoadObserver(page, this, loadingComponent, views.refreshLayout))
    }

    class LoadObserver(
        private val page: Int,
        private val activity: PromotionReturnActivity,
        loading: LoadingPage,
        refresh: BltRefreshLayoutX?
    ) : RefreshHttpObserver<PromotionReturnResp?>(loading, refresh, page) {
        override fun onResultOk(resp: PromotionReturnResp?) {
            super.onResultOk(resp)
            // pageNo is set only on success, so a failed load-more leaves it unchanged and the
            // next attempt asks for the same page.
            activity.pageNo = page
            // Page 1 replaces everything and shows the balance. Any other page appends its rows
            // and ends the load-more state.
            if (page == 1) {
                val text = "${resp?.banlance}元"
                RichTextHelper.from(activity, text)
                    .appendText("元")
                    .setTextSize(15)
                    .applyTo(activity.views.tvAmount)
                activity.views.tvAmount.visibility = View.VISIBLE
                activity.adapter.setNewData(resp?.changeList)
            } else {
                activity.adapter.addData(resp?.changeList ?: emptyList())
                activity.adapter.loadMoreComplete()
            }
            // An empty or null page ends loading more, including when page 1 itself is empty.
            if (resp?.changeList.isNullOrEmpty()) {
                activity.adapter.loadMoreEnd(true)
            }
        }
    }

    class Adapter :
        BaseQuickAdapter<PromotionReturnResp.Change, BaseViewHolder>(R.layout.item_promotion_return) {
        override fun convert(helper: BaseViewHolder, item: PromotionReturnResp.Change) {
            var text = ""
            // Maps changeType 1 and 2 to a prefix, and any other value gets none; for example,
            // type 2 with changeAmount 10 shows 返回10元.
            if (item.changeType == "1") {
                text = "购买"
            } else if (item.changeType == "2") {
                text = "返回"
            }

            helper.setText(R.id.tvText1, item.changeDate)
                .setText(R.id.tvText2, "${text}${item.changeAmount}元")
        }
    }

    /**
     * Private helpers for the listeners set in onCreate; refresh always restarts at page 1.
     */
    companion object {
        private fun refreshData(activity: PromotionReturnActivity) {
            activity.loadWalletInfo(1)
        }

        private fun loadNextPage(activity: PromotionReturnActivity) {
            // For example, after pages 1 and 2 have loaded, pageNo is 2, so this requests page 3.
            val nextPage = activity.pageNo + 1
            activity.loadWalletInfo(nextPage)
        }
    }
}
