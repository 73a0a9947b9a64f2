/*
 * Gson reads the jump_path key into the one String field, which is null if the key is missing.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class MeterJumpPathBean {
    /**
     * 跳转渠道
     */
    @SerializedName("jump_path")
    private String jumpPath;

    public String getJumpPath() {
        return jumpPath;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

}
