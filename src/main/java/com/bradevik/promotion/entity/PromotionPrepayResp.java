/*
 * Decodes the prepay response for a promotion purchase into five values (channel, pay id, sequence
 * id, sign, top id) through Gson, with no checks or logic.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

public class PromotionPrepayResp {

    @SerializedName("pay_channel")
    private String payChannel;
    /**
     * payId and topId are ints and become 0 when their keys are absent, whereas the String fields
     * become null.
     */
    @SerializedName("pay_id")
    private int payId;
    @SerializedName("seq_id")
    private String seqId;
    /**
     * Stored and returned exactly as received; nothing here verifies or alters it.
     */
    @SerializedName("sign")
    private String sign;
    @SerializedName("top_id")
    private int topId;

    public String getPayChannel() {
        return payChannel;
    }

    public int getPayId() {
        return payId;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getSign() {
        return sign;
    }

    public int getTopId() {
        return topId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }
}
