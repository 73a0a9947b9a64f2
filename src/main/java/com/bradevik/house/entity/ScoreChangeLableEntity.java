/*
 * Gson model for one score-type filter label that can also be a row in a multi-type list adapter.
 * Its string score type is turned into the adapter's integer item type.
 */
package com.bradevik.house.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.utils.AppUtils;

public class ScoreChangeLableEntity implements MultiItemEntity {

    @SerializedName("score_title")
    private String scoreTitle;
    @SerializedName("score_type")
    private String scoreType;

    @Override
    public int getItemType() {
        // The numeric score type doubles as the list item type; 0 when absent
        if (AppUtils.isStringValid(getScoreType())) {
            // For example, "2" gives item type 2. A string that passes the validity check but is
            // not an integer makes Integer.parseInt throw NumberFormatException, and nothing here
            // catches it.
            return Integer.parseInt(getScoreType());
        } else {
            return 0;
        }
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }
}
