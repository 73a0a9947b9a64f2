/*
 * Holds two document URLs and a protocol state number, read from JSON through the @SerializedName
 * keys.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class CommissionRuleResp {

    @SerializedName("commission_rule_url")
    private String commissionRuleUrl;

    /**
     * An int, so a missing protocol_state key reads as 0; no value is interpreted in this class.
     */
    @SerializedName("protocol_state")
    private int protocolState;

    @SerializedName("supplement_protocol_url")
    private String supplementProtocolUrl;

    public String getCommissionRuleUrl() {
        return commissionRuleUrl;
    }

    public int getProtocolState() {
        return protocolState;
    }

    public String getSupplementProtocolUrl() {
        return supplementProtocolUrl;
    }

    public void setCommissionRuleUrl(String commissionRuleUrl) {
        this.commissionRuleUrl = commissionRuleUrl;
    }

    public void setProtocolState(int protocolState) {
        this.protocolState = protocolState;
    }

    public void setSupplementProtocolUrl(String supplementProtocolUrl) {
        this.supplementProtocolUrl = supplementProtocolUrl;
    }
}
