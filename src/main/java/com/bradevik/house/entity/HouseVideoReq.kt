/*
 * Gson request body for one video. The JSON keys name and cover_img_path map to properties with
 * different names.
 */
package com.bradevik.house.entity

import com.google.gson.annotations.SerializedName

class HouseVideoReq {
    @SerializedName("name")
    var videoUrlName: String? = null

    @SerializedName("cover_img_path")
    var coverUrlName: String? = null

    @SerializedName("video_time")
    var videoDuration: Long? = null

}
