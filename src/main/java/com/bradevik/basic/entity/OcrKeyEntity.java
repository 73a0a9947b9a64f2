/*
 * Holds eight string values that Gson reads from a JSON response, with getters and setters and no
 * logic of its own.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class OcrKeyEntity {

    /**
     * Each SerializedName repeats its field name, which keeps the JSON key fixed even if the Java
     * field is renamed.
     */
    @SerializedName("appId")
    private String appId;
    /**
     * cardClarity and cardWarning arrive as strings, so any numeric or boolean meaning must be
     * parsed by the caller.
     */
    @SerializedName("cardClarity")
    private String cardClarity;
    @SerializedName("cardWarning")
    private String cardWarning;
    @SerializedName("license")
    private String license;
    @SerializedName("nonce")
    private String nonce;
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * sign and nonce are stored exactly as received; nothing here checks or recomputes them.
     */
    @SerializedName("sign")
    private String sign;
    @SerializedName("version")
    private String version;

    public String getAppId() {
        return appId;
    }

    public String getCardClarity() {
        return cardClarity;
    }

    public String getCardWarning() {
        return cardWarning;
    }

    public String getLicense() {
        return license;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCardClarity(String cardClarity) {
        this.cardClarity = cardClarity;
    }

    public void setCardWarning(String cardWarning) {
        this.cardWarning = cardWarning;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
