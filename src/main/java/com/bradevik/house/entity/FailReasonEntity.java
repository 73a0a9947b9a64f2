package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a house's photo audit (Housepublish/getPhotoAudit): why the photos failed and when.
 */
public class FailReasonEntity {
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("time")
    private String time;

    public String getRemarks() {
        return remarks;
    }

    public String getTime() {
        return time;
    }
}
