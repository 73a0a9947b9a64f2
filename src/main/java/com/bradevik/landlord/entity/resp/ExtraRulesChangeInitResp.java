package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * The lease's current extra rules, shown before they are changed.
 */
public class ExtraRulesChangeInitResp {

    @SerializedName("describe")
    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
