package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a confirmed checkout: the bill to pay and its type, both handed to the payment page.
 */
public class CancelContractConfirmResp {

    @SerializedName("bill_id")
    private String billId;

    @SerializedName("bill_type")
    private String billType;

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
