package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A house-score rule page (Zuhaodian/houseEmptyTimeScoreRule, renterLiveTimeScoreRule): its title
 * with the part to highlight, the rule text and the score table.
 */
public class UpdateHouseInfoEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("title_highlight")
    private String titleHighlight;
    @SerializedName("rule")
    private String rule;
    @SerializedName("list")
    private List<ScoreStandardEntity> list;

    public String getTitle() {
        return title;
    }

    public String getTitleHighlight() {
        return titleHighlight;
    }

    public String getRule() {
        return rule;
    }

    public List<ScoreStandardEntity> getList() {
        return list;
    }

    /**
     * One row of the score table: the range and the score it gives.
     */
    public static class ScoreStandardEntity {
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
