/*
 * Gson-mapped reply with a contract count, current and original fee ratios, a fee percent, a
 * status and a view URL read from fdd_view_url; every field is a plain getter and setter pair with
 * no parsing or checks.
 */
package com.bradevik.zaltanor.entity;

import com.google.gson.annotations.SerializedName;

public class RenterBetterTreatyResp {

    /**
     * The only int field; a missing key leaves it at 0.
     */
    @SerializedName("contract_count")
    private int contractCount;
    /**
     * The ratios, the percent and the status arrive as strings, so any numeric formatting or
     * comparison is up to the caller.
     */
    @SerializedName("current_fee_radio")
    private String currentFeeRadio;
    @SerializedName("original_fee_radio")
    private String originalFeeRadio;
    /**
     * Read from the JSON key fdd_view_url and kept exactly as given.
     */
    @SerializedName("fdd_view_url")
    private String fddViewUrl;
    @SerializedName("fee_percent")
    private String feePercent;
    @SerializedName("status")
    private String status;

    public int getContractCount() {
        return contractCount;
    }

    public String getCurrentFeeRadio() {
        return currentFeeRadio;
    }

    public String getFddViewUrl() {
        return fddViewUrl;
    }

    public String getFeePercent() {
        return feePercent;
    }

    public String getOriginalFeeRadio() {
        return originalFeeRadio;
    }

    public String getStatus() {
        return status;
    }

    public void setContractCount(int contractCount) {
        this.contractCount = contractCount;
    }

    public void setCurrentFeeRadio(String currentFeeRadio) {
        this.currentFeeRadio = currentFeeRadio;
    }

    public void setFddViewUrl(String fddViewUrl) {
        this.fddViewUrl = fddViewUrl;
    }

    public void setFeePercent(String feePercent) {
        this.feePercent = feePercent;
    }

    public void setOriginalFeeRadio(String originalFeeRadio) {
        this.originalFeeRadio = originalFeeRadio;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
