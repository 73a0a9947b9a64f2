/*
 * Request body serialized by Gson. Every value, coordinates included, is sent as a String, and
 * Gson omits a null property unless it is configured to serialize nulls.
 */
package com.bradevik.house.entity

import com.google.gson.annotations.SerializedName

class HousePhotoReq {
    @SerializedName("name")
    var name: String? = null

    //照片所属区域
    @SerializedName("type")
    var type: String? = null

    @SerializedName("lon")
    var lon: String? = null

    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("network_type")
    var networkType: String? = null

    //相册使用
    @SerializedName("album_type")
    var albumType: String? = null
}
