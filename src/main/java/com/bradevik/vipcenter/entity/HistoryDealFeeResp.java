/*
 * Models a JSON response made of a title, subtitle strings and a list of DealFee rows. Each row
 * holds an amount, a time, a type, a way and a year-month, all as strings read through
 * @SerializedName keys, so any formatting or parsing is left to callers.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDealFeeResp {

    @SerializedName("list")
    private List<DealFee> list;

    @SerializedName("sub_title_list")
    private List<String> subTitleList;

    @SerializedName("title")
    private String title;

    public List<DealFee> getList() {
        return list;
    }

    public List<String> getSubTitleList() {
        return subTitleList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Static nested. Each field is null when its key is absent, so a row can be partly empty.
     */
    public static class DealFee {
        @SerializedName("amount")
        private String amount;

        @SerializedName("collect_time")
        private String collectTime;

        @SerializedName("collect_type")
        private String collectType;

        @SerializedName("collect_way")
        private String collectWay;

        /**
         * Raw text with no date parsing. Rows are not sorted here and keep the order of the JSON
         * array.
         */
        @SerializedName("year_month")
        private String yearMonth;

        public String getAmount() {
            return amount;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public String getCollectType() {
            return collectType;
        }

        public String getCollectWay() {
            return collectWay;
        }

        public String getYearMonth() {
            return yearMonth;
        }
    }
}
