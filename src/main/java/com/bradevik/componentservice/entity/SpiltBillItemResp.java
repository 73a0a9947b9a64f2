/*
 * Maps one split-bill entry from JSON through Gson: the four keys fill string fields, so amount
 * and pay_status stay as the server's text and are never parsed here. Missing keys leave null. The
 * class is not Parcelable and has only the implicit constructor.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

public class SpiltBillItemResp {
    @SerializedName("amount")
    private String amount;
    @SerializedName("bill_all_id")
    private String billAllId;
    @SerializedName("bill_split_id")
    private String billSplitId;
    @SerializedName("pay_status")
    private String payStatus;

    public String getAmount() {
        return amount;
    }

    public String getBillAllId() {
        return billAllId;
    }

    public String getBillSplitId() {
        return billSplitId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillAllId(String billAllId) {
        this.billAllId = billAllId;
    }

    public void setBillSplitId(String billSplitId) {
        this.billSplitId = billSplitId;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
