/*
 * Holds counters from a JSON response that Gson maps into int fields, each by a SerializedName key
 * equal to its field name. A key missing from the JSON leaves its field at the Java default of 0.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class MessageCountResp {
    @SerializedName(value = "contractMonthRentConfirmCount")
    private int contractMonthRentConfirmCount;

    public int getContractMonthRentConfirmCount() {
        return contractMonthRentConfirmCount;
    }

    /**
     * count is kept apart from the per-kind counters, and nothing here sums them, so it holds
     * whatever the server sends.
     */
    @SerializedName(value = "count")
    private int count;
    @SerializedName(value = "dueContractCount")
    private int dueContractCount;

    @SerializedName(value = "facilityDamageInfoCount")
    private int facilityDamageInfoCount;

    @SerializedName(value = "surveyInfoCount")
    private int surveyInfoCount;

    @SerializedName(value = "warningCount")
    private int warningCount;

    public int getCount() {
        return count;
    }

    public int getDueContractCount() {
        return dueContractCount;
    }

    public int getFacilityDamageInfoCount() {
        return facilityDamageInfoCount;
    }

    public int getSurveyInfoCount() {
        return surveyInfoCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public void setContractMonthRentConfirmCount(int contractMonthRentConfirmCount) {
        this.contractMonthRentConfirmCount = contractMonthRentConfirmCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDueContractCount(int dueContractCount) {
        this.dueContractCount = dueContractCount;
    }

    public void setFacilityDamageInfoCount(int facilityDamageInfoCount) {
        this.facilityDamageInfoCount = facilityDamageInfoCount;
    }

    public void setSurveyInfoCount(int surveyInfoCount) {
        this.surveyInfoCount = surveyInfoCount;
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }
}
