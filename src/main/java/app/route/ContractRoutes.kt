/*
 * Lists the contract-module screen paths for contract lists and details, sublets, renewals and the
 * checkout flow. Every value shares the /contractModule prefix, so only the final segment tells
 * screens apart.
 */
package app.route

object ContractRoutes {
    const val contractList = "/contractModule/contractList"
    const val historicalContractList = "/contractModule/historicalContractList"
    const val contractDetail = "/contractModule/contractDetail"
    const val contractPhotoDetail = "/contractModule/contractPhotoDetail"
    const val newOrEditContract = "/contractModule/newOrEditContract"
    const val checkoutList = "/contractModule/checkoutList"
    const val subletList = "/contractModule/subletList"
    const val subletConfirm = "/contractModule/subletConfirm"
    const val subletRejection = "/contractModule/subletRejection"
    const val subletCheckoutConfirm = "/contractModule/subletCheckoutConfirm"
    const val houseContractList = "/contractModule/houseContractList"
    /**
     * The four renewal paths, renewList, renewApply, renewEdit and renewContractDetail, differ
     * only in their last segment.
     */
    const val renewList = "/contractModule/renewList"
    const val renewApply = "/contractModule/renewApply"
    const val renewEdit = "/contractModule/renewEdit"
    const val renewContractDetail = "/contractModule/renewContractDetail"
    /**
     * The checkout paths for deal, refund calculation, faster checkout, photos and pay are
     * separate entries that share the checkout prefix in their last segment.
     */
    const val checkoutDeal = "/contractModule/checkoutDeal"
    const val checkoutCalculateRefunds = "/contractModule/checkoutCalculateRefunds"
    const val checkoutFaster = "/contractModule/checkoutFaster"
    const val checkoutPhotos = "/contractModule/checkoutPhotos"
    const val checkoutPay = "/contractModule/checkoutPay"
    const val receiptRecord = "/contractModule/receiptRecord"
    /**
     * Both message paths begin with contractMessages and end in a different state name.
     */
    const val contractMessagesUrge = "/contractModule/contractMessagesUrge"
    const val contractMessagesExpiring = "/contractModule/contractMessagesExpiring"
    const val contractSign = "/contractModule/contractSign"


}
