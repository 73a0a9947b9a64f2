/*
 * Carries a fee-set id and its fee entries, mapped from JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package com.bradevik.house.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewFeeConfigResp(
    @SerializedName("fee_set_id")
    var feeId: String? = null,
    @SerializedName("fee_set")
    var feeGroupList: ArrayList<BargainSpaceFeeResp>? = null
) :
    Parcelable
