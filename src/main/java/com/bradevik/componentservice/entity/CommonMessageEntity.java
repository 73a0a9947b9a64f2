/*
 * Generic page wrapper holding total and page sizes as strings, a list of items of type T, and an
 * integer flag read from "is_access_39". Gson can fill infoList with T objects only when it is
 * given the full generic type, for example through a TypeToken.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonMessageEntity<T> {

    /**
     * total_size : 1
     * page_size : 10
     */

    private String total_size;
    private String page_size;
    /**
     * Has no SerializedName, so the JSON key must be exactly "infoList".
     */
    private List<T> infoList;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("is_access_39")
    private int isAccessDealRepair;

    public List<T> getInfoList() {
        return infoList;
    }

    public int getIsAccessDealRepair() {
        return isAccessDealRepair;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getTotal_size() {
        return total_size;
    }

    public void setInfoList(List<T> infoList) {
        this.infoList = infoList;
    }

    public void setIsAccessDealRepair(int isAccessDealRepair) {
        this.isAccessDealRepair = isAccessDealRepair;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }
}
