/*
 * Holds the discount_after_amount value of a JSON response as raw text, readable only through its
 * getter.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

public class AmountResp {

    @SerializedName("discount_after_amount")
    private String discountAfterAmount;

    public String getDiscountAfterAmount() {
        return discountAfterAmount;
    }
}
