/*
 * Collects the paths for bill, settlement, receiving-account and life-pay screens as constants, so
 * every caller shares one spelling of each path.
 */
package app.route

object BillRoutes {
    const val unreceiveBillList = "/billModule/unreceiveBillList"
    const val unreceiveBillDetail = "/billModule/unreceiveBillDetail"
    const val receiveBillDetail = "/billModule/receiveBillDetail"
    /**
     * This path sits under the /coModule group rather than /billModule, even though it lives in
     * this object.
     */
    const val coReceiveBillList = "/coModule/receiveBillList"
    const val editBillNote = "/billModule/editBillNote"
    const val prePayBillList = "/billModule/prePayBillList"
    const val settleWay = "/billModule/settleWay"
    const val settleWayNewPage = "/billModule/settleWayNewPage"
    const val settleWayManager = "/billModule/settleWayManager"
    const val receiveAccount = "/billModule/receiveAccount"
    const val vertifyBankCard = "/billModule/vertifyBankCard"
    const val vertifyBankCardConfirm = "/billModule/vertifyBankCardConfirm"
    /**
     * Uses the /billModule2 group, not /billModule, so callers must use this exact prefix.
     */
    const val addBill = "/billModule2/addBill"
    const val lifePayHome = "/billModule/lifePayHome"
    const val lifePayAddAccount = "/billModule/lifePayAddAccount"
    const val lifePaySetting = "/billModule/lifePaySetting"
    const val uploadReceiveAccountNewPage = "/billModule/uploadReceiveAccountNewPage"
    const val receiveAccountNewList = "/billModule/receiveAccountNewList"
    const val settleWayFeeSettingPage = "/billModule/settleWayFeeSettingPage"
}
