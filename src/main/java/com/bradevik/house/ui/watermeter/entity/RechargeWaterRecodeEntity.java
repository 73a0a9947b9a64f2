/*
 * Holds one water recharge record: time, amount, status and source. All four are kept as strings
 * with plain getters and setters, so any parsing or formatting happens wherever they are read.
 */
package com.bradevik.house.ui.watermeter.entity;

public class RechargeWaterRecodeEntity {
    /**
     * All fields start null, since there is only the default constructor; each stays null until
     * its setter is called.
     */
    private String recharge_time;
    private String recharge_amount;
    private String recharge_status;
    private String recharge_from;

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getRecharge_from() {
        return recharge_from;
    }

    public String getRecharge_status() {
        return recharge_status;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public void setRecharge_from(String recharge_from) {
        this.recharge_from = recharge_from;
    }

    public void setRecharge_status(String recharge_status) {
        this.recharge_status = recharge_status;
    }

    public void setRecharge_time(String recharge_time) {
        this.recharge_time = recharge_time;
    }

}
