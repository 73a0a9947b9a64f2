/*
 * Wraps a JSON object whose "list" array Gson turns into Item objects, one per element. Every Item
 * field is a String taken from the key in its annotation, so amounts and times stay as text until
 * a caller parses them. No method here computes anything; the class only carries values between
 * the JSON and its callers.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentConfirmMessageResult {
    /**
     * Null, not empty, when the response has no "list" key.
     */
    @SerializedName("list")
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * Static nested class, so Gson can build each element without an outer
     * RentConfirmMessageResult.
     */
    public static class Item {
        /**
         * applyMonthRent and oldMonthRent hold two rent values side by side as text. Comparing
         * them requires parsing first, and either one can be null.
         */
        @SerializedName("apply_month_rent")
        private String applyMonthRent;
        @SerializedName("create_time_desc")
        private String createTimeDesc;
        @SerializedName("daoke_fee_str")
        private String daokeFeeStr;
        @SerializedName("house_address")
        private String houseAddress;
        @SerializedName("old_month_rent")
        private String oldMonthRent;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("overdue_time")
        private String overdueTime;
        /**
         * A String code with no values defined here, so compare it with equals.
         */
        @SerializedName("status")
        private String status;

        public String getApplyMonthRent() {
            return applyMonthRent;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public String getDaokeFeeStr() {
            return daokeFeeStr;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getOldMonthRent() {
            return oldMonthRent;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public String getStatus() {
            return status;
        }

        public void setApplyMonthRent(String applyMonthRent) {
            this.applyMonthRent = applyMonthRent;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public void setDaokeFeeStr(String daokeFeeStr) {
            this.daokeFeeStr = daokeFeeStr;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setOldMonthRent(String oldMonthRent) {
            this.oldMonthRent = oldMonthRent;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOverdueTime(String overdueTime) {
            this.overdueTime = overdueTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
