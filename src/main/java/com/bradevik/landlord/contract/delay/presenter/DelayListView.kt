/*
 * Callbacks the delay-list screen gives its presenter: results for renewal lists, co-tenant lists
 * and confirmations, plus refresh-state control and load-more failure reporting.
 */
package com.bradevik.landlord.contract.delay.presenter

import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.entity.CoListBean
import com.bradevik.landlord.entity.DelayListResp

interface DelayListView : com.bradevik.basic.ui.mvp2.BaseView {

    /**
     * 共同承租人回调
     *
     * @param coList
     */
    fun httpGetCoListCallback(coList: CoListBean)
    fun httpRenewContractListCallback(list: DelayListResp, page: Int)

    fun setRefreshing(refreshing: Boolean)

    fun provideBltSwipeRefreshLayout(): BltRefreshLayoutX

    fun loadMoreError()

    fun httpConfirmContractRenewApplyCallback();

}
