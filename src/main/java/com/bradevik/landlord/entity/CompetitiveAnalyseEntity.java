/*
 * Holds a competitiveness analysis report as read from JSON by field name: summary grades with
 * their description text, a report-open flag, an update date, a list of areas and a list of
 * statistics entries. Each StatisticsData entry carries its own list of PercentInfo rows, so the
 * data has three levels: report, entries and per-level rows. All scalar values are Strings,
 * including scores, percents and indexes, so any numeric use needs parsing and a null check. The
 * nested types are inner classes rather than static ones, and none of them is Serializable.
 */
package com.bradevik.landlord.entity;

import java.util.List;

/**
 * 竞争力分析报告 实体bean
 */

public class CompetitiveAnalyseEntity {
    /**
     * aavg and favg below are kept as raw text; nothing here derives or compares them.
     */
    private String aavg;
    /**
     * Null when area_list is absent from the JSON; each Area only pairs an id with a name.
     */
    private List<Area> area_list;
    //相对于同行房屋清洁度占比
    private String chufang_percent;
    //房屋清洁度评分
    private String chufang_score;
    /**
     * Entries are independent, and nothing here ties their count to area_list or to the grades.
     */
    private List<StatisticsData> data_list;
    private String favg;
    private String house_grade;
    private String house_grade_describe;
    //1表示已开启 0表示未开启
    private String is_open_report;
    /**
     * Each grade and its description are separate fields, as with house_grade; nothing here
     * rejects a grade that has no description.
     */
    private String land_grade;
    private String land_grade_describe;
    /**
     * Raw date text, not parsed here.
     */
    private String update_report_date;

    public String getAavg() {
        return aavg;
    }

    public List<Area> getArea_list() {
        return area_list;
    }

    public String getChufang_percent() {
        return chufang_percent;
    }

    public String getChufang_score() {
        return chufang_score;
    }

    public List<StatisticsData> getData_list() {
        return data_list;
    }

    public String getFavg() {
        return favg;
    }

    public String getHouse_grade() {
        return house_grade;
    }

    public String getHouse_grade_describe() {
        return house_grade_describe;
    }

    public String getIs_open_report() {
        return is_open_report;
    }

    public String getLand_grade() {
        return land_grade;
    }

    public String getLand_grade_describe() {
        return land_grade_describe;
    }

    public String getUpdate_report_date() {
        return update_report_date;
    }

    public void setAavg(String aavg) {
        this.aavg = aavg;
    }

    public void setArea_list(List<Area> area_list) {
        this.area_list = area_list;
    }

    public void setChufang_percent(String chufang_percent) {
        this.chufang_percent = chufang_percent;
    }

    public void setChufang_score(String chufang_score) {
        this.chufang_score = chufang_score;
    }

    public void setData_list(List<StatisticsData> data_list) {
        this.data_list = data_list;
    }

    public void setFavg(String favg) {
        this.favg = favg;
    }

    public void setHouse_grade(String house_grade) {
        this.house_grade = house_grade;
    }

    public void setHouse_grade_describe(String house_grade_describe) {
        this.house_grade_describe = house_grade_describe;
    }

    public void setIs_open_report(String is_open_report) {
        this.is_open_report = is_open_report;
    }

    public void setLand_grade(String land_grade) {
        this.land_grade = land_grade;
    }

    public void setLand_grade_describe(String land_grade_describe) {
        this.land_grade_describe = land_grade_describe;
    }

    public void setUpdate_report_date(String update_report_date) {
        this.update_report_date = update_report_date;
    }

    /**
     * One statistics entry; show_type and type are free text here, and no fixed set of values is
     * enforced.
     */
    public class StatisticsData {
        /**
         * Per-level rows for this entry; null if the key is missing.
         */
        private List<PercentInfo> all_levels_percent;
        private String current_level_desc;
        /**
         * An index kept as a String; nothing here checks it against the size of
         * all_levels_percent.
         */
        private String current_level_index;
        private String desc;
        private String show_type;
        private String title;
        private String type;

        public List<PercentInfo> getAll_levels_percent() {
            return all_levels_percent;
        }

        public String getCurrent_level_desc() {
            return current_level_desc;
        }

        public String getCurrent_level_index() {
            return current_level_index;
        }

        public String getDesc() {
            return desc;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAll_levels_percent(List<PercentInfo> all_levels_percent) {
            this.all_levels_percent = all_levels_percent;
        }

        public void setCurrent_level_desc(String current_level_desc) {
            this.current_level_desc = current_level_desc;
        }

        public void setCurrent_level_index(String current_level_index) {
            this.current_level_index = current_level_index;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Nested two levels deep inside StatisticsData; it holds a count and a description, both
         * as text.
         */
        public class PercentInfo {
            private String lan_co_count;
            private String percent_desc;

            public String getLan_co_count() {
                return lan_co_count;
            }

            public String getPercent_desc() {
                return percent_desc;
            }

            public void setLan_co_count(String lan_co_count) {
                this.lan_co_count = lan_co_count;
            }

            public void setPercent_desc(String percent_desc) {
                this.percent_desc = percent_desc;
            }
        }
    }

    /**
     * Holds one area's id and name as read from area_list.
     */
    public class Area {
        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }

}
