/*
 * Wraps one string that Gson reads from jump_url_scheme. It stays null when the key is missing and
 * is not validated.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

public class HomePageMessage2Resp {

    @SerializedName("jump_url_scheme")
    private String jumpUrlScheme;

    public String getJumpUrlScheme() {
        return jumpUrlScheme;
    }

    public void setJumpUrlScheme(String jumpUrlScheme) {
        this.jumpUrlScheme = jumpUrlScheme;
    }
}
