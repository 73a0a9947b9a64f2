/*
 * Gson-mapped order creation response carrying amount, order id and bill type as nullable strings.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.SerializedName

class AddExtensionOrderResp(
    @SerializedName("amount") val amount: String?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("bill_type") val billType: String?
)
