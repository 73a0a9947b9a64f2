/*
 * Holds two payment-success tip texts plus a house address and id. Gson fills them from four
 * snake_case keys, and the getters and setters only pass values through.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class CancelContractSuccessResp {

    /**
     * high_light_pay_success_tip : zhsa
     * pay_success_tip : ddhdhs
     * house_address : 广州市
     * house_id : 544766
     */

    @SerializedName("high_light_pay_success_tip")
    private String highLightPaySuccessTip;
    @SerializedName("pay_success_tip")
    private String paySuccessTip;
    @SerializedName("house_address")
    private String houseAddress;
    /**
     * A string even though the sample value 544766 is a number. Gson converts a numeric JSON value
     * to its text, so callers compare it as a string.
     */
    @SerializedName("house_id")
    private String houseId;

    public String getHighLightPaySuccessTip() {
        return highLightPaySuccessTip;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getPaySuccessTip() {
        return paySuccessTip;
    }

    public void setHighLightPaySuccessTip(String highLightPaySuccessTip) {
        this.highLightPaySuccessTip = highLightPaySuccessTip;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setPaySuccessTip(String paySuccessTip) {
        this.paySuccessTip = paySuccessTip;
    }
}
