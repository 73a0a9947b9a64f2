/*
 * Wraps one JSON value, server_user_id, which Gson reads into serverUserId. The field stays null
 * when that key is missing.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class AddLinkmanResp {
    @SerializedName("server_user_id")
    private String serverUserId;

    public String getServerUserId() {
        return serverUserId;
    }

    public void setServerUserId(String serverUserId) {
        this.serverUserId = serverUserId;
    }
}
