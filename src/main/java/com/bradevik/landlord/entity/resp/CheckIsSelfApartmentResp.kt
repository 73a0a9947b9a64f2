/*
 * Carries a single nullable string Gson reads from the is_self_apartment key.
 */
package com.bradevik.landlord.entity.resp

import com.google.gson.annotations.SerializedName

class CheckIsSelfApartmentResp {
    @SerializedName("is_self_apartment")
    var isSelfApartment: String? = null
}
