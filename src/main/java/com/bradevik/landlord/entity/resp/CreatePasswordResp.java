/*
 * Carries two strings that Gson reads from psw_content and valid_time. No format is checked for
 * either, and each stays null when its key is absent.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

public class CreatePasswordResp {

    @SerializedName("psw_content")
    private String pswContent;
    @SerializedName("valid_time")
    private String validTime;

    public String getPswContent() {
        return pswContent;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setPswContent(String pswContent) {
        this.pswContent = pswContent;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
