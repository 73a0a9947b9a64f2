package com.bradevik.house.entity

import com.google.gson.annotations.SerializedName

/**
 * Reply of User/signDiscount for the renter-service groups: either the agreement to sign (sign and
 * preview links, rule documents) or, once signed, the deposit bill still to pay.
 */
class SignImproveQualityResp {
    @SerializedName("bill_id")
    var billId: String? = null

    @SerializedName("bill_type")
    var billType: String? = null

    @SerializedName("sign_url")
    var signUrl: String? = null

    @SerializedName("preview_url")
    var previewUrl: String? = null

    @SerializedName("url_list")
    var urlList: List<UrlItem>? = null

    class UrlItem {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
