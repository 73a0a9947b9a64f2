/*
 * Describes one instalment of a split payment as read from JSON; the m-prefixed fields are bound
 * to plain keys by @SerializedName, and the getters and setters drop the prefix.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class ContractSplitEntity {

    /**
     * Amount, date, month count and period number all stay strings, so callers parse them and see
     * null for missing keys.
     */
    @SerializedName("app_pay_amount")
    private String mAppPayAmount;
    @SerializedName("date")
    private String mDate;
    @SerializedName("pay_month_num")
    private String mPayMonthNum;
    @SerializedName("period_number")
    private String mPeriodNumber;

    public String getAppPayAmount() {
        return mAppPayAmount;
    }

    public String getDate() {
        return mDate;
    }

    public String getPayMonthNum() {
        return mPayMonthNum;
    }

    public String getPeriodNumber() {
        return mPeriodNumber;
    }

    public void setAppPayAmount(String appPayAmount) {
        mAppPayAmount = appPayAmount;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setPayMonthNum(String payMonthNum) {
        mPayMonthNum = payMonthNum;
    }

    public void setPeriodNumber(String periodNumber) {
        mPeriodNumber = periodNumber;
    }
}
