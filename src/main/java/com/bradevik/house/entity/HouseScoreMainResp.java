/*
 * Holds a score response parsed by Gson: top-level score fields plus three lists and two nested
 * objects, each filled by reflection from the JSON key in its @SerializedName annotation. The
 * static nested classes model the nested JSON objects and array elements and share no state with
 * the outer class or with each other. Callers read the parsed result through the getters, and the
 * setters let a value be built or patched by hand. There is no logic or validation, so every null,
 * default or odd value arrives from the JSON unchanged.
 */
package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseScoreMainResp {
    /**
     * currentScore is a primitive int, so a response that omits the key leaves it at 0, and a
     * missing score can't be told apart from a real score of 0.
     */
    @SerializedName("current_score")
    private int currentScore;

    /**
     * lastModifyScore is kept as text, not a number, so any caller doing arithmetic must parse it
     * and handle null and non-numeric strings itself.
     */
    @SerializedName("last_modify_score")
    private String lastModifyScore;

    @SerializedName("alter_info")
    private AlterInfo alterInfo;

    /**
     * Gson leaves the list null, not empty, when the key is absent, so callers must null-check
     * before iterating.
     */
    @SerializedName("improve_ways")
    private List<ImproveWay> improveWays;

    /**
     * The field name differs from the JSON key; Gson matches only the annotation value, so the
     * field can be renamed freely but the key string must stay as the server sends it. Its
     * elements share the ImproveWay type with improveWays.
     */
    @SerializedName("improve_ways_ex")
    private List<ImproveWay> improveWayEx;

    @SerializedName("improve_ways_new")
    private List<ImproveWayNew> improveWayNews;

    /**
     * One object rather than a list; it is null when the response omits the key.
     */
    @SerializedName("renter_star_info")
    private RenterStar renterStarInfo;
    /**
     * The summary and its time arrive as separate strings, and the time is stored as text without
     * any date parsing here.
     */
    @SerializedName("score_modify_summary")
    private String scoreModifySummary;
    @SerializedName("score_modify_summary_time")
    private String scoreModifySummaryTime;

    public AlterInfo getAlterInfo() {
        return alterInfo;
    }
    public int getCurrentScore() {
        return currentScore;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes the state of this
     * object as well.
     */
    public List<ImproveWay> getImproveWayEx() {
        return improveWayEx;
    }

    public List<ImproveWayNew> getImproveWayNews() {
        return improveWayNews;
    }

    public List<ImproveWay> getImproveWays() {
        return improveWays;
    }

    public String getLastModifyScore() {
        return lastModifyScore;
    }

    public RenterStar getRenterStarInfo() {
        return renterStarInfo;
    }
    public String getScoreModifySummary() {
        return scoreModifySummary;
    }

    public String getScoreModifySummaryTime() {
        return scoreModifySummaryTime;
    }

    public void setAlterInfo(AlterInfo alterInfo) {
        this.alterInfo = alterInfo;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public void setImproveWayEx(List<ImproveWay> improveWayEx) {
        this.improveWayEx = improveWayEx;
    }

    public void setImproveWayNews(List<ImproveWayNew> improveWayNews) {
        this.improveWayNews = improveWayNews;
    }

    public void setImproveWays(List<ImproveWay> improveWays) {
        this.improveWays = improveWays;
    }

    public void setLastModifyScore(String lastModifyScore) {
        this.lastModifyScore = lastModifyScore;
    }

    public void setRenterStarInfo(RenterStar renterStarInfo) {
        this.renterStarInfo = renterStarInfo;
    }

    public void setScoreModifySummary(String scoreModifySummary) {
        this.scoreModifySummary = scoreModifySummary;
    }

    public void setScoreModifySummaryTime(String scoreModifySummaryTime) {
        this.scoreModifySummaryTime = scoreModifySummaryTime;
    }

    /**
     * Holds the nested alter_info object. All of its fields are optional in practice: missing
     * strings stay null and alterDay stays 0.
     */
    public static class AlterInfo {

        @SerializedName("alter_content")
        private String alterContent;

        /**
         * alterDay is an int, so an absent key reads as 0.
         */
        @SerializedName("alter_day")
        private int alterDay;

        /**
         * Gson compares the key string literally, so it must match the server's JSON character for
         * character; changing the spelling here would silently leave the field null.
         */
        @SerializedName("alter_highligt_text")
        private String alterHighligtText;

        @SerializedName("alter_id")
        private String alterId;

        @SerializedName("alter_title")
        private String alterTitle;

        public String getAlterContent() {
            return alterContent;
        }

        public int getAlterDay() {
            return alterDay;
        }

        public String getAlterHighligtText() {
            return alterHighligtText;
        }

        public String getAlterId() {
            return alterId;
        }

        public String getAlterTitle() {
            return alterTitle;
        }

        public void setAlterContent(String alterContent) {
            this.alterContent = alterContent;
        }

        public void setAlterDay(int alterDay) {
            this.alterDay = alterDay;
        }

        public void setAlterHighligtText(String alterHighligtText) {
            this.alterHighligtText = alterHighligtText;
        }

        public void setAlterId(String alterId) {
            this.alterId = alterId;
        }

        public void setAlterTitle(String alterTitle) {
            this.alterTitle = alterTitle;
        }
    }

    /**
     * Holds one element of the improve_ways and improve_ways_ex arrays, combining button data with
     * a per-item score pair.
     */
    public static class ImproveWay {
        @SerializedName("button_action")
        private String buttonAction;

        @SerializedName("button_alert_text")
        private String buttonAlertText;

        /**
         * buttonEnable is an int rather than a boolean, so how its values are read is left to
         * callers; an absent key gives 0.
         */
        @SerializedName("button_enable")
        private int buttonEnable;

        @SerializedName("button_text")
        private String buttonText;

        /**
         * curScore and maxScore both default to 0 when missing, so any ratio a caller takes must
         * guard against maxScore being 0 and against integer division, where 3 / 10 gives 0.
         */
        @SerializedName("cur_score")
        private int curScore;
        @SerializedName("max_score")
        private int maxScore;
        @SerializedName("score_modify")
        private String scoreModify;
        @SerializedName("summary")
        private String summary;
        @SerializedName("title")
        private String title;
        /**
         * The JSON key "button_id" fills wayId, so searching the code for buttonId will not find
         * where this value is read.
         */
        @SerializedName("button_id")
        private String wayId;

        public String getButtonAction() {
            return buttonAction;
        }

        public String getButtonAlertText() {
            return buttonAlertText;
        }

        public int getButtonEnable() {
            return buttonEnable;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getCurScore() {
            return curScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public String getScoreModify() {
            return scoreModify;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getWayId() {
            return wayId;
        }

        public void setButtonAction(String buttonAction) {
            this.buttonAction = buttonAction;
        }

        public void setButtonAlertText(String buttonAlertText) {
            this.buttonAlertText = buttonAlertText;
        }

        public void setButtonEnable(int buttonEnable) {
            this.buttonEnable = buttonEnable;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setCurScore(int curScore) {
            this.curScore = curScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public void setScoreModify(String scoreModify) {
            this.scoreModify = scoreModify;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWayId(String wayId) {
            this.wayId = wayId;
        }
    }

    /**
     * No field is annotated, so Gson's default policy matches the JSON keys content, img_url and
     * title to the field names; renaming any of these fields changes the key it reads.
     */
    public static class ImproveWayNew {
        private String content;
        private String img_url;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds the renter_star_info object. It repeats several ImproveWay fields (button action,
     * alert text, enable flag, score pair, summary) but is a separate class, adds renterStar and
     * lacks title and button text, so the two types are not interchangeable.
     */
    public static class RenterStar {
        @SerializedName("button_action")
        private String buttonAction;

        @SerializedName("button_alert_text")
        private String buttonAlertText;

        @SerializedName("button_enable")
        private int buttonEnable;

        @SerializedName("cur_score")
        private int curScore;

        @SerializedName("max_score")
        private int maxScore;

        /**
         * renterStar is a float, so fractional values are kept, within float precision.
         */
        @SerializedName("renter_star")
        private float renterStar;

        @SerializedName("summary")
        private String summary;

        public String getButtonAction() {
            return buttonAction;
        }

        public String getButtonAlertText() {
            return buttonAlertText;
        }

        public int getButtonEnable() {
            return buttonEnable;
        }

        public int getCurScore() {
            return curScore;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public float getRenterStar() {
            return renterStar;
        }

        public String getSummary() {
            return summary;
        }

        public void setButtonAction(String buttonAction) {
            this.buttonAction = buttonAction;
        }

        public void setButtonAlertText(String buttonAlertText) {
            this.buttonAlertText = buttonAlertText;
        }

        public void setButtonEnable(int buttonEnable) {
            this.buttonEnable = buttonEnable;
        }

        public void setCurScore(int curScore) {
            this.curScore = curScore;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public void setRenterStar(float renterStar) {
            this.renterStar = renterStar;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

    }

}
