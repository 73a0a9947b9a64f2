/*
 * Gson model for a score-change detail response: a current score, a list of score-type filter
 * labels, a list of individual score modifications and a summary text. Gson fills each field from
 * the JSON key named in its @SerializedName, and leaves it null when that key is absent. The
 * getters return the stored references as they are, so callers should check the lists and strings
 * for null before using them.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreChangeDetailResp {
    /**
     * The score is kept as the raw JSON string; nothing here parses or checks it as a number.
     */
    @SerializedName("current_score")
    private String currentScore;
    /**
     * Each label's score type string also serves as its adapter item type, through
     * ScoreChangeLableEntity.getItemType.
     */
    @SerializedName("filter_score_type_list")
    private List<ScoreChangeLableEntity> filterScoreTypeList;
    @SerializedName("modify_detail_list")
    private List<ModifyDetailList> modifyDetailList;
    @SerializedName("score_modify_summary")
    private String scoreModifySummary;

    public String getCurrentScore() {
        return currentScore;
    }

    public List<ScoreChangeLableEntity> getFilterScoreTypeList() {
        return filterScoreTypeList;
    }

    public List<ModifyDetailList> getModifyDetailList() {
        return modifyDetailList;
    }

    public String getScoreModifySummary() {
        return scoreModifySummary;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public void setFilterScoreTypeList(List<ScoreChangeLableEntity> filterScoreTypeList) {
        this.filterScoreTypeList = filterScoreTypeList;
    }

    public void setModifyDetailList(List<ModifyDetailList> modifyDetailList) {
        this.modifyDetailList = modifyDetailList;
    }

    public void setScoreModifySummary(String scoreModifySummary) {
        this.scoreModifySummary = scoreModifySummary;
    }

    /**
     * One score-modification entry: the change amount, when and why it happened, and a button
     * text. All four values stay strings exactly as received.
     */
    public static class ModifyDetailList {
        @SerializedName("goto_btn")
        private String gotoBtn;
        @SerializedName("modify_content")
        private String modifyContent;
        @SerializedName("modify_time")
        private String modifyTime;
        /**
         * The change amount stays a string, so any sign or formatting the server sends is kept as
         * it is.
         */
        @SerializedName("score_modify")
        private String scoreModify;

        public String getGotoBtn() {
            return gotoBtn;
        }

        public String getModifyContent() {
            return modifyContent;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getScoreModify() {
            return scoreModify;
        }

        public void setGotoBtn(String gotoBtn) {
            this.gotoBtn = gotoBtn;
        }

        public void setModifyContent(String modifyContent) {
            this.modifyContent = modifyContent;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setScoreModify(String scoreModify) {
            this.scoreModify = scoreModify;
        }
    }
}
