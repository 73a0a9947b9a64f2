/*
 * Gson model for the prepay response: ids, a channel and a sign string. SignResp describes the
 * signature fields used for WeChat payment.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class PrepayInfoResp {
    @SerializedName("seq_id")
    var seqId: String? = null

    @SerializedName("pay_channel")
    var payChannel: String? = null

    @SerializedName("pay_id")
    var payId: Int? = null

    @SerializedName("top_id")
    var topId: Int? = null

    /**
     * Gson fills this as a plain String, not as a SignResp object.
     */
    @SerializedName("sign")
    var sign: String? = null

    //微信支付签名信息
    class SignResp {
        @SerializedName("return_code")
        var returnCode: String? = null

        @SerializedName("mch_id")
        var mchId: String? = null

        @SerializedName("appid")
        var appid: String? = null

        @SerializedName("prepay_id")
        var prepayId: String? = null

        @SerializedName("nonce_str")
        var nonceStr: String? = null

        /**
         * package is a hard keyword in Kotlin, so the property is named packageX while the
         * annotation keeps the JSON key.
         */
        @SerializedName("package")
        var packageX: String? = null

        @SerializedName("sign")
        var signX: String? = null

        @SerializedName("time_stamp")
        var timeStamp: String? = null
    }
}
