/*
 * Holds the decoded landlord activities response. Gson fills `list` from the JSON "list" array,
 * one ListResp per entry, and callers read each entry's id, image, count text, status, title and
 * web address through plain getters. Nothing is computed or checked, so every field is exactly
 * what the server sent, or null when its key is absent.
 */
package com.bradevik.promotion.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LandlordActivitiesResp {

    /**
     * Null, not empty, when the response omits "list", so callers iterating it must guard against
     * null.
     */
    @SerializedName("list")
    private List<ListResp> list;

    public List<ListResp> getList() {
        return list;
    }

    public void setList(List<ListResp> list) {
        this.list = list;
    }

    public static class ListResp {
        @SerializedName("activity_id")
        private String activityId;
        @SerializedName("img_url")
        private String imgUrl;
        @SerializedName("num_desc")
        private String numDesc;
        /**
         * Kept as a String, so any coded status arrives as text and comparisons must be string
         * comparisons.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("title")
        private String title;
        @SerializedName("web_url")
        private String webUrl;

        public String getActivityId() {
            return activityId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNumDesc() {
            return numDesc;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNumDesc(String numDesc) {
            this.numDesc = numDesc;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

    }


}
