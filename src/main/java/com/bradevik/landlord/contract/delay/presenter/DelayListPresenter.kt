package com.bradevik.landlord.contract.delay.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

interface DelayListPresenter : BasePresenterInterface {
    fun setEntrance(entrance: Int)
    fun httpRenewContractList(pageNo: Int?, pageSize: Int?, renewType: Int?, searchStr: String?)
    /**
     * Same request as the overload above, sent after the last argument's delay in milliseconds.
     */
    fun httpRenewContractList(pageNo: Int?,pageSize: Int?,renewType: Int?,searchStr: String?,delayMills: Long)
    /**
     * isRefuse is passed through unchanged.
     */
    fun httpConfirmContractRenewApply(contractId: String?, refuseReason: String?, isRefuse: Int)
    fun httpCancelRenewContractList()
    fun httpGetCoList()//获取共同承租人

}
