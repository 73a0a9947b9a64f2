package com.bradevik.bill.ui.unpaid.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

import java.util.Date

/**
 * All parameters are nullable. httpOfflinePay carries the payment way and a caller-chosen pay
 * date.
 */
interface UnpaidBillDetailPresenter: BasePresenterInterface {

    /**
     * 未支付账单详情
     * @param  billId  账单id
     * @param  type  类型
     */
    fun httpUnpaidBillDetail(billId: String?, type: Int?)

    /**
     * 取消线上欠款
     */
    fun httpDropLandBill(billId: String?)

    /**
     * 确认线下还款/ 自定义日期
     * @param  billId 账单id
     * @param  payWay 支付方式
     * @param  payDate 支付日期
     * @param  remark 备注
     */
    fun httpOfflinePay(billId: String?, payWay: String?, payDate: Date?,remark:String?)

}
