package com.bradevik.house.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The range a floor price (rent or fixed-cost floor) may be set in, as the server's decimal
 * strings.
 */
public class ChangeFloorPreResp {
    @SerializedName("min_amount")
    private String minAmount;
    @SerializedName("max_amount")
    private String maxAmount;

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }
}
