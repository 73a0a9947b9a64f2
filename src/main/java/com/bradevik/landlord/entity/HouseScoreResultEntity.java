/*
 * Holds the latest and previous score and update time as strings, plus a list of
 * HouseScoreHistoryDetail records, each with its own comparison text, time and list of detail
 * strings. The static nested class can be created without an outer instance. Nothing here orders
 * the history list or checks that it agrees with the latest values.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class HouseScoreResultEntity {

    /**
     * 查询到最新分数时间
     */
    private String latest_update_time;

    /**
     * 查询到的最新分数
     */
    private String latest_house_score;

    /**
     * 查询到上一次的房屋分数
     */
    private String last_house_score;

    /**
     * Null until set; the getter returns this exact list, so callers share it with the entity.
     */
    private List<HouseScoreHistoryDetail> score_history_info;
    /**
     * Both scores are strings, so comparing this with getLatest_house_score numerically needs
     * parsing by the caller, and either may be null.
     */
    public String getLast_house_score() {
        return last_house_score;
    }

    public String getLatest_house_score() {
        return latest_house_score;
    }

    public String getLatest_update_time() {
        return latest_update_time;
    }

    public List<HouseScoreHistoryDetail> getScore_history_info() {
        return score_history_info;
    }

    public void setLast_house_score(String last_house_score) {
        this.last_house_score = last_house_score;
    }

    public void setLatest_house_score(String latest_house_score) {
        this.latest_house_score = latest_house_score;
    }

    public void setLatest_update_time(String latest_update_time) {
        this.latest_update_time = latest_update_time;
    }

    public void setScore_history_info(List<HouseScoreHistoryDetail> score_history_info) {
        this.score_history_info = score_history_info;
    }

    public static class HouseScoreHistoryDetail{
        /**
         * 查询到的房屋分析数据
         */
        private String score_compare_result;

        /**
         * 查询到的分析时间
         */
        private String update_time;

        /**
         * 查询到得评分详情
         */
        private List<String> score_detail;

        /**
         * Same field name as in HouseScoreEntity, but this copy belongs to a single history entry.
         */
        public String getScore_compare_result() {
            return score_compare_result;
        }

        public List<String> getScore_detail() {
            return score_detail;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setScore_compare_result(String score_compare_result) {
            this.score_compare_result = score_compare_result;
        }

        public void setScore_detail(List<String> score_detail) {
            this.score_detail = score_detail;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
