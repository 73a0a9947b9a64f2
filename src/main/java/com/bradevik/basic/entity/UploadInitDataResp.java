/*
 * Holds the settings returned for starting an upload, which Gson reads from snake_case JSON keys
 * into camelCase fields through each SerializedName. Values are only stored and returned; none is
 * checked, parsed or combined here.
 */
package com.bradevik.basic.entity;

import com.google.gson.annotations.SerializedName;

public class UploadInitDataResp {
    /**
     * expiration and start_date are kept as raw strings, so comparing them with the current time
     * requires the caller to parse them.
     */
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "expiration")
    private String expiration;
    /**
     * type is the only int field, so a missing key leaves it at 0, while a missing string key
     * leaves null.
     */
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "secret_id")
    private String secretId;
    @SerializedName(value = "secret_key")
    private String secretKey;
    @SerializedName(value = "bucket")
    private String bucket;
    @SerializedName(value = "end_point")
    private String endPoint;
    @SerializedName(value = "start_date")
    private String startDate;
    /**
     * upload_all is a string rather than a boolean, so the caller must compare its value as text.
     */
    @SerializedName(value = "upload_all")
    private String uploadAll;

    public String getBucket() {
        return bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUploadAll() {
        return uploadAll;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadAll(String uploadAll) {
        this.uploadAll = uploadAll;
    }
}
