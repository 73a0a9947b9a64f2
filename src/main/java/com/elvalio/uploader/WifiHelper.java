/*
 * Plain holder for one set of storage credentials, filled through its setters; FileUploader reads
 * its endPoint and bucket to build clients and file addresses and passes the whole object to the
 * credential providers. The last four getters return the same fields as getExpiredTime,
 * getSecretId, getSecretKey and getToken, so one object answers under either set of names.
 */
package com.elvalio.uploader;

/**
 * The storage credentials the server hands out (Index/getObjectStorageConfig, UploadInitDataResp):
 * type 0 is Aliyun OSS, any other Tencent COS. Times are in seconds.
 */
public class WifiHelper {

    private int type;
    private String secretId;
    private String secretKey;
    private String token;
    private String bucket;
    private String endPoint;
    private String uploadAll;
    /**
     * startTime and expiredTime are passed through as given; nothing here checks that expiry
     * follows start.
     */
    private long startTime;
    private long expiredTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getUploadAll() {
        return uploadAll;
    }

    public void setUploadAll(String uploadAll) {
        this.uploadAll = uploadAll;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    /** The expiry as OSS names it. */
    public long getExpiration() {
        // No conversion: the seconds in expiredTime are returned unchanged.
        return expiredTime;
    }

    /**
     * Reads secretId, so setSecretId changes what this returns; there is no separate field.
     */
    public String getAccessKeyId() {
        return secretId;
    }

    public String getAccessKeySecret() {
        return secretKey;
    }

    public String getSecurityToken() {
        return token;
    }
}
