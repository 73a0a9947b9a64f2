/*
 * Pairs a trade time with a summed amount, both kept as raw strings, so no date or number parsing
 * happens here.
 */
package com.bradevik.landlord.entity;

public class Deatil {

    private String trade_time;
    private String amount_sum;

    public String getAmount_sum() {
        return amount_sum;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setAmount_sum(String amount_sum) {
        this.amount_sum = amount_sum;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }
}
