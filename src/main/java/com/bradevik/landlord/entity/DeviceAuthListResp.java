/*
 * Models a list of device authorization entries read from JSON. Each ListResp carries an integer
 * status, a URL, a brand name and type, an id, and a list of DeviceInfoResp title-and-text pairs.
 * Gson binds every field through its SerializedName key, and the nested types only hold values
 * without checking or converting them.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceAuthListResp {

    @SerializedName("list")
    private List<ListResp> list;

    public List<ListResp> getList() {
        return list;
    }

    public void setList(List<ListResp> list) {
        this.list = list;
    }

    public static class ListResp {

        @SerializedName("auth_status")
        private int authStatus;
        @SerializedName("auth_url")
        private String authUrl;
        @SerializedName("brand_name")
        private String brandName;
        @SerializedName("brand_type")
        private String brandType;
        @SerializedName("id")
        private String id;
        /**
         * Each element is a DeviceInfoResp. The list is null when the key is missing, so callers
         * that iterate it must check for null first.
         */
        @SerializedName("device_info")
        private List<DeviceInfoResp> deviceInfo;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getAuthUrl() {
            return authUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandType() {
            return brandType;
        }

        public List<DeviceInfoResp> getDeviceInfo() {
            return deviceInfo;
        }

        public String getId() {
            return id;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }

        public void setDeviceInfo(List<DeviceInfoResp> deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    /**
     * Holds one title-and-text pair; both are strings and both are null when absent.
     */
    public static class DeviceInfoResp {

        @SerializedName("text")
        private String text;
        @SerializedName("title")
        private String title;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
