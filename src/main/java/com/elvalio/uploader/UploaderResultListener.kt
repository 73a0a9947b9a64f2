package com.elvalio.uploader

import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException

/**
 * The result of each file of an upload, on the main thread. allSuccess is true on the success
 * that completes the batch.
 */
interface UploaderResultListener {
    fun onSuccess(uploadFileBean: UploadFileBean, allSuccess: Boolean)

    fun onFail(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?)
}
