/*
 * Turns OSS put-object completion callbacks for one file into calls on the uploader's result
 * listener, switching to FileUploader.instance.mainHandler first. A success increments a
 * caller-supplied counter and flags the last file. A failure is converted to the package's
 * exception types and suppressed after cancellation or when the task is marked finished.
 */
package com.elvalio.uploader

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import kotlin.jvm.internal.Ref
import uploader.oss.TaskCanceller

class OssResultForwarder(
    private val fileBean: UploadFileBean,
    private val files: List<UploadFileBean>,
    private val key: String,
    private val bucket: String,
    private val progressListener: UploaderProgressListener,
    private val successCount: Ref.IntRef,
    private val remoteFileNames: List<String>,
    private val resultListener: UploaderResultListener?,
    private val canceller: TaskCanceller,
    private val finished: Ref.BooleanRef
) : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // The counter is increased even when resultListener is null, so later successes still
        // compute the last-file flag correctly. For example, with two names, the second success
        // reports true.
        FileUploader.instance.mainHandler.post {
            successCount.element++
            resultListener?.onSuccess(fileBean, successCount.element == remoteFileNames.count())
        }
    }

    override fun onFailure(
        request: PutObjectRequest?,
        exception: ClientException?,
        serviceException: ServiceException?
    ) {
        // Failures of cancelled or already finished uploads are not reported
        if (!canceller.isCancel && !finished.element) {
            // The fully qualified names separate the package's wrappers from the imported SDK
            // exceptions; a null input yields a null wrapper.
            val clientError = exception?.let { com.elvalio.uploader.exception.ClientException(it) }
            val serviceError = serviceException?.let { com.elvalio.uploader.exception.ServiceException(it) }
            FileUploader.instance.mainHandler.post {
                resultListener?.onFail(fileBean, clientError, serviceError)
            }
        }
    }
}
