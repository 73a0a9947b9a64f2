/*
 * Holds a score result as a list of strings, a comparison-result string and an integer
 * chufang_score, with plain accessors and no checks.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class HouseScoreEntity {
    private List<String> data;
    private String score_compare_result;
    /**
     * An int, so it reads 0 if never set, while data stays null.
     */
    private int chufang_score;

    public int getChufang_score() {
        return chufang_score;
    }

    public List<String> getData() {
        return data;
    }

    public String getScore_compare_result() {
        return score_compare_result;
    }

    public void setChufang_score(int chufang_score) {
        this.chufang_score = chufang_score;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setScore_compare_result(String score_compare_result) {
        this.score_compare_result = score_compare_result;
    }
}
