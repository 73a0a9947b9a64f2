/*
 * Holds three nullable integers that Gson fills from the pay_date_type, day_ahead and
 * fixed_day_ahead JSON keys; plain getters and setters read and write them.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class ChangeLeaseRentDay {

    /**
     * These are boxed Integer fields rather than int, so a key missing from the JSON leaves null
     * here instead of 0. Callers must check for null before unboxing.
     */
    @SerializedName(value = "pay_date_type")
    private Integer payDateType;

    @SerializedName(value = "day_ahead")
    private Integer mDayAhead;

    @SerializedName(value = "fixed_day_ahead")
    private Integer fixedDayDhead;

    public Integer getDayAhead() {
        return mDayAhead;
    }

    public Integer getFixedDayDhead() {
        return fixedDayDhead;
    }

    public Integer getPayDateType() {
        return payDateType;
    }

    public void setDayAhead(Integer dayAhead) {
        this.mDayAhead = dayAhead;
    }

    public void setFixedDayDhead(Integer fixedDayDhead) {
        this.fixedDayDhead = fixedDayDhead;
    }

    public void setPayDateType(Integer payDateType) {
        this.payDateType = payDateType;
    }
}
