/*
 * Collects the filters for a paged bill list query: page number, page size, a date type, lists of
 * cost types and subdistrict ids, and a begin and end date. It carries no serialization
 * annotations; callers set what they need and read it back through the getters.
 */
package com.bradevik.bill.entity;

import java.util.Date;
import java.util.List;

public class BillListRequestEntity {

    /**
     * Pages start at 1 with 10 rows each unless set; the setters accept any int, including zero or
     * negative values.
     */
    private int mPage = 1;
    private int mOnePageCount = 10;
    private int mDateType;
    private List<String> mCostTypes;
    private List<String> mSubdistrictIds;
    private Date mBeginTime;
    private Date mEndTime;

    public Date getBeginTime() {
        return mBeginTime;
    }

    public List<String> getCostTypes() {
        return mCostTypes;
    }

    public int getDateType() {
        return mDateType;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public int getOnePageCount() {
        return mOnePageCount;
    }

    public int getPage() {
        return mPage;
    }

    public List<String> getSubdistrictIds() {
        return mSubdistrictIds;
    }

    public void setBeginTime(Date beginTime) {
        mBeginTime = beginTime;
    }

    public void setCostTypes(List<String> costTypes) {
        mCostTypes = costTypes;
    }

    public void setDateType(int dateType) {
        mDateType = dateType;
    }

    public void setEndTime(Date endTime) {
        mEndTime = endTime;
    }

    public void setOnePageCount(int onePageCount) {
        mOnePageCount = onePageCount;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void setSubdistrictIds(List<String> subdistrictIds) {
        mSubdistrictIds = subdistrictIds;
    }
}
