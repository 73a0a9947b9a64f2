/*
 * Gson-mapped record detail response holding a record count, an optional list of dated, typed
 * records, and an optional package usage number.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.SerializedName

data class NewPromotionRecordDetailResp(
    @SerializedName("record_count") val recordCount: Int,
    @SerializedName("record_list") val recordList: List<Record>?,
    @SerializedName("package_use_num") val packageUseNum: Int?
) {
    /**
     * Both fields are nullable, so a record with a missing date or type still deserializes.
     */
    data class Record(
        @SerializedName("record_date") val recordDate: String?,
        @SerializedName("record_type") val recordType: Int?
    )
}
