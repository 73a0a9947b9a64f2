/*
 * Gson-mapped response carrying a list of entries, each with an auth URL, brand image, brand name
 * and brand type, all strings mapped by @SerializedName keys.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDeviceAuthResp {

    /**
     * Null when the key is missing from the JSON; an empty array yields an empty list instead.
     */
    @SerializedName("list")
    private List<ListResp> list;

    public List<ListResp> getList() {
        return list;
    }

    public void setList(List<ListResp> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson can instantiate entries without a parent instance.
     */
    public static class ListResp {

        @SerializedName("auth_url")
        private String authUrl;
        @SerializedName("brand_img")
        private String brandImg;
        @SerializedName("brand_name")
        private String brandName;
        /**
         * Arrives as text, so compare it with string equality, not as a number.
         */
        @SerializedName("brand_type")
        private String brandType;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandType() {
            return brandType;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }
    }
}
