package com.bradevik.house.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One fee of a fee set: its name and the text of its amount. Parcelable, because fee lists are
 * handed back to the house screens in an Intent ("feeConfigFees").
 */
@Parcelize
data class BargainSpaceFeeResp(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("desc")
    var desc: String? = null
) : Parcelable
