/*
 * Encodes whether a price is fixed as code 0 (no) or 1 (yes), each with a Chinese label; obtain
 * turns a stored code back into its constant.
 */
package com.bradevik.house.constants;

/**
 * 是否固定价格
 * 0：不是
 * 1 :是
 */
public enum FixedPriceStatus {
    NO(0, "不是"),
    YES(1, "是");

    private int mId;
    private String mStatus;

    FixedPriceStatus(int id, String status) {
        this.mId = id;
        this.mStatus = status;
    }

    /**
     * 根据id获取状态
     */
    public static FixedPriceStatus obtain(int id) {
        // Scans the two constants in declaration order; any code outside 0 and 1, for example 2,
        // yields null, so callers must check before use.
        for (FixedPriceStatus status : values()) {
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
