/*
 * Gson model for a response about a timely house-status update: an int flag, top text with a
 * separate highlighted part, and a list of operations the user can take. Each OperationInfo entry
 * holds a button label with its target URL, instruction text with its title and highlighted part,
 * and an operation-record text. Fields are filled only from their @SerializedName keys, and
 * getters return the stored values as they are.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimelyUpdateHouseStatusResp {
    /**
     * A primitive int, so a missing "is_add" key leaves it at 0 rather than null. Nothing here
     * gives meaning to the other values.
     */
    @SerializedName("is_add")
    private int isAdd;
    @SerializedName("operation_list")
    private List<OperationInfo> operationList;
    /**
     * The highlighted part is sent separately from the plain top text, so combining the two is
     * left to the code that displays them.
     */
    @SerializedName("top_heightlight_text")
    private String topHeightlightText;
    @SerializedName("top_text")
    private String topText;

    public int getIsAdd() {
        return isAdd;
    }

    public List<OperationInfo> getOperationList() {
        return operationList;
    }

    public String getTopHeightlightText() {
        return topHeightlightText;
    }

    public String getTopText() {
        return topText;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setOperationList(List<OperationInfo> operationList) {
        this.operationList = operationList;
    }

    public void setTopHeightlightText(String topHeightlightText) {
        this.topHeightlightText = topHeightlightText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    /**
     * One operation entry; every field is a string that is null when its key is missing from the
     * JSON.
     */
    public static class OperationInfo {
        @SerializedName("btn_text")
        private String btnText;
        /**
         * The URL is stored unchecked; opening it is up to the caller.
         */
        @SerializedName("btn_url")
        private String btnUrl;
        @SerializedName("instructions_heightlight_text")
        private String instructionsHeightlightText;
        @SerializedName("instructions_text")
        private String instructionsText;
        @SerializedName("instructions_title")
        private String instructionsTitle;
        /**
         * Text for the record of this operation, kept apart from the instruction fields.
         */
        @SerializedName("operation_record_text")
        private String operationRecordText;

        public String getBtnText() {
            return btnText;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getInstructionsHeightlightText() {
            return instructionsHeightlightText;
        }

        public String getInstructionsText() {
            return instructionsText;
        }

        public String getInstructionsTitle() {
            return instructionsTitle;
        }

        public String getOperationRecordText() {
            return operationRecordText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public void setInstructionsHeightlightText(String instructionsHeightlightText) {
            this.instructionsHeightlightText = instructionsHeightlightText;
        }

        public void setInstructionsText(String instructionsText) {
            this.instructionsText = instructionsText;
        }

        public void setInstructionsTitle(String instructionsTitle) {
            this.instructionsTitle = instructionsTitle;
        }

        public void setOperationRecordText(String operationRecordText) {
            this.operationRecordText = operationRecordText;
        }
    }
}
