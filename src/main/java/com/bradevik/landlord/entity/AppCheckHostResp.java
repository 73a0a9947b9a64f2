/*
 * Holds an enable flag as a String plus a list of strings; neither field is annotated, so any
 * name-based mapping relies on the names enable and list.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class AppCheckHostResp {

    private String enable;
    private List<String> list;

    public String getEnable() {
        return enable;
    }

    public List<String> getList() {
        return list;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
