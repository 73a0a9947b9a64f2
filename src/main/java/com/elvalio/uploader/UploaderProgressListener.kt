package com.elvalio.uploader

/**
 * The progress (0..1) of one file of an upload, on the uploading thread.
 */
fun interface UploaderProgressListener {
    fun onProgress(fileBean: UploadFileBean, progress: Float, currentSize: Long, totalSize: Long)
}
