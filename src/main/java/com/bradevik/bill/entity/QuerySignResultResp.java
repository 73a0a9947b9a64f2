/*
 * Carries the result of a signing query as two strings, bind_card_type and is_sign_success, which
 * Gson fills through @SerializedName.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明：对查询签约结果的接口相应的实体类封装
 */

public class QuerySignResultResp {
    /**
     * Both values stay raw strings, so callers compare text rather than reading a boolean or an
     * enum.
     */
    @SerializedName("bind_card_type")
    private String bind_card_type;
    @SerializedName("is_sign_success")
    private String is_sign_success;


    public String getBind_card_type() {
        return bind_card_type;
    }
    public String getIs_sign_success() {
        return is_sign_success;
    }
    public void setBind_card_type(String bind_card_type) {
        this.bind_card_type = bind_card_type;
    }

    public void setIs_sign_success(String is_sign_success) {
        this.is_sign_success = is_sign_success;
    }
}
