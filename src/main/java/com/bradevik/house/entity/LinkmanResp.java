/*
 * Holds a contact parsed by Gson, with three string fields mapped from server_user_id, user_mobile
 * and user_name and plain getters and setters; any missing key leaves its field null.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

public class LinkmanResp {

    /**
     * The server user id is kept as text, so ids are compared as strings, not numbers.
     */
    @SerializedName("server_user_id")
    private String serverUserId;

    @SerializedName("user_mobile")
    private String userMobile;

    @SerializedName("user_name")
    private String userName;

    public String getServerUserId() {
        return serverUserId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setServerUserId(String serverUserId) {
        this.serverUserId = serverUserId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
