package com.elvalio.uploader

/**
 * 上传文件
 */
data class UploadFileBean(

    // 原始文件
    val source: Any,

    // 文件名
    val name: String,

    // 完整路径
    val fullPath: String,

    // 位置
    val filePosition: Int
)
