package com.elvalio.uploader

/**
 *  上传工具请求
 */
interface UploaderRequest {

    /**
     * 取消所有上传
     */
    fun cancelAll()
}
