/*
 * Carries two strings from the landlord mall link response, a mini program address and a mobile
 * value, decoded by Gson; either is null when its key is absent.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

public class LandlordMallLinkResp {

    @SerializedName("mini_program_url")
    private String miniProgramUrl;
    @SerializedName("mobile")
    private String mobile;

    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMiniProgramUrl(String miniProgramUrl) {
        this.miniProgramUrl = miniProgramUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
