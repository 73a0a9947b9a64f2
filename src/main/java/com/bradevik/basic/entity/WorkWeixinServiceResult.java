/*
 * Holds two strings that Gson reads from the corp_id and service_link JSON keys into camelCase
 * fields, exposed through plain getters and setters.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class WorkWeixinServiceResult {

    @SerializedName(value = "corp_id")
    private String corpId;
    @SerializedName(value = "service_link")
    private String serviceLink;

    public String getCorpId() {
        return corpId;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }
}
