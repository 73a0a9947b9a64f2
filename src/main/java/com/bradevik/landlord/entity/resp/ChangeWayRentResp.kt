/*
 * Carries one nullable id that Gson fills from the order_id key.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class ChangeWayRentResp {

    @SerializedName("order_id")
    var orderId: String? = null

}
