/*
 * Gson model for one page of the monthly-payment contract list. Top-level flags and button text
 * decide whether a contract can be created. Each LeaseListResp row repeats the summary fields of
 * the contract detail and adds an end time, a status and a contract id.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class MonthlyPaymentContractListResp {

    @SerializedName("able_create_contract")
    var ableCreateContract: String? = null // 能否创建合约

    @SerializedName("compact_can")
    var compactCan: String? = null // 创建合同按钮文案方案编号

    @SerializedName("compact_can_title")
    var compactCanTitle: String? = null // 创建合约按钮文案

    @SerializedName("history_amount")
    var historyAmount: String? = null // 历史可代付租金总额

    /**
     * Held as a String here, unlike the Int maxPage of the bill list, so callers must parse it
     * before comparing page numbers.
     */
    @SerializedName("max_page")
    var maxPage: String? = null

    @SerializedName("lease_list")
    var leaseList: List<LeaseListResp>? = null

    class LeaseListResp {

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

        @SerializedName("advance_amount")
        var currentMatAmount: String? = null //当前垫付账期

        @SerializedName("lease_end_time")
        var leaseEndTime: String? = null //合同到期时间

        @SerializedName("lease_status")
        var leaseStatus: Int? = null //合同状态

        @SerializedName("compact_id")
        var contractId: String? = null //合同ID
    }
}
