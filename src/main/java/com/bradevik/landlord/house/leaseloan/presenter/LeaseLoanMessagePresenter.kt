/*
 * Lets the lease-loan message screen request a page of loan messages and read back the paging
 * counter.
 */
package com.bradevik.landlord.house.leaseloan.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

/**
 * 租赁借款信息
 */
interface LeaseLoanMessagePresenter :BasePresenterInterface{

    fun getLeaseLoanMessage(page: Int, coId: String, landUserId: String)

    fun getCurrentPage(): Int


}
