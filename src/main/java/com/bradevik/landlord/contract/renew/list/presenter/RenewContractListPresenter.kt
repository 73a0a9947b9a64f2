/*
 * Declares the renewal contract list requests: paged list loads filtered by status and keywords
 * (one variant adds a timestamp), confirming a renewal, a cancel call, fetching the co list, and
 * setting an entrance value.
 */
package com.bradevik.landlord.contract.renew.list.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

interface RenewContractListPresenter : BasePresenterInterface {

    fun httpRenewContractList(
        page: Int?,
        pageSize: Int?,
        status: Int?,
        keywords: String?
    )

    fun httpRenewContractList(
        page: Int?,
        pageSize: Int?,
        status: Int?,
        keywords: String?,
        timestamp: Long
    )

    fun httpConfirmContractRenewApply(contractId: String?, remark: String?, type: Int)

    fun httpCancelRenewContractList()

    fun httpGetCoList()


    fun setEntrance(entrance: Int)

}
