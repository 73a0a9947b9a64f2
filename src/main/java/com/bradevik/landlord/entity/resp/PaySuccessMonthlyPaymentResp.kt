package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the result shown after a monthly payment: a success flag as a nullable Int,
 * title/content detail rows, extra text lines and the total amount.
 */
class PaySuccessMonthlyPaymentResp {

    @SerializedName("is_success")
    var isSuccess: Int? = null

    @SerializedName("pay_detail")
    var payDetail: List<PayDetailResp>? = null

    @SerializedName("out_content")
    var outContent: List<String>? = null

    @SerializedName("amount")
    var amount: String? = null

    class PayDetailResp {

        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
