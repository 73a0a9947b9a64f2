/*
 * Holds one selectable option: the seven-argument constructor fills everything except content and
 * str, which stay null until their setters run, while the empty constructor leaves all strings
 * null and isCheck false.
 */
package com.bradevik.landlord.entity;

public class MonthDataEntity {

    /**
     * All values, numeric-looking ones such as month and rate included, are Strings; callers parse
     * them when they need numbers.
     */
    private String name;
    private String month;
    private String rate;
    private String select;
    private String is_instalment;
    private String tag;
    private String content;
    private String str;
    /**
     * Exposed as isCheck() and setCheck(), so bean-style tools see a boolean property named check.
     */
    private boolean isCheck;

    public String getContent() {
        return content;
    }

    public String getIs_instalment() {
        return is_instalment;
    }


    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getSelect() {
        return select;
    }

    public String getStr() {
        return str;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_instalment(String is_instalment) {
        this.is_instalment = is_instalment;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Example: new MonthDataEntity("a", "3", "0.5", "1", "0", "t", true) gives getMonth() "3",
     * isCheck() true, getContent() null and getStr() null.
     */
    public MonthDataEntity(String name, String month, String rate, String select, String is_instalment, String tag, boolean isCheck) {
        this.name = name;
        this.month = month;
        this.rate = rate;
        this.select = select;
        this.is_instalment = is_instalment;
        this.tag = tag;
        this.isCheck = isCheck;
    }

    public MonthDataEntity() {

    }
}
