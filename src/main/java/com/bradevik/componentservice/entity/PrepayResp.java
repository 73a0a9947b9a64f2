/*
 * Holds the server's prepay answer used to start a payment. Gson maps its snake_case keys onto
 * camelCase fields.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * payId and topId are ints while the rest are Strings, so a response missing pay_id or top_id
 * leaves 0 there.
 */
public class PrepayResp {

    /**
     * pay_id //支付订单id
     * top_id //顶象支付唯一标识
     * seq_id //交易流水号
     * sign //验签字符串
     * pay_channel //支付渠道
     */
    @SerializedName("pay_id")
    private int payId;
    @SerializedName("top_id")
    private int topId;
    @SerializedName("seq_id")
    private String seqId;
    @SerializedName("sign")
    private String sign;
    @SerializedName("pay_channel")
    private String payChannel;

    public int getPayId() {
        return payId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getTopId() {
        return topId;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getSign() {
        return sign;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
