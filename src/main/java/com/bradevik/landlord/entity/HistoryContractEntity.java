/*
 * Holds a list of HistoryContractInfo records, each a flat set of text and integer fields with
 * plain getters and setters. Nothing is validated or converted: amounts and times stay as strings,
 * and the outer object only carries the list.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class HistoryContractEntity {

    /**
     * Null until setList is called; getList hands back this same reference, so edits made through
     * it change this object's list.
     */
    private List<HistoryContractInfo> list;

    public List<HistoryContractInfo> getList() {
        return list;
    }

    public void setList(List<HistoryContractInfo> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing HistoryContractEntity;
     * code outside must create one as outer.new HistoryContractInfo() rather than with a plain
     * new.
     */
    public class HistoryContractInfo {
        private String name;
        private String address;
        private String room_detail;
        /**
         * Kept as a String rather than a boolean, so callers must compare its text instead of
         * testing a flag.
         */
        private String is_accurate;
        /**
         * This field, dj_fixed_amount, fixed_amount, gp_amount and month_rent are Strings, so any
         * sum or comparison needs parsing first, and a value that does not parse only fails at
         * that point.
         */
        private String dj_amount;
        private String month_rent;
        private String dj_fixed_amount;
        private String fixed_amount;
        /**
         * Unlike their neighbours, way_rent, gp_fixed_amount and people_num are ints, so they read
         * 0 until set and can never be null.
         */
        private int way_rent;
        private int gp_fixed_amount;
        private String gp_amount;
        private String first_trade_time;
        private int people_num;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoom_detail() {
            return room_detail;
        }

        public void setRoom_detail(String room_detail) {
            this.room_detail = room_detail;
        }

        public String getIs_accurate() {
            return is_accurate;
        }

        public void setIs_accurate(String is_accurate) {
            this.is_accurate = is_accurate;
        }

        public String getDj_amount() {
            return dj_amount;
        }

        public void setDj_amount(String dj_amount) {
            this.dj_amount = dj_amount;
        }

        public String getMonth_rent() {
            return month_rent;
        }

        public void setMonth_rent(String month_rent) {
            this.month_rent = month_rent;
        }

        public int getWay_rent() {
            return way_rent;
        }

        public void setWay_rent(int way_rent) {
            this.way_rent = way_rent;
        }

        public int getGp_fixed_amount() {
            return gp_fixed_amount;
        }

        public void setGp_fixed_amount(int gp_fixed_amount) {
            this.gp_fixed_amount = gp_fixed_amount;
        }

        public String getGp_amount() {
            return gp_amount;
        }

        public void setGp_amount(String gp_amount) {
            this.gp_amount = gp_amount;
        }

        public String getDj_fixed_amount() {
            return dj_fixed_amount;
        }

        public void setDj_fixed_amount(String dj_fixed_amount) {
            this.dj_fixed_amount = dj_fixed_amount;
        }

        public String getFixed_amount() {
            return fixed_amount;
        }

        public void setFixed_amount(String fixed_amount) {
            this.fixed_amount = fixed_amount;
        }

        public String getFirst_trade_time() {
            return first_trade_time;
        }

        public void setFirst_trade_time(String first_trade_time) {
            this.first_trade_time = first_trade_time;
        }

        public int getPeople_num() {
            return people_num;
        }

        public void setPeople_num(int people_num) {
            this.people_num = people_num;
        }
    }
}
