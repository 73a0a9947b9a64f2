package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Housepublish/doSave and Housepublish/supplementHouse once a house or room is added:
 * the new house's id and, when the server has something to tell, a notice with an optional link.
 */
public class AddHouseSuccessResp {
    @SerializedName("house_id")
    private String houseId;
    @SerializedName("alter_notice")
    private AlterNotice alterNotice;

    public String getHouseId() {
        return houseId;
    }

    public AlterNotice getAlterNotice() {
        return alterNotice;
    }

    public static class AlterNotice {
        @SerializedName("notice")
        private String notice;
        @SerializedName("to_url")
        private String toUrl;

        public String getNotice() {
            return notice;
        }

        public String getToUrl() {
            return toUrl;
        }
    }
}
