/*
 * Adapts OSS put-object progress callbacks to the uploader's progress listener, tagging each
 * report with its file.
 */
package com.elvalio.uploader

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlin.jvm.internal.Ref
import uploader.oss.OssProgressListener
import uploader.oss.TaskCanceller

class OssProgressForwarder(
    private val fileBean: UploadFileBean,
    private val files: List<UploadFileBean>,
    private val key: String,
    private val bucket: String,
    private val progressListener: UploaderProgressListener,
    private val successCount: Ref.IntRef,
    private val remoteFileNames: List<String>,
    private val resultListener: UploaderResultListener,
    private val canceller: TaskCanceller,
    private val finished: Ref.BooleanRef
) : OssProgressListener<PutObjectRequest>() {
    /**
     * Forwards the values unchanged on the calling thread; only result callbacks are posted to the
     * main handler.
     */
    override fun onProgress(progress: Float, currentSize: Long, totalSize: Long) {
        progressListener.onProgress(fileBean, progress, currentSize, totalSize)
    }
}
