/*
 * Holds the bill_id string of a JSON response, exposed only through its getter.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

public class BillResp {

    @SerializedName("bill_id")
    private String billId;

    public String getBillId() {
        return billId;
    }
}
