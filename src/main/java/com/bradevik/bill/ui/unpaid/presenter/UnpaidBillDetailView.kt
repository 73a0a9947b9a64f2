/*
 * Receives results for the unpaid bill detail screen: the loaded detail and bill-manager access,
 * plus a message dialog whose default body does nothing.
 */
package com.bradevik.bill.ui.unpaid.presenter

import com.bradevik.basic.ui.mvp2.BaseView
import com.bradevik.componentservice.entity.BillDetail

interface UnpaidBillDetailView : BaseView {

    /**
     * 未支付账单详情回调
     */
    fun httpUnpaidBillDetailCallback(mBillDetail: BillDetail?)

    /**
     * 是否有账单管家权限
     */
    fun isAccessConfirmBill(isAccess: Boolean)

    /**
     * 对话弹框提示
     * @param title 标题的字符串资源
     * @param message 内容的字符串资源
     */
    fun showMessageDialog(title: Int, message: Int) {}

}
