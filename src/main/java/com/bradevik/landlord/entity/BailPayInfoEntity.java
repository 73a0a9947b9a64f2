/*
 * Holds a deposit bill as Gson fills it from JSON: the amount as text and a list of title and
 * content rows for display. The JSON keys come from @SerializedName, so renaming a Java field
 * leaves the mapping unchanged.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A deposit bill waiting for payment: the amount and its detail rows.
 */
public class BailPayInfoEntity {

    /**
     * Kept as the text the server sent; nothing here parses it as a number.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * Stays null when the JSON has no bill_info key.
     */
    @SerializedName("bill_info")
    private List<ContentEntity> bill_info;

    public String getAmount() {
        return amount;
    }

    public List<ContentEntity> getBill_info() {
        return bill_info;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill_info(List<ContentEntity> bill_info) {
        this.bill_info = bill_info;
    }

    /**
     * One detail row: a label and its value.
     */
    public static class ContentEntity {
        /**
         * Each row is a label and its value, both plain text.
         */
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
