/*
 * Gson fills a count and a list of OfflineMeterBean rows from the all_count and offline_meter
 * keys. Nothing ties allCount to the size of the list, so the two can differ if the JSON sends
 * them that way. The list is null when offline_meter is absent.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeterOutLineEntity {
    /**
     * 离线电表总数
     */
    @SerializedName("all_count")
    private int allCount;

    /**
     * 离线电表列表
     */
    @SerializedName("offline_meter")
    private List<OfflineMeterBean> offlineMeter;


    public int getAllCount() {
        return allCount;
    }

    public List<OfflineMeterBean> getOfflineMeter() {
        return offlineMeter;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setOfflineMeter(List<OfflineMeterBean> offlineMeter) {
        this.offlineMeter = offlineMeter;
    }

    /**
     * The times stay as the strings sent, and seriesDays is not derived from startTime and endTime
     * here. meterId is a String in this class, while MeterDetailBean keeps meter_id as an int, so
     * values from the two cannot be compared directly.
     */
    public static class OfflineMeterBean {
        /**
         * 离线结束时间
         */
        @SerializedName("end_time")
        private String endTime;
        /**
         * 设备ID
         */
        @SerializedName("meter_id")
        private String meterId;
        /**
         * 当前时间
         */
        @SerializedName("now_time")
        private String nowTime;
        /**
         * 离线天数
         */
        @SerializedName("series_days")
        private int seriesDays;
        /**
         * 离线开始时间
         */
        @SerializedName("start_time")
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getMeterId() {
            return meterId;
        }

        public String getNowTime() {
            return nowTime;
        }

        public int getSeriesDays() {
            return seriesDays;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public void setSeriesDays(int seriesDays) {
            this.seriesDays = seriesDays;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }
}
