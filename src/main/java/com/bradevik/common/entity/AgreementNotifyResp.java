/*
 * Gson-bound holder for an agreement notice: JSON is_open fills the int isOpen and protocol_url
 * fills protocolUrl, each read and written only through a plain getter or setter.
 */
package com.bradevik.common.entity;

import com.google.gson.annotations.SerializedName;

public class AgreementNotifyResp {

    /**
     * 是否开启
     */
    @SerializedName("is_open")
    private int isOpen;

    /**
     * 协议url
     */
    @SerializedName("protocol_url")
    private String protocolUrl;

    public int getIsOpen() {
        return isOpen;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
