/*
 * Holds two strings read from a JSON response; Gson maps the keys return_punish_desc and
 * action_url onto these camel-case fields through @SerializedName, so the Java names can change
 * but the annotation strings cannot.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class HomePublishResp {

    @SerializedName("return_punish_desc")
    private String returnPunishDesc;
    @SerializedName("action_url")
    private String actionUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getReturnPunishDesc() {
        return returnPunishDesc;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setReturnPunishDesc(String returnPunishDesc) {
        this.returnPunishDesc = returnPunishDesc;
    }
}
