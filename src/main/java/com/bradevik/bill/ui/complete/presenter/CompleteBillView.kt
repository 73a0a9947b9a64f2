/*
 * View contract that receives the loaded bill detail, which may be null.
 */
package com.bradevik.bill.ui.complete.presenter

import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.bill.entity.CompleteBillDetail

interface CompleteBillView : BaseView {
    fun httpGetReceivedBillCallback(completeBillDetail: CompleteBillDetail?)
}
