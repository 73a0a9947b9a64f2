/*
 * Gson model for one contract's monthly-payment detail. It holds summary figures as strings, then
 * separate paid, unpaid and still-pending bill lists, plus title/content rows for the lease
 * detail. ListItemResp is shared by the lease detail rows and each paid or unpaid bill's own rows.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class MonthlyPaymentContractDetailResp {
    @SerializedName("land_name")
    var name: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("month_rent")
    var monthlyRent: String? = null //月租金

    @SerializedName("total_lease")
    var totalLease: String? = null //合同租期

    @SerializedName("paid_month")
    var prepaidLease: String? = null //已付租期

    /**
     * Money and period values stay strings here, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("advance_amount")
    var currentMatAmount: String? = null //当前垫付账期

    @SerializedName("paid_list")
    var paidList: List<ListResp>? = null

    @SerializedName("unpaid_list")
    var unpaidList: List<ListResp>? = null

    @SerializedName("lease_detail_list")
    var leaseDetailList: List<ListItemResp>? = null

    @SerializedName("stay_still_list")
    var stayStillList: List<StayStillListResp>? = null

    class StayStillListResp {
        /**
         * Accepts either "bill_id" or "order_id" as the JSON key, so both bill shapes fill billId.
         */
        @SerializedName(value = "bill_id", alternate = ["order_id"])
        var billId: String? = null

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("end_pay_time")
        var endPayTime: String? = null
    }

    class ListResp {
        @SerializedName(value = "bill_id", alternate = ["order_id"])
        var billId: String? = null

        /**
         * A nullable Int, so a missing status reads as null rather than 0.
         */
        @SerializedName("status")
        var status: Int? = null

        @SerializedName("list")
        var list: List<ListItemResp>? = null

    }

    class ListItemResp {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
