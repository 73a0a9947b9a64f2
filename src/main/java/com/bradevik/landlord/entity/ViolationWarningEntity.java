/*
 * Wraps a set of warning messages; Gson reads the JSON key list into a List of ViolationWarning,
 * one element per message. Each entry holds ids, title, content, type, time, read state and icon
 * as strings, plus an int can_appeal flag. The appeal id arrives under appealId but is stored in
 * a_id.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViolationWarningEntity {

    /**
     * Null when the response has no list key, and empty when the array is empty. Callers must
     * handle both cases before indexing.
     */
    private List<ViolationWarning> list;

    public List<ViolationWarning> getList() {
        return list;
    }

    public void setList(List<ViolationWarning> list) {
        this.list = list;
    }

    /**
     * Static, so each list element can be built without an outer instance. can_appeal is an int
     * here, so a missing key leaves it 0, and a text value in the JSON makes decoding throw.
     */
    public static class ViolationWarning {

        /**
         * can_appeal : 0
         * appealId : 0
         * message_id : 29
         * message_title :
         * type : zl_sms_platform
         * time : 2018年08月25日10:12:06
         * is_read : 1
         * icon : url
         */

        private int can_appeal;
        /**
         * Gson fills a_id from the key appealId. The accessors keep the a_id name, so callers use
         * getA_id even though the JSON says appealId.
         */
        @SerializedName("appealId")
        private String a_id;
        private String message_id;
        private String message_title;
        private String message_content;
        private String type;
        private String time;
        /**
         * is_read is a string, not a boolean, so read state is checked by comparing text. time is
         * also raw text in whatever format the server sends, and nothing here parses it.
         */
        private String is_read;
        private String icon;

        public int getCan_appeal() {
            return can_appeal;
        }

        public void setCan_appeal(int can_appeal) {
            this.can_appeal = can_appeal;
        }

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
