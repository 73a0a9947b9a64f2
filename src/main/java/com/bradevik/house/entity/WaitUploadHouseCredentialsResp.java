/*
 * Gson model for a list of houses that are waiting for credential uploads. It holds a title
 * description with a separate highlighted part, and the list of houses. Each DetailList entry
 * carries a house id, a score, an int status and three address or name strings. Values are mapped
 * only through the @SerializedName keys and come back from the getters unchanged.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaitUploadHouseCredentialsResp {
    /**
     * Null when "detail_list" is absent, so callers that iterate it need a null check.
     */
    @SerializedName("detail_list")
    private List<DetailList> detailList;
    @SerializedName("title_desc")
    private String titleDesc;
    /**
     * The highlighted part of the title description, sent separately from the full text.
     */
    @SerializedName("title_desc_highlight")
    private String titleDescHighlight;

    public List<DetailList> getDetailList() {
        return detailList;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public String getTitleDescHighlight() {
        return titleDescHighlight;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public void setTitleDescHighlight(String titleDescHighlight) {
        this.titleDescHighlight = titleDescHighlight;
    }

    /**
     * One house waiting for credentials. Its id and score are strings, and only status is numeric.
     */
    public static class DetailList {
        @SerializedName("detail_address")
        private String detailAddress;
        @SerializedName("house_id")
        private String houseId;
        /**
         * The score stays a string, so it is never parsed or range-checked here.
         */
        @SerializedName("score")
        private String score;
        /**
         * A primitive int, so a missing "status" key reads as 0. The meaning of each value is
         * decided by whoever reads it.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("subdistrict_address")
        private String subdistrictAddress;
        @SerializedName("subdistrict_name")
        private String subdistrictName;

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getSubdistrictAddress() {
            return subdistrictAddress;
        }

        public String getSubdistrictName() {
            return subdistrictName;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubdistrictAddress(String subdistrictAddress) {
            this.subdistrictAddress = subdistrictAddress;
        }

        public void setSubdistrictName(String subdistrictName) {
            this.subdistrictName = subdistrictName;
        }
    }
}
