/*
 * Gson-mapped response with a single int read from sign_state; a missing key leaves it 0, which
 * cannot be told apart from an explicit 0.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 合同签约状态
 */
public class AgreementSignStatus {
    /**
     * 签约状态
     */
    @SerializedName("sign_state")
    private int signState;

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

}
