/*
 * Wraps one page of rows: Gson fills pageSize, totalSize and searchList from keys spelled exactly
 * like those fields, since none of the three carries @SerializedName. Each SearchListBean row maps
 * its snake_case keys through annotations. Nothing is computed, so paging has to be worked out by
 * the caller from these values; for example, totalSize 45 with pageSize 20 means three pages, the
 * last holding 5 rows. Readings and usage amounts are Strings, kept as the server formatted them.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MeterElectricEntity implements Serializable {

    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 电表数据列表
     */
    private List<SearchListBean> searchList;
    /**
     * 数据条数
     */
    private int totalSize;

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Null when the searchList key is absent; an empty JSON array gives an empty list instead. The
     * stored list is returned, not a copy.
     */
    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchList(List<SearchListBean> searchList) {
        this.searchList = searchList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public static class SearchListBean implements Serializable {
        /**
         * 分摊电量
         */
        @SerializedName("apportion_power")
        private String apportionPower;
        /**
         * 历史读数时间
         */
        @SerializedName("before_time")
        private String beforeTime;
        /**
         * 历史今日用电
         */
        @SerializedName("before_today_value")
        private String beforeTodayValue;
        /**
         * 历史读数
         */
        @SerializedName("before_value")
        private String beforeValue;
        /**
         * 创建时间
         */
        @SerializedName("create_time")
        private int createTime;
        /**
         * 设备id
         */
        @SerializedName("device_id")
        private String deviceId;
        /**
         * id
         */
        private int id;
        /**
         * 更新时间
         */
        @SerializedName("modify_time")
        private int modifyTime;
        /**
         * 当前读数时间
         */
        @SerializedName("read_time")
        private String readTime;
        /**
         * 当前今日用电
         */
        @SerializedName("read_today_value")
        private String readTodayValue;
        /**
         * 当前读数
         */
        @SerializedName("read_value")
        private String readValue;
        /**
         * 区间用电
         */
        @SerializedName("today_use_value")
        private String todayUseValue;
        /**
         * 类型
         */
        private int type;


        public String getApportionPower() {
            return apportionPower;
        }

        public String getBeforeTime() {
            return beforeTime;
        }

        public String getBeforeTodayValue() {
            return beforeTodayValue;
        }

        public String getBeforeValue() {
            return beforeValue;
        }

        /**
         * create_time and modify_time are parsed as int. A non-whole value such as 1.5, or one
         * beyond the int range, makes Gson fail the whole parse with a JsonSyntaxException, while
         * a quoted number such as "12" is still accepted.
         */
        public int getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public int getId() {
            return id;
        }

        public int getModifyTime() {
            return modifyTime;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getReadTodayValue() {
            return readTodayValue;
        }

        /**
         * readValue with readTime and beforeValue with beforeTime are stored as separate strings.
         * todayUseValue and apportionPower arrive on their own and are not computed here from the
         * two readings.
         */
        public String getReadValue() {
            return readValue;
        }

        public String getTodayUseValue() {
            return todayUseValue;
        }

        public int getType() {
            return type;
        }

        public void setApportionPower(String apportionPower) {
            this.apportionPower = apportionPower;
        }

        public void setBeforeTime(String beforeTime) {
            this.beforeTime = beforeTime;
        }

        public void setBeforeTodayValue(String beforeTodayValue) {
            this.beforeTodayValue = beforeTodayValue;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(int modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        public void setReadTodayValue(String readTodayValue) {
            this.readTodayValue = readTodayValue;
        }

        public void setReadValue(String readValue) {
            this.readValue = readValue;
        }

        public void setTodayUseValue(String todayUseValue) {
            this.todayUseValue = todayUseValue;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
