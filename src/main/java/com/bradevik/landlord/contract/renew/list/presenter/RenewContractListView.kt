/*
 * Callbacks for the renewal contract list: a loaded page with its number, a failed load-more, a
 * finished confirmation, the co list, and refresh state set through the supplied refresh layout.
 */
package com.bradevik.landlord.contract.renew.list.presenter

import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.basic.widgets.BltRefreshLayoutX
import com.bradevik.landlord.entity.CoListBean
import com.bradevik.landlord.entity.RenewContractListBean

interface RenewContractListView : BaseView {
    fun httpConfirmContractRenewApplyCallback()

    fun httpRenewContractListCallback(data: RenewContractListBean, page: Int)

    fun loadMoreError()

    fun setRefreshing(refreshing: Boolean)

    fun provideBltSwipeRefreshLayout(): BltRefreshLayoutX

    fun httpGetCoListCallback(data: CoListBean)
}
