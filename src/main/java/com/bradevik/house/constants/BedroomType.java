/*
 * Maps the bedroom codes 1 and 2 to their Chinese labels, and looks up a constant by either code
 * or exact label, returning null when nothing matches.
 */
package com.bradevik.house.constants;

import android.text.TextUtils;

/***
 * 卧室类型
 * 1:主卧
 * 2:次卧
 */
public enum BedroomType {
    MASTER_BEDROOM(1, "主卧"),
    SECOND_BEDROOM(2, "次卧");

    private int mId;
    private String mType;

    BedroomType(int id, String type) {
        mId = id;
        mType = type;
    }

    /**
     * 根据id获取类型
     */
    public static BedroomType obtain(int id) {
        // Linear scan over both constants; with the ids as declared, any other id, such as 0,
        // falls through to null.
        for (BedroomType type : values()) {
            if (type.mId == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setType(String type) {
        this.mType = type;
    }


    public static BedroomType obtain(String type) {
        // TextUtils.isEmpty treats null and "" alike, so both return null before any label is
        // compared.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        for (BedroomType bedroomType : values()) {
            // Matching is exact and case-sensitive on the stored label, so a padded string such as
            // " 主卧" finds nothing.
            if (bedroomType.mType.equals(type)) {
                return bedroomType;
            }
        }
        return null;
    }
}
