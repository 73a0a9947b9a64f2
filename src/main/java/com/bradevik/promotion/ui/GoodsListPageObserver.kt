/*
 * Handles the result of one goods-list page request for LandlordMallGoodsListActivity. Page 1
 * replaces the activity's adapter data, while later pages are appended and the adapter's load-more
 * state is completed. A missing or empty list ends load-more. The activity's currentPage is then
 * set to the page just handled.
 */
package com.bradevik.promotion.ui

import android.view.View
import com.bradevik.basic.net.observer.RefreshHttpObserver
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.promotion.entity.LandlordMallGoodsListResp
import app.loading.LoadingPage

/**
 * refreshLayout is cast to BltRefreshLayoutX when the observer is built, so any other View type
 * throws ClassCastException right away.
 */
class GoodsListPageObserver(
    private val page: Int,
    private val activity: LandlordMallGoodsListActivity,
    loadingPage: LoadingPage,
    refreshLayout: View
) :
    RefreshHttpObserver<LandlordMallGoodsListResp>(
        loadingPage, refreshLayout as BltRefreshLayoutX, page
    ) {

    override fun onResultOk(data: LandlordMallGoodsListResp?) {
        super.onResultOk(data)
        if (page == 1) {
            this.activity.goodsAdapter
                .setNewData(data?.getGoodsList())
        } else {
            this.activity.goodsAdapter
                .addData(
                    (data?.getGoodsList() ?: ArrayList<Nothing>()) as (MutableList<LandlordMallGoodsListResp.Data>?)
                )
            this.activity.goodsAdapter.loadMoreComplete()
        }
        if (data?.getGoodsList().isNullOrEmpty()) {
            this.activity.goodsAdapter.loadMoreEnd()
        }
        // currentPage changes only here, so a load-more that never reaches onResultOk leaves it
        // alone and the next load-more asks for the same page again.
        this.activity.currentPage = page
    }
}
