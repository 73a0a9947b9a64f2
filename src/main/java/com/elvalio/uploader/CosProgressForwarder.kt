/*
 * Adapts COS transfer progress callbacks to the uploader's own progress listener, tagging each
 * report with the file it belongs to.
 */
package com.elvalio.uploader

import app.uploader.CosProgressListener
import app.uploader.CosTaskCanceller
import com.tencent.cos.xml.transfer.TransferManager
import kotlin.jvm.internal.Ref

class CosProgressForwarder(
    private val fileBean: UploadFileBean,
    private val files: List<UploadFileBean>,
    private val key: String,
    private val transferManager: TransferManager,
    private val bucket: String,
    private val canceller: CosTaskCanceller,
    private val progressListener: UploaderProgressListener,
    private val resultListener: UploaderResultListener,
    private val successCount: Ref.IntRef,
    private val remoteFileNames: List<String>,
    private val finished: Ref.BooleanRef
) : CosProgressListener() {
    /**
     * Passes the fraction and both sizes through unchanged on whatever thread calls it; unlike
     * result callbacks, it is not posted to the main handler.
     */
    override fun onProgress(progress: Float, currentSize: Long, totalSize: Long) {
        progressListener.onProgress(fileBean, progress, currentSize, totalSize)
    }
}
