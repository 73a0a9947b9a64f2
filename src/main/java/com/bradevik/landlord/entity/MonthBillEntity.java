/*
 * Groups a month_date string with two lists, monthBill and noPayBill, each returned and replaced
 * by reference; either list is null until set.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class MonthBillEntity {
    private String month_date;
    /**
     * Stores MonthBill rows, which can serve as top-level expandable items.
     */
    private List<MonthBill> monthBill;
    private List<NoPayBill> noPayBill;

    public List<MonthBill> getMonthBill() {
        return monthBill;
    }

    public String getMonth_date() {
        return month_date;
    }

    public List<NoPayBill> getNoPayBill() {
        return noPayBill;
    }

    public void setMonthBill(List<MonthBill> monthBill) {
        this.monthBill = monthBill;
    }

    public void setMonth_date(String month_date) {
        this.month_date = month_date;
    }

    public void setNoPayBill(List<NoPayBill> noPayBill) {
        this.noPayBill = noPayBill;
    }
}
