/*
 * Fills an UnpaidBillListActivity's status bar manager, BillApi and view; the status bar manager
 * is set first because the view constructor takes it.
 */
package com.bradevik.bill.ui.list

import com.bradevik.basic.utils.BltStatusBarManager
import api.BillApi

object UnpaidBillListBinder {
    fun bindActivity(activity: UnpaidBillListActivity) {
        activity.statusBarManager = BltStatusBarManager(activity)
        activity.billApi = BillApi()
        activity.billView = UnpaidBillListViewImpl(
            activity,
            activity, activity.statusBarManager
        )
    }
}
