/*
 * Models a charge-detail JSON response: a notice, a title, tag strings and a list of quick-charge
 * options. Each option is a nested ChargeInfo with an amount, a description, a discount and the
 * amount after discount, all kept as strings. There are no setters, so instances are filled by a
 * deserializer through the @SerializedName keys.
 */
package com.bradevik.vipcenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargeDetailResp {

    @SerializedName("notice")
    private String notice;

    @SerializedName("quick_charge_list")
    private List<ChargeInfo> quickChargeList;

    /**
     * Static nested, so it needs no enclosing ChargeDetailResp. Amounts stay as strings, so no
     * parsing or rounding happens here.
     */
    public static class ChargeInfo {
        @SerializedName("amount")
        private String amount;

        @SerializedName("amount_describe")
        private String amountDescribe;

        @SerializedName("discount")
        private String discount;

        @SerializedName("discount_after_amount")
        private String discountAfterAmount;

        public String getAmount() {
            return amount;
        }

        public String getAmountDescribe() {
            return amountDescribe;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountAfterAmount() {
            return discountAfterAmount;
        }
    }

    @SerializedName("tag_list")
    private List<String> tagList;

    @SerializedName("title")
    private String title;

    public String getNotice() {
        return notice;
    }

    /**
     * Null, not an empty list, when quick_charge_list is absent from the JSON.
     */
    public List<ChargeInfo> getQuickChargeList() {
        return quickChargeList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }
}
