/*
 * Models a JSON response of a title, a list of subtitle strings and a list of Building rows, each
 * row a left and a right string value. Fields are read through the @SerializedName keys and
 * exposed only through getters.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealBuildingResp {
    @SerializedName("list")
    private List<Building> list;

    @SerializedName("sub_title_list")
    private List<String> subTitleList;

    @SerializedName("title")
    private String title;

    public List<Building> getList() {
        return list;
    }

    public List<String> getSubTitleList() {
        return subTitleList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Static nested, so it needs no enclosing DealBuildingResp. Either value is null when its key
     * is absent.
     */
    public static class Building {
        @SerializedName("left_value")
        private String leftValue;

        @SerializedName("right_value")
        private String rightValue;

        public String getLeftValue() {
            return leftValue;
        }

        public String getRightValue() {
            return rightValue;
        }
    }
}
