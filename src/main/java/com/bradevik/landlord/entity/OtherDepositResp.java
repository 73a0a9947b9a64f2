/*
 * Carries one deposit item from a server response: an amount, an id, a name and a second name
 * field, each mapped from a snake_case JSON key by Gson. Every value, amount included, stays a
 * String, so any numeric parsing or formatting falls to the caller.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class OtherDepositResp {

    @SerializedName("amount")
    private String amount;
    @SerializedName("deposit_id")
    private String depositId;
    @SerializedName("deposit_name")
    private String depositName;
    @SerializedName("other_deposit_name")
    private String otherDepositName;

    public String getAmount() {
        return amount;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getDepositName() {
        return depositName;
    }

    public String getOtherDepositName() {
        return otherDepositName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public void setDepositName(String depositName) {
        this.depositName = depositName;
    }

    public void setOtherDepositName(String otherDepositName) {
        this.otherDepositName = otherDepositName;
    }
}
