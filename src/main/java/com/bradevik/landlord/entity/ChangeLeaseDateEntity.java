/*
 * Holds a limited_days count, such as 3 in the sample, and a start_time string that stays
 * unparsed. An absent limited_days reads as 0.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class ChangeLeaseDateEntity {
    /**
     * limited_days : 3
     * start_time : 2019-05-25
     */

    @SerializedName("limited_days")
    private int mLimitedDays;
    @SerializedName("start_time")
    private String mStartTime;

    public int getLimitedDays() {
        return mLimitedDays;
    }

    public void setLimitedDays(int limitedDays) {
        mLimitedDays = limitedDays;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }
}
