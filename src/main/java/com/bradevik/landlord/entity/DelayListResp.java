/*
 * Wraps a list of DelayList entries; the field is public and also exposed through accessors.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class DelayListResp {

    public List<DelayList> list;

    public List<DelayList> getList() {
        return list;
    }

    public void setList(List<DelayList> list) {
        this.list = list;
    }
}
