/*
 * Holds a single string read from the view_url key, exposed through a getter and setter.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class CreateBargainProtocolResp {

    @SerializedName("view_url")
    private String viewUrl;

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
