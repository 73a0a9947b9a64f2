/*
 * Gson-mapped booth product description holding preview and picture URLs, price, body text, title,
 * requirement text and a service phone number. Each field is a nullable string that stays null
 * when its key is absent from the JSON.
 */
package com.bradevik.promotion.entity

import com.google.gson.annotations.SerializedName

class PromotionBoothResp {
    @SerializedName("effect_preview_url")
    var effectPreviewUrl: String? = null

    @SerializedName("product_pic")
    var productPic: String? = null

    @SerializedName("product_price")
    var productPrice: String? = null

    @SerializedName("product_text")
    var productText: String? = null

    @SerializedName("product_title")
    var productTitle: String? = null

    @SerializedName("requirement_text")
    var requirementText: String? = null

    @SerializedName("service_tel")
    var serviceTel: String? = null
}
