/*
 * Handles the upload result for the front and back photo pair: each success stores its path in the
 * shared urls array at the file's position, and once isFinish is reported both paths go to
 * InfoAuthActivity.submitCardUrls. A failure shows an error toast, and either outcome closes the
 * loading dialog.
 */
package com.bradevik.landlord.info

import android.app.Dialog
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bradevik.basic.utils.DialogUtils

class CardUploadListener(
    val dialog: Dialog,
    private val activity: InfoAuthActivity,
    val urls: Array<String?>
) : UploaderResultListener {
    override fun onFail(
        uploadFileBean: UploadFileBean, clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        ToastUtils.showError("上传图片失败")
        DialogUtils.dismissDialog(dialog, activity)
    }

    override fun onSuccess(uploadFileBean: UploadFileBean, isFinish: Boolean) {
        urls[uploadFileBean.filePosition] = uploadFileBean.fullPath
        if (isFinish) {
            // Both slots must be filled by now, or the !! assertions throw.
            activity.submitCardUrls(urls[0]!!, urls[1]!!)
            DialogUtils.dismissDialog(dialog, activity)
        }
    }
}
