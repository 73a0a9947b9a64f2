/*
 * Gson-mapped balance response holding a balance string and an optional list of changes. Each
 * change keeps its amount, date and type as received strings.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.SerializedName

data class PromotionReturnResp(
    @SerializedName("banlance")
    val banlance: String?,
    @SerializedName("change_list")
    val changeList: List<Change>?
) {
    /**
     * Amounts stay strings here, so any arithmetic on them needs parsing first.
     */
    data class Change(
        @SerializedName("change_amount")
        val changeAmount: String?,
        @SerializedName("change_date")
        val changeDate: String?,
        @SerializedName("change_type")
        val changeType: String?
    )
}
