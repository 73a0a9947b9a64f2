package com.elvalio.baseui.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图片实体类
 */
@Parcelize
data class PhotoEntity
/**
 * @param imageUri 图片URI
 * @param imagePath 图片保存的路径
 * @param canDelete 是否可删除
 * @param checked 是否选中过
 * @param canUpload 是否可以上传
 * @param status 当前图片状态
 * @param uploadProgress 当前图片上传进度
 * @param mediaType 媒体类别
 * @param extras 扩展字段，用于存储额外信息
 */
constructor(
    var imageUri: Uri?,
    var imagePath: String? = null,
    var canDelete: Boolean,
    var checked: Boolean,
    var canUpload: Boolean,
    var status: Int = PHOTO_STATUS_LOCAL,
    var uploadProgress: Int = 0,
    var mediaType: Int = 1,
    val extras: HashMap<String, String?> = hashMapOf(),
) : Parcelable {

    // Yields a photo with no URI, all flags false, local status, zero progress, media type 1 and
    // empty extras.
    constructor() : this(null, null, false, false, false)

    /** 扩展字段，存于 [extras] 的 "extra1" */
    var extra1: String?
        get() = extras["extra1"]
        set(value) {
            // Assigning null keeps the key in extras with a null value rather than removing it.
            extras["extra1"] = value
        }

    /** 扩展字段，存于 [extras] 的 "extra2" */
    var extra2: String?
        get() = extras["extra2"]
        set(value) {
            extras["extra2"] = value
        }

    /** 扩展字段，存于 [extras] 的 "extra3" */
    var extra3: String?
        get() = extras["extra3"]
        set(value) {
            extras["extra3"] = value
        }

}
