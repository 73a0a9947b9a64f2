/*
 * Holds five optional dates that bound a lease: a checkout date, plus earliest and latest limits
 * for both the start and the end. Each is read and written through plain accessors, and nothing
 * checks how the dates relate to one another.
 */
package com.bradevik.landlord.entity;

import java.util.Date;

public class DateRangeEntity {

    //退房日期
    private Date leaseCheckout;
    //截止日期的最早日期
    private Date leaseEndFirst;
    //截止日期的最晚日期
    private Date leaseEndLast;
    //起始日期的最晚日期
    private Date leaseStartEnd;
    //起始日期的最早日期
    private Date leaseStartFirst;

    /**
     * Returns the stored Date itself, not a copy, so mutating the result also changes this entity.
     * The same holds for every getter here, and each field stays null until it is set.
     */
    public Date getLeaseCheckout() {
        return leaseCheckout;
    }

    public Date getLeaseEndFirst() {
        return leaseEndFirst;
    }

    public Date getLeaseEndLast() {
        return leaseEndLast;
    }

    public Date getLeaseStartEnd() {
        return leaseStartEnd;
    }

    public Date getLeaseStartFirst() {
        return leaseStartFirst;
    }

    public void setLeaseCheckout(Date leaseCheckout) {
        this.leaseCheckout = leaseCheckout;
    }

    public void setLeaseEndFirst(Date leaseEndFirst) {
        this.leaseEndFirst = leaseEndFirst;
    }

    public void setLeaseEndLast(Date leaseEndLast) {
        this.leaseEndLast = leaseEndLast;
    }

    public void setLeaseStartEnd(Date leaseStartEnd) {
        this.leaseStartEnd = leaseStartEnd;
    }

    public void setLeaseStartFirst(Date leaseStartFirst) {
        this.leaseStartFirst = leaseStartFirst;
    }
}
