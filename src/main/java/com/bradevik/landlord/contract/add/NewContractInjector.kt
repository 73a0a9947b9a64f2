/*
 * Wires a NewContractActivity's collaborators; the status bar manager is set first because the
 * view built last takes it as an argument.
 */
package com.bradevik.landlord.contract.add

import com.bradevik.basic.utils.BltStatusBarManager
import contract.request.ContractRequestBuilder

object NewContractInjector {
    fun inject(activity: NewContractActivity) {
        activity.statusBarManager = BltStatusBarManager(activity)
        activity.contractService = ContractRequestBuilder()
        activity.view = NewContractViewImpl(activity, activity, activity.statusBarManager)
    }
}
