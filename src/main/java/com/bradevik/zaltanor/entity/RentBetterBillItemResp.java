/*
 * Holds a bill list decoded by Gson from JSON, where each entry carries an amount, a time, a title
 * and work group names, all kept as the strings the JSON gives.
 */
package com.bradevik.zaltanor.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 优享租赁-账单项
 */

public class RentBetterBillItemResp {

    /**
     * Filled from the JSON key bill_list and left null when that key is absent, so check it before
     * iterating.
     */
    @SerializedName("bill_list")
    private List<BillListResp> billList;

    public List<BillListResp> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListResp> billList) {
        this.billList = billList;
    }

    public static final class BillListResp {
        /**
         * Amount and time are typed as strings, so any number or date parsing is left to the code
         * reading these fields.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("time")
        private String time;
        @SerializedName("title")
        private String title;
        @SerializedName("work_group_names")
        private String workGroupNames;

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getWorkGroupNames() {
            return workGroupNames;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWorkGroupNames(String workGroupNames) {
            this.workGroupNames = workGroupNames;
        }
    }
}
