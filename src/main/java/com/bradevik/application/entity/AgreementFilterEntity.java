/*
 * Holds the criteria for one agreement-list query: sign type, an optional date range, sort
 * direction, page size and page number. It is plain mutable state with no checks, so unset values
 * stay at 0, null or false.
 */
package com.bradevik.application.entity;

import java.util.Date;

public class AgreementFilterEntity {

    private int mSignType;
    /**
     * Either date may be null when no bound has been chosen.
     */
    private Date mDateStart;
    private Date mDateEnd;
    private boolean mIsAsc;

    /**
     * The page size and page number are stored as given, with no check that they are positive.
     */
    private int mOnePageCount;
    private int mPage;

    public int getSignType() {
        return mSignType;
    }

    public Date getDateStart() {
        return mDateStart;
    }

    public Date getDateEnd() {
        return mDateEnd;
    }

    public boolean isAsc() {
        return mIsAsc;
    }

    public void setSignType(int signType) {
        this.mSignType = signType;
    }

    public void setDateStart(Date dateStart) {
        this.mDateStart = dateStart;
    }

    public void setDateEnd(Date dateEnd) {
        this.mDateEnd = dateEnd;
    }

    public void setAsc(boolean asc) {
        this.mIsAsc = asc;
    }

    public int getOnePageCount() {
        return mOnePageCount;
    }

    public void setOnePageCount(int onePageCount) {
        this.mOnePageCount = onePageCount;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }
}
