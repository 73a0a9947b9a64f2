/*
 * Holds the fields of a payment order as plain Strings with getters and setters. There are no
 * SerializedName annotations, so field names such as pay_id are the JSON keys in a name-based
 * mapping.
 */
package com.bradevik.componentservice.entity;

public class PayEntity {

    /**
     * pay_id //支付订单id
     * status //订单支付状态(0:未支付；1:支付成功 2支付中)
     * top_id //顶象支付唯一标识
     * seq_id //交易流水号
     * sign //验签字符串
     * pay_channel //支付渠道
     */

    private String pay_id;
    /**
     * The status stays text, so a success check compares against "1", not the int 1.
     */
    private String status;
    private String top_id;
    private String seq_id;
    private String sign;
    private String pay_channel;


    public String getPay_channel() {
        return pay_channel;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getSeq_id() {
        return seq_id;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setSeq_id(String seq_id) {
        this.seq_id = seq_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }
}
