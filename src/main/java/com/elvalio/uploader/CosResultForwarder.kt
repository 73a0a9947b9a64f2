/*
 * Turns COS completion callbacks for one file into calls on the uploader's result listener,
 * switching to FileUploader.instance.mainHandler before reporting. A success bumps a counter
 * supplied by the caller and flags whether it was the last one. A failure is wrapped in the
 * package's own exception types and dropped once the task is cancelled or marked finished.
 */
package com.elvalio.uploader

import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferManager
import app.uploader.CosTaskCanceller
import kotlin.jvm.internal.Ref

class CosResultForwarder(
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
) : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
        // Counting inside the posted block keeps the increment and the comparison on the handler's
        // thread. For example, with three remote names, the third success reports true.
        FileUploader.instance.mainHandler.post {
            successCount.element++
            resultListener.onSuccess(fileBean, successCount.element == remoteFileNames.count())
        }
    }

    override fun onFail(
        request: CosXmlRequest?,
        exception: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        // Failures of cancelled or already finished uploads are not reported
        if (!canceller.isCancelled() && !finished.element) {
            // A null SDK exception stays null, so the listener may receive one error, both or
            // neither.
            val clientError = exception?.let { ClientException(it) }
            val serviceError = serviceException?.let { ServiceException(it) }
            FileUploader.instance.mainHandler.post {
                resultListener.onFail(fileBean, clientError, serviceError)
            }
        }
    }
}
