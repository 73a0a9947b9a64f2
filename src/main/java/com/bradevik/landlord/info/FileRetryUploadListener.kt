/*
 * Handles the result of one upload attempt for a single file. A failure starts another attempt
 * through InfoAuthActivity.uploadFileWithRetry with the attempt count raised by one, until count
 * reaches 3, and then gives up through onFail. A success passes the uploaded file's name to
 * onSuccess.
 */
package com.bradevik.landlord.info

import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bradevik.basic.utils.callback.Action0
import com.bradevik.basic.utils.callback.Action1
import java.io.File

class FileRetryUploadListener(
    private val onSuccess: Action1<String>,
    private val count: Int,
    private val activity: InfoAuthActivity,
    private val file: File,
    private val onFail: Action0
) : UploaderResultListener {
    override fun onFail(
        uploadFileBean: UploadFileBean, clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Starting at 1, failures on attempts 1 and 2 retry, and a failure on attempt 3 ends the
        // chain, giving three tries in all.
        if (count < 3) {
            activity.uploadFileWithRetry(file, count + 1, onSuccess, onFail)
        } else {
            onFail.onCallback()
        }
    }

    override fun onSuccess(uploadFileBean: UploadFileBean, isFinish: Boolean) {
        onSuccess.onCallBack(uploadFileBean.name)
    }
}
