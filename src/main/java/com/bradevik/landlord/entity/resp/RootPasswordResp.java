package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the door lock key and password calls; psw is the password the lock issued.
 */
public class RootPasswordResp {

    @SerializedName("psw")
    private String psw;

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }
}
