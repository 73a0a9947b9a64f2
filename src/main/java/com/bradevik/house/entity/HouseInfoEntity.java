/*
 * Holds data nested three levels deep: the list field holds a single RentHouseEntity, whose
 * house_info_list holds the HouseInfo records. Callers reach a record through
 * getList().getHouse_info_list(), and either step is null when the matching JSON key is absent, so
 * each level needs a check. HouseInfo fields map to the keys in their annotations and are exposed
 * unchanged through getters and setters.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseInfoEntity {

    /**
     * Despite its name this is one object, not a collection, so the JSON key list must hold an
     * object for Gson to fill it.
     */
    private RentHouseEntity list;

    public RentHouseEntity getList() {
        return list;
    }

    public void setList(RentHouseEntity list) {
        this.list = list;
    }

    public static class RentHouseEntity{
        /**
         * With no annotation, Gson's default naming makes the key house_info_list.
         */
        private List<HouseInfo> house_info_list;

        public List<HouseInfo> getHouse_info_list() {
            return house_info_list;
        }

        public void setHouse_info_list(List<HouseInfo> house_info_list) {
            this.house_info_list = house_info_list;
        }

        public static class HouseInfo{

            /**
             * The annotation names the same key as the field, so renaming the field leaves the
             * JSON mapping unchanged.
             */
            @SerializedName("describe")
            private String describe;
            @SerializedName("house_id")
            private String houseId;
            @SerializedName("house_info")
            private String houseInfo;
            @SerializedName("house_info_highlight")
            private String houseInfoHighlight;
            /**
             * This int reads 0 when house_status is absent, while the other fields are Strings and
             * read null.
             */
            @SerializedName("house_status")
            private int houseStatus;
            @SerializedName("house_title")
            private String houseTitle;
            @SerializedName("month_rent")
            private String monthRent;

            public String getDescribe() {
                return describe;
            }

            public String getHouseId() {
                return houseId;
            }

            public String getHouseInfo() {
                return houseInfo;
            }

            public String getHouseInfoHighlight() {
                return houseInfoHighlight;
            }

            public int getHouseStatus() {
                return houseStatus;
            }

            public String getHouseTitle() {
                return houseTitle;
            }

            public String getMonthRent() {
                return monthRent;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public void setHouseInfo(String houseInfo) {
                this.houseInfo = houseInfo;
            }

            public void setHouseInfoHighlight(String houseInfoHighlight) {
                this.houseInfoHighlight = houseInfoHighlight;
            }

            public void setHouseStatus(int houseStatus) {
                this.houseStatus = houseStatus;
            }

            public void setHouseTitle(String houseTitle) {
                this.houseTitle = houseTitle;
            }

            public void setMonthRent(String monthRent) {
                this.monthRent = monthRent;
            }
        }

    }
}
