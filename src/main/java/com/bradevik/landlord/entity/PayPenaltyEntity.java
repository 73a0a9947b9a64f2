/*
 * Groups an amount and a head id with a list of PayChannelEntity entries and a nested
 * PayableDetail, all reached through plain getters and setters.
 */
package com.bradevik.landlord.entity;

import com.bradevik.componentservice.entity.PayChannelEntity;

import java.util.List;

public class PayPenaltyEntity {

    private String amount;
    private String head_id;
    private List<PayChannelEntity> pay_channel_list;
    /**
     * Named in camelCase, unlike the snake_case fields beside it, so a mapping that uses field
     * names as JSON keys would look for payableDetail exactly.
     */
    private PayableDetail payableDetail;

    public PayPenaltyEntity() {
    }


    public String getAmount() {
        return amount;
    }

    public String getHead_id() {
        return head_id;
    }

    public List<PayChannelEntity> getPay_channel_list() {
        return pay_channel_list;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHead_id(String head_id) {
        this.head_id = head_id;
    }

    public void setPay_channel_list(List<PayChannelEntity> pay_channel_list) {
        this.pay_channel_list = pay_channel_list;
    }

    public PayableDetail getPayableDetail() {
        return payableDetail;
    }

    public void setPayableDetail(PayableDetail payableDetail) {
        this.payableDetail = payableDetail;
    }
}
