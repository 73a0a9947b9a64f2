package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the signing authorisation: the page where the agreement is signed.
 */
public class SignAuthResp {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
