/*
 * Holds one instalment entry: total amount, credit status, instalment index, monthly amount and
 * repay time, all as Strings. The fields keep snake_case names with no @SerializedName, so a
 * field-name mapping expects those exact keys, and callers must parse any numbers themselves.
 */
package com.bradevik.landlord.entity;

public class Plan {

    private String amount;
    private String credit_status;
    private String instalment_index;
    private String month_amount;
    private String repay_time;

    public String getAmount() {
        return amount;
    }

    public String getCredit_status() {
        return credit_status;
    }

    public String getInstalment_index() {
        return instalment_index;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCredit_status(String credit_status) {
        this.credit_status = credit_status;
    }

    public void setInstalment_index(String instalment_index) {
        this.instalment_index = instalment_index;
    }

    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }
}
