/*
 * Receives the contract detail loaded for the renewal-apply screen, which may be null.
 */
package com.bradevik.landlord.contract.renew.apply.presenter

import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.componentservice.entity.ContractDetailEntity

interface RenewApplyView : BaseView {

    fun httpContractDetailCallback(detail: ContractDetailEntity?)
}
