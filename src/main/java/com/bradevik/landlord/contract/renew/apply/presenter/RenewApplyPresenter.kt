/*
 * Declares presenter requests for loading a contract's detail and confirming its renewal
 * application with a remark.
 */
package com.bradevik.landlord.contract.renew.apply.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

interface RenewApplyPresenter : BasePresenterInterface {

    fun httpContractDetail(contractId: String?)

    fun httpConfirmContractRenewApply(contractId: String?, remark: String?, type: Int)
}
