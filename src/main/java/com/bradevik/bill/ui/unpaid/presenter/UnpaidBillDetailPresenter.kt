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
     * @param  entrance  入口
     */
    fun httpUnpaidBillDetail(billId: String?, entrance: Int?)

    /**
     * 取消线上欠款
     */
    fun httpDropLandBill(billId: String?)

    /**
     * 确认线下还款/ 自定义日期
     * @param  type 类型
     * @param  billId 账单id
     * @param  payDate 支付日期
     * @param  channel 支付方式
     */
    fun httpOfflinePay(type: String?, billId: String?, payDate: Date?,channel:String?)

}
