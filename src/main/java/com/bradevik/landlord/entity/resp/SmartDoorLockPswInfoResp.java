/*
 * Carries six values that Gson reads from a JSON object by their SerializedName keys, five strings
 * and one int, each with a plain getter and setter.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

public class SmartDoorLockPswInfoResp {


    @SerializedName("address")
    private String address;
    @SerializedName("psw_mobile")
    private String pswMobile;
    /**
     * pswType stays 0 when its key is absent from the JSON.
     */
    @SerializedName("psw_type")
    private int pswType;
    @SerializedName("psw_username")
    private String pswUsername;
    /**
     * The validity bounds are kept as the raw strings from JSON; nothing here parses or orders
     * them, so a missing key leaves null and an end before the start is stored as is.
     */
    @SerializedName("valid_time_end")
    private String validTimeEnd;
    @SerializedName("valid_time_start")
    private String validTimeStart;

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setPswMobile(String pswMobile) {
        this.pswMobile = pswMobile;
    }
    public String getPswMobile() {
        return pswMobile;
    }

    public void setPswType(int pswType) {
        this.pswType = pswType;
    }
    public int getPswType() {
        return pswType;
    }

    public void setPswUsername(String pswUsername) {
        this.pswUsername = pswUsername;
    }
    public String getPswUsername() {
        return pswUsername;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }
    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public void setValidTimeStart(String validTimeStart) {
        this.validTimeStart = validTimeStart;
    }
    public String getValidTimeStart() {
        return validTimeStart;
    }

}
