/*
 * Holds one mobile number string that Gson reads from the sign_user_mobile_new key of a response.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

public class GetVirtualPhoneNumberResp {
    @SerializedName("sign_user_mobile_new")
    private String signUserMobileNew;

    public String getSignUserMobileNew() {
        return signUserMobileNew;
    }

    public void setSignUserMobileNew(String signUserMobileNew) {
        this.signUserMobileNew = signUserMobileNew;
    }



}
