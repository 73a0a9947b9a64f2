/*
 * Sets up an AgreementDetailActivity: it gets a new request factory and one status bar manager,
 * which is stored on the activity and also passed to the view built here.
 */
package com.bradevik.application.agreement.detail

import app.agreement.AgreementRequestFactory
import com.bradevik.basic.utils.BltStatusBarManager

object AgreementDetailInitializer {

    @JvmStatic
    fun setUp(activity: AgreementDetailActivity) {
        activity.requestFactory = AgreementRequestFactory()
        val statusBarManager = BltStatusBarManager(activity)
        activity.statusBarManager = statusBarManager
        activity.view = AgreementDetailViewImpl(activity, activity, statusBarManager)
    }
}
