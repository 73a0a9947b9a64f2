/*
 * Wraps one date string from old_last_sign_date, kept as server text without parsing. It stays
 * null when the key is absent.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 老合同延长时返回的数据
 **/
public class LastSignDateResp {

    @SerializedName("old_last_sign_date")
    private String oldLastSignDate;

    public String getOldLastSignDate() {
        return oldLastSignDate;
    }

    public void setOldLastSignDate(String oldLastSignDate) {
        this.oldLastSignDate = oldLastSignDate;
    }
}
