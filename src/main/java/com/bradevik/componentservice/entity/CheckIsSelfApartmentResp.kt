/*
 * Holds the is_self_apartment flag that Gson reads from a server response, kept as a string.
 */
package com.bradevik.componentservice.entity

import com.google.gson.annotations.SerializedName

class CheckIsSelfApartmentResp {

    @SerializedName("is_self_apartment")
    var isSelfApartment: String? = null

}
