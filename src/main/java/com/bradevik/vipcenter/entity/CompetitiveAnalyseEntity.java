/*
 * Models a report of grades, scores and averages, with a list of areas and a list of statistics
 * entries. Each statistics entry carries its own list of level percentages. Every scalar is a
 * String, so values pass through unparsed. All three nested types are inner (non-static) classes:
 * Area and StatisticsData are tied to an enclosing CompetitiveAnalyseEntity, and PercentInfo to a
 * StatisticsData. Getters and setters are plain field access, with no checks and no copies.
 */
package com.bradevik.vipcenter.entity;

import java.util.List;

public class CompetitiveAnalyseEntity {

    private String update_report_date;
    private String land_grade;
    private String land_grade_describe;
    private String house_grade;
    private String house_grade_describe;
    /**
     * A String, not a boolean, so callers compare its text, and no conversion happens here.
     */
    private String is_open_report;
    private String chufang_percent;
    private String chufang_score;
    private String favg;
    private String aavg;
    /**
     * Null until set or read from data. The getter returns this same list, so edits made through
     * it change this object.
     */
    private List<StatisticsData> data_list;
    private List<Area> area_list;

    public String getUpdate_report_date() {
        return update_report_date;
    }

    public String getLand_grade() {
        return land_grade;
    }

    public String getLand_grade_describe() {
        return land_grade_describe;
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

    public String getChufang_percent() {
        return chufang_percent;
    }

    public String getChufang_score() {
        return chufang_score;
    }

    public String getFavg() {
        return favg;
    }

    public String getAavg() {
        return aavg;
    }

    public List<StatisticsData> getData_list() {
        return data_list;
    }

    public List<Area> getArea_list() {
        return area_list;
    }

    /**
     * Inner class: creating one by hand needs an enclosing entity, as in entity.new Area(), and
     * the instance keeps a reference to that entity.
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

    /**
     * Inner class holding one statistics entry. It keeps a reference to its enclosing entity, and
     * its own inner PercentInfo in turn needs a StatisticsData instance.
     */
    public class StatisticsData {
        private String type;
        private String title;
        private String desc;
        private String show_type;
        /**
         * Elements are PercentInfo objects bound to a StatisticsData. The list is null until it is
         * set or read.
         */
        private List<PercentInfo> all_levels_percent;
        private String chart_bottom_desc;
        private String current_level_desc;
        private String current_level_index;

        /**
         * Returns the stored reference, so changes to the returned list show up in this entry.
         */
        public List<PercentInfo> getAll_levels_percent() {
            return all_levels_percent;
        }

        public String getChart_bottom_desc() {
            return chart_bottom_desc;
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

        /**
         * Stores the given list as is, with no copy, so later changes by the caller are visible
         * here.
         */
        public void setAll_levels_percent(List<PercentInfo> all_levels_percent) {
            this.all_levels_percent = all_levels_percent;
        }

        public void setChart_bottom_desc(String chart_bottom_desc) {
            this.chart_bottom_desc = chart_bottom_desc;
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
         * Doubly nested inner class: creating one needs a StatisticsData, as in data.new
         * PercentInfo(), which itself needs an entity.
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
     * Setters store values without checks; passing null clears the field.
     */
    public void setAavg(String aavg) {
        this.aavg = aavg;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setArea_list(List<Area> area_list) {
        this.area_list = area_list;
    }

    public void setChufang_percent(String chufang_percent) {
        this.chufang_percent = chufang_percent;
    }

    public void setChufang_score(String chufang_score) {
        this.chufang_score = chufang_score;
    }

    /**
     * Same as setArea_list: the reference is kept, so the caller and this entity share one list.
     */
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
}
