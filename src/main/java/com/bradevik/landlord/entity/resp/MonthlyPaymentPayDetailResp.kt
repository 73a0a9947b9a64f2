/*
 * Gson model for monthly-payment history: a single order_list array whose entries each give an
 * amount, pay time, renter address, tip text and bill date, all as nullable strings.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class MonthlyPaymentPayDetailResp {

    @SerializedName("order_list")
    var billList: List<BillListResp>? = null

    class BillListResp {

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("pay_time")
        var payTime: String? = null

        @SerializedName("renter_address")
        var renterAddress: String? = null

        @SerializedName("tips")
        var tips: String? = null

        @SerializedName("bill_date")
        var billDate: String? = null
    }
}
