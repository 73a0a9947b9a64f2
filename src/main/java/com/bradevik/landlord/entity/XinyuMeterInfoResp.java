package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The meter's own Wi-Fi hotspot, which the phone joins to hand the meter the home network.
 */
public class XinyuMeterInfoResp {

    @SerializedName("ssid")
    private String ssid;

    @SerializedName("password")
    private String password;

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
