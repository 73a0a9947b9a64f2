/*
 * A plain video holder without Gson annotations, where isUpload starts as true.
 */
package com.bradevik.house.entity

class HouseVideoVO {


    var videoCoverUrl: String? = null

    var videoUrl: String? = null

    var source: Int? = null

    var videoId: String? = null

    var videoPath: String? = null

    var videoDuration: Long? = null

    //是否已上传
    var isUpload = true


}
