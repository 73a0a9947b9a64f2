package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat app-pay parameters that the server returns as the JSON "sign" of a prepay. Field
 * names double as the JSON keys; "package" is a Java keyword, so it is read into packageValue.
 */
public class WxPayEntity {

    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String time_stamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
