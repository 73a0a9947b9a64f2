/*
 * Sets up an AgreementListActivity: it gets a new request factory and one status bar manager,
 * which is shared by the activity field and the list view built here.
 */
package com.bradevik.application.agreement.list

import app.agreement.AgreementRequestFactory
import com.bradevik.basic.utils.BltStatusBarManager

object AgreementListInitializer {
    @JvmStatic
    fun setUp(activity: AgreementListActivity) {
        activity.requestFactory = AgreementRequestFactory()
        val statusBarManager = BltStatusBarManager(activity)
        activity.statusBarManager = statusBarManager
        activity.listView = AgreementListViewImpl(activity, activity, statusBarManager)
    }
}
