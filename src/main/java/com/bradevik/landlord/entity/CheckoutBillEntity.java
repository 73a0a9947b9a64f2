package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The bill made when a sublet checkout is confirmed; its id is handed to the payment page.
 */
public class CheckoutBillEntity {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
