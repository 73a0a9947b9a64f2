/*
 * Holds one JSON result made of an integer count and a list of Item records, each carrying a
 * message's text, user name, status and the contract and room it refers to. Gson fills every field
 * by key, and the accessors pass values through without checks. The count is stored separately
 * from the list, so nothing here keeps it equal to the list's size.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DamageFacilitiesMessageResult {

    /**
     * Unannotated, so Gson reads it from the key "count"; a missing key leaves 0, and it is never
     * recomputed from the list.
     */
    private int count;
    @SerializedName("list")
    private List<Item> list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself; it is null, not empty, when "list" is absent from the JSON.
     */
    public List<Item> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Every Item field is a String, including the id, dates and status, so parsing or comparing
     * them as numbers or dates is the caller's job.
     */
    public static class Item {

        @SerializedName("time")
        private String time;
        @SerializedName("content")
        private String content;
        @SerializedName("user_name")
        private String userName;
        /**
         * "on_create" and "time" are read into separate fields; the code does not relate them.
         */
        @SerializedName("on_create")
        private String onCreate;
        @SerializedName("title")
        private String title;
        /**
         * Bound to the key "sname" as it stands.
         */
        @SerializedName("sname")
        private String sname;
        @SerializedName("check_status")
        private String checkStatus;
        @SerializedName("contract_id")
        private String contractId;
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;
        @SerializedName("id")
        private String id;
        /**
         * Kept as received text; no format check happens here.
         */
        @SerializedName("mobile")
        private String mobile;
        /**
         * A missing key leaves any of these fields null, so display code should allow for that.
         */
        @SerializedName("room_detail")
        private String roomDetail;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getOnCreate() {
            return onCreate;
        }

        public String getTitle() {
            return title;
        }

        public String getSname() {
            return sname;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getContractId() {
            return contractId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRoomDetail() {
            return roomDetail;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setOnCreate(String onCreate) {
            this.onCreate = onCreate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRoomDetail(String roomDetail) {
            this.roomDetail = roomDetail;
        }
    }
}
