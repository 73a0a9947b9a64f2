/*
 * Gson model for a paged list of monthly-payment bills: the outer object carries the page count
 * and the bill list, and each entry describes one bill. Every property is nullable and stays null
 * when its JSON key is missing.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class MonthlyPaymentBillListResp {

    @SerializedName("max_page")
    var maxPage: Int? = null

    @SerializedName("order_list")
    var billList: List<BillListResp>? = null

    class BillListResp {

        @SerializedName("order_id")
        var billId: String? = null

        @SerializedName("end_pay_time")
        var endPayTime: String? = null

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("tips")
        var tips: String? = null

        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("address")
        var address: String? = null

        /**
         * A nullable Int, so a missing flag reads as null rather than 0.
         */
        @SerializedName("is_overdue")//0:不逾期  1:逾期
        var isOverdue: Int? = null
    }
}
