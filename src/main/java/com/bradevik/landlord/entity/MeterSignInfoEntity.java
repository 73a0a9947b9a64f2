/*
 * Gson-mapped holder for three String values read from the "fdd_view_url", "fdd_download_url" and
 * "sheet_id" keys. The getters return them unchanged, and each is null when its key is absent.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MeterSignInfoEntity {
    @SerializedName("fdd_view_url")
    private String mFddViewUrl;
    @SerializedName("fdd_download_url")
    private String mFddDownloadUrl;
    @SerializedName("sheet_id")
    private String mSheetId;

    public String getFddViewUrl() {
        return mFddViewUrl;
    }

    public String getFddDownloadUrl() {
        return mFddDownloadUrl;
    }

    public String getSheetId() {
        return mSheetId;
    }

    public void setFddViewUrl(String FddViewUrl) {
        mFddViewUrl = FddViewUrl;
    }

    public void setFddDownloadUrl(String FddDownloadUrl) {
        mFddDownloadUrl = FddDownloadUrl;
    }

    public void setSheetId(String SheetId) {
        mSheetId = SheetId;
    }
}
