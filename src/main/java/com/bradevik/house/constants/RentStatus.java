/*
 * Pairs a rental-listing state code with its Chinese label, 0 for still being advertised and 1 for
 * already let, and converts a code back into its constant.
 */
package com.bradevik.house.constants;

/**
 * 房屋出租的状态
 * 0：招租中，1：已出租
 */
public enum RentStatus {
    RENTING(0, "招租中"),
    HAS_RENTED(1, "已出租");

    private int mId;
    private String mStatus;

    RentStatus(int id, String status) {
        this.mId = id;
        this.mStatus = status;
    }

    /**
     * 根据id获取状态
     */
    public static RentStatus obtain(int id) {
        // Unknown codes, for example -1, return null instead of throwing, so a caller reading a
        // stored code must handle the missing case.
        for (RentStatus status : values()) {
            if (status.mId == id) {
                return status;
            }
        }
        return null;
    }

    public int getId() {
        return mId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }
}
