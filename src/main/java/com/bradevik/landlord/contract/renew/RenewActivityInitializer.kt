/*
 * Sets up a RenewActivity by giving it a ContractRequestBuilder as its contract model and a
 * RenewViewImpl built from the activity and a status bar manager.
 */
package com.bradevik.landlord.contract.renew

import com.bradevik.basic.utils.BltStatusBarManager
import contract.request.ContractRequestBuilder

object RenewActivityInitializer {
    fun initActivity(renewActivity: RenewActivity) {
        renewActivity.contractModel = ContractRequestBuilder()
        renewActivity.view = RenewViewImpl(renewActivity,renewActivity,
                BltStatusBarManager(renewActivity)
        )
    }
}
