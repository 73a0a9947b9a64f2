/*
 * Fee item request body for Gson; feeName is sent as item_name. The fields marked
 * @Expose(serialize = false, deserialize = false) are left out only when the Gson instance is
 * built to honor @Expose.
 */
package com.bradevik.house.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeeItemReq {
    @Expose(deserialize = false, serialize = false)
    var groupId: String? = null

    @SerializedName("type_id")
    var typeId: String? = null //收费类型id

    @SerializedName("item_id")
    var itemId: String? = null //收费项目ID

    @SerializedName("item_name")
    var feeName: String? = null //收费项目名称

    @Expose(deserialize = false, serialize = false)
    var isCanTypeAmount = false

    @SerializedName("charge_type")
    var chargeType: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("price")
    var price: String? = null

    @Expose(deserialize = false, serialize = false)
    var feeId //收费项目
            : String? = null

    @Expose(deserialize = false, serialize = false)
    var chargeName //收费类型
            : String? = null

    /**
     * Returns chargeName, not feeName, or an empty string when it is null.
     */
    override fun toString(): String {
        return chargeName ?: ""
    }
}
