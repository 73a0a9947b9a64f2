/*
 * Holds one menu entry of three strings, each filled from the JSON key named in its
 * @SerializedName; a key missing from the input leaves its field null.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MineMenuEntity {
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("name")
    private String mName;
    @SerializedName("url")
    private String mUrl;

    public String getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
