/*
 * Presenter contract with one request for a received bill by its id.
 */
package com.bradevik.bill.ui.complete.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

interface CompleteBillPresenter : BasePresenterInterface {
    fun httpGetReceivedBill(billId: String?)
}
