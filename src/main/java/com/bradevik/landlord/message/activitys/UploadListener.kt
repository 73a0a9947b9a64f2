/*
 * Receives per-file results from FileUploader and writes each uploaded file's fullPath into the
 * shared web array, at that file's position. When the upload reports complete, it passes the
 * filled array to success and dismisses the loading dialog. A failure only dismisses the dialog,
 * so success is not called.
 */
package com.bradevik.landlord.message.activitys

import android.app.Dialog
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bradevik.basic.utils.DialogUtils

class UploadListener(
    val dialog: Dialog, val activity: ViolationAppealActivity,
    val web: Array<String?>, val success: (Array<String?>) -> Unit
) : UploaderResultListener {
    override fun onFail(file: UploadFileBean, e: ClientException?, s: ServiceException?) {
        DialogUtils.dismissDialog(dialog, activity)
    }

    override fun onSuccess(file: UploadFileBean, complete: Boolean) {
        // The array is indexed by filePosition, so it must hold one slot per uploaded file. Files
        // that have not reported success keep a null slot.
        web[file.filePosition] = file.fullPath
        if (complete) {
            success(web)
            DialogUtils.dismissDialog(dialog, activity)
        }
    }
}
