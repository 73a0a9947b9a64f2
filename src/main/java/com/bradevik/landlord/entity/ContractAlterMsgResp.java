/*
 * Holds a contract change message with a title, a body and a red value, each a String read from
 * its @SerializedName key.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class ContractAlterMsgResp {
    @SerializedName("message")
    private String message;

    /**
     * Kept as text; this class does not interpret it.
     */
    @SerializedName("red")
    private String red;

    @SerializedName("title")
    private String title;

    public String getMessage() {
        return message;
    }

    public String getRed() {
        return red;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
