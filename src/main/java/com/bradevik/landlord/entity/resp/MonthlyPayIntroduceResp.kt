package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

/**
 * 月付介绍及签约协议书
 */
class MonthlyPayIntroduceResp {

    /**
     * 查看协议书
     */
    @SerializedName("url")
    var url: String? = null

    /**
     * 协议书地址
     */
    @SerializedName("protocol_url")
    var protocolUrl: String? = null

    /**
     * 协议书编号
     */
    @SerializedName("protocol_no")
    var protocolNo: String? = null
}
