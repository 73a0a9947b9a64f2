/*
 * Gson model of a fee list response, split into share-rent and whole-rent fee lists, where each
 * fee holds its own charge items.
 */
package com.bradevik.house.entity

import com.google.gson.annotations.SerializedName

class BargainSpaceFeeListResp {
    @SerializedName("share_rent_fee_list")
    var shareRentFeeList: ArrayList<FeeResp>? = null

    @SerializedName("whole_rent_fee_list")
    var wholeRentFeeList: ArrayList<FeeResp>? = null

    class FeeResp : Cloneable {
        @SerializedName("charge_list")
        var chargeList: ArrayList<FeeItemResp>? = null

        @SerializedName("fee_id")
        var feeId: String? = null

        @SerializedName("fee_name")
        var feeName: String? = null


        /**
         * Returns the fee name, or an empty string when it is null.
         */
        override fun toString(): String {
            return feeName ?: ""
        }

        /**
         * Object.clone makes a shallow copy: the copy shares the same chargeList instance, so
         * editing the list through one fee changes it for the other.
         */
        public override fun clone(): FeeResp {
            return super.clone() as FeeResp
        }

    }

    class FeeItemResp {
        @SerializedName("group_id")
        var groupId: String? = null

        @SerializedName("type_id")
        var typeId: String? = null

        @SerializedName("item_id")
        var itemId: String? = null

        @SerializedName("charge_name")
        var chargeName: String? = null


        @SerializedName("charge_type")
        var chargeType: String? = null

        @SerializedName("unit")
        var unit: String? = null

        /**
         * Stays false when the JSON omits can_type_amount.
         */
        @SerializedName("can_type_amount")
        var isCanTypeAmount = false

        override fun toString(): String {
            return chargeName ?: ""
        }
    }
}
