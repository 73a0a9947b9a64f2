/*
 * Holds the Gson-parsed house photo listing: top-level flags and links, photos split into five
 * per-area lists, a video list and coordinates, with each photo and video in its own nested class.
 * Every property is nullable and starts as null, so a key absent from the JSON leaves it null and
 * readers must null-check it.
 */
package com.bradevik.house.entity

import com.google.gson.annotations.SerializedName

class HouseDisplayListResp {


    @SerializedName("photo_limit")
    var photoLimit: Int? = null

    /**
     * Read from the JSON key is_shensu. The property name differs from the key, so renaming the
     * property does not change which key is read.
     */
    @SerializedName("is_shensu")
    var complaintStatus: Int? = null

    /**
     * Declared as a String, unlike the Int flags around it. Gson stores a numeric JSON value here
     * as its text.
     */
    @SerializedName("has_false_photos")
    var hasFalsePhotos: String? = null

    @SerializedName("can_edit_house_photo")
    var canEditHousePhoto: Int? = null

    @SerializedName("H5_link")
    var h5Link: String? = null

    //卧室、客厅、厨房、卫浴
    @SerializedName("ws_photo")
    var bedRoomPhoto: List<HousePhotoResp>? = null

    @SerializedName("kt_photo")
    var livingRoomPhoto: List<HousePhotoResp>? = null

    @SerializedName("cf_photo")
    var kitchenPhoto: List<HousePhotoResp>? = null

    @SerializedName("wsj_photo")
    var toiletPhoto: List<HousePhotoResp>? = null

    @SerializedName("zb_photo")
    var surroundingsPhoto: List<HousePhotoResp>? = null

    @SerializedName("video_list")
    var videoList: List<HouseVideoResp>? = null

    /**
     * Coordinates arrive as text and must be parsed before any numeric use.
     */
    @SerializedName("lonNew")
    var lonNew: String? = null

    @SerializedName("latNew")
    var latNew: String? = null

    @SerializedName("land_distance")
    var landDistance: String? = null

    /**
     * One photo entry. The can_delete, is_public and is_main flags stay Int here, while
     * HousePhotoVO keeps canDelete, isPublic and isMain as Boolean, so copying between the two
     * classes needs a conversion.
     */
    class HousePhotoResp {

        //图库id
        @SerializedName("id")
        var photoId: String? = null

        //是否可删除
        @SerializedName("can_delete")
        var canDelete: Int? = null

        //是否公开
        @SerializedName("is_public")
        var isPublic: Int? = null

        @SerializedName("status")
        var status: Int? = null

        //图片来源
        @SerializedName("source")
        var source: Int? = null

        //是否为主图
        @SerializedName("is_main")
        var isMain: Int? = null

        @SerializedName("photo_url")
        var photoUrl: String? = null
    }

    class HouseVideoResp {
        //视频id
        @SerializedName("video_id")
        var videoId: String? = null

        //视频来源
        @SerializedName("source")
        var source: Int? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("video_url")
        var videoUrl: String? = null

        @SerializedName("video_photo_url")
        var coverUrl: String? = null
    }
}
