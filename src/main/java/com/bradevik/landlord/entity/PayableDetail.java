/*
 * Plain holder for an amount and a describe text, both Strings that stay null until set;
 * PayPenaltyEntity nests it.
 */
package com.bradevik.landlord.entity;

public class PayableDetail {

    private String amount;
    private String describe;

    public String getAmount() {
        return amount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
