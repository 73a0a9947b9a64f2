/*
 * Holds a count and a data_list array of messages. Each element is mapped to DataListResp through
 * explicit @SerializedName keys that turn snake_case JSON names into camelCase fields. Nothing is
 * computed; the getters return what Gson stored.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmMessageListResp {
    /**
     * Read separately from the array, so it need not equal getDataList().size(); nothing here
     * keeps the two in step.
     */
    @SerializedName("count")
    private int count;

    /**
     * Null if the key is missing, so callers should check before iterating.
     */
    @SerializedName("data_list")
    private List<DataListResp> dataList;

    public int getCount() {
        return count;
    }

    public List<DataListResp> getDataList() {
        return dataList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<DataListResp> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested, so Gson can build each list element on its own, with no enclosing
     * ConfirmMessageListResp instance.
     */
    public static class DataListResp{
        /**
         * An int status; a missing key reads as 0, the same as an explicit 0.
         */
        @SerializedName("check_status")
        private int checkStatus;

        @SerializedName("city_name")
        private String cityName;

        /**
         * The id is text rather than a number, so compare it with equals, not ==.
         */
        @SerializedName("id")
        private String id;

        /**
         * Unlike on_create and push_date, which stay Strings, this time value is an int and reads
         * 0 when absent.
         */
        @SerializedName("lan_check_time")
        private int lanCheckTime;

        @SerializedName("lan_co_name")
        private String lanCoName;

        @SerializedName("lan_user_name")
        private String lanUserName;

        @SerializedName("message")
        private String message;

        /**
         * Message type as an int, defaulting to 0 when absent; no value is checked here.
         */
        @SerializedName("message_type")
        private int messageType;

        /**
         * name and nickname are separate keys, and neither falls back to the other here.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("on_create")
        private String onCreate;

        @SerializedName("push_date")
        private String pushDate;

        /**
         * Title and message are independent Strings, and either may be null.
         */
        @SerializedName("title")
        private String title;

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCityName() {
            return cityName;
        }

        public String getId() {
            return id;
        }

        public int getLanCheckTime() {
            return lanCheckTime;
        }

        public String getLanCoName() {
            return lanCoName;
        }

        public String getLanUserName() {
            return lanUserName;
        }

        public String getMessage() {
            return message;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOnCreate() {
            return onCreate;
        }

        public String getPushDate() {
            return pushDate;
        }

        public String getTitle() {
            return title;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLanCheckTime(int lanCheckTime) {
            this.lanCheckTime = lanCheckTime;
        }

        public void setLanCoName(String lanCoName) {
            this.lanCoName = lanCoName;
        }

        public void setLanUserName(String lanUserName) {
            this.lanUserName = lanUserName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnCreate(String onCreate) {
            this.onCreate = onCreate;
        }

        public void setPushDate(String pushDate) {
            this.pushDate = pushDate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
