/*
 * Holds a verification response parsed by Gson: a list of damaged items, a list of extra items,
 * and several string fields, including a skip flag and texts shown for skipping. Each nested class
 * models the elements of one JSON array. There is no logic, so absent keys surface as null fields.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseVerifyResp {
    /**
     * Null rather than empty when the key is absent; check for null before iterating.
     */
    @SerializedName("damaged_list")
    private List<DamagedListResp> damagedList;

    @SerializedName("damaged_skip_str")
    private String damagedSkipStr;

    @SerializedName("extra_list")
    private List<ExtraListResp> extraList;

    /**
     * isSkip is a String, not a boolean, so callers must compare its text, and a missing key
     * leaves it null.
     */
    @SerializedName("is_skip")
    private String isSkip;

    /**
     * normalFacility arrives as one string, not a list.
     */
    @SerializedName("normal_facility")
    private String normalFacility;

    @SerializedName("normal_skip_str")
    private String normalSkipStr;

    public List<DamagedListResp> getDamagedList() {
        return damagedList;
    }

    public String getDamagedSkipStr() {
        return damagedSkipStr;
    }

    public List<ExtraListResp> getExtraList() {
        return extraList;
    }

    public String getIsSkip() {
        return isSkip;
    }

    public String getNormalFacility() {
        return normalFacility;
    }

    public String getNormalSkipStr() {
        return normalSkipStr;
    }

    public void setDamagedList(List<DamagedListResp> damagedList) {
        this.damagedList = damagedList;
    }

    public void setDamagedSkipStr(String damagedSkipStr) {
        this.damagedSkipStr = damagedSkipStr;
    }

    public void setExtraList(List<ExtraListResp> extraList) {
        this.extraList = extraList;
    }

    public void setIsSkip(String isSkip) {
        this.isSkip = isSkip;
    }

    public void setNormalFacility(String normalFacility) {
        this.normalFacility = normalFacility;
    }

    public void setNormalSkipStr(String normalSkipStr) {
        this.normalSkipStr = normalSkipStr;
    }

    /**
     * Describes one damaged item: its name, a fault description and the string entries of its
     * fault images.
     */
    public static class DamagedListResp {
        @SerializedName("facility_fault_desc")
        private String facilityFaultDesc;

        /**
         * Null when the key is missing, and Gson fills each element as a plain String.
         */
        @SerializedName("facility_fault_img_list")
        private List<String> facilityFaultImgList;

        @SerializedName("name")
        private String name;

        public String getFacilityFaultDesc() {
            return facilityFaultDesc;
        }

        /**
         * Returns the stored list itself, so changes made by a caller alter this object.
         */
        public List<String> getFacilityFaultImgList() {
            return facilityFaultImgList;
        }

        public String getName() {
            return name;
        }

        public void setFacilityFaultDesc(String facilityFaultDesc) {
            this.facilityFaultDesc = facilityFaultDesc;
        }

        public void setFacilityFaultImgList(List<String> facilityFaultImgList) {
            this.facilityFaultImgList = facilityFaultImgList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Describes one extra item. Every field, including date and number, is kept as raw text with
     * no parsing or validation.
     */
    public static class ExtraListResp {
        @SerializedName("date")
        private String date;

        @SerializedName("name")
        private String name;

        @SerializedName("number")
        private String number;

        @SerializedName("remarks")
        private String remarks;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
