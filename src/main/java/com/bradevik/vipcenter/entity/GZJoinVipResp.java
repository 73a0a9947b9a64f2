/*
 * Holds the member_service_url string of a JSON response and exposes it only through its getter.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

public class GZJoinVipResp {
    @SerializedName("member_service_url")
    private String memberServiceUrl;

    public String getMemberServiceUrl() {
        return memberServiceUrl;
    }
}
