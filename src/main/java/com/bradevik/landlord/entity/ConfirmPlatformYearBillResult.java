package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a confirmed platform year bill: the scheme of the page that follows, if any.
 */
public class ConfirmPlatformYearBillResult {

    @SerializedName("jump_url")
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
