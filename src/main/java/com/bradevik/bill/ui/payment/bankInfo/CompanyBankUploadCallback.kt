/*
 * Collects FileUploader results for CompanyBankFragment. Each successful file writes its name into
 * urls at its file position. When the uploader flags the batch complete, the array goes to the
 * callback and the loading dialog is dismissed. A failure only dismisses the dialog.
 */
package com.bradevik.bill.ui.payment.bankInfo

import android.app.Dialog
import com.elvalio.uploader.UploadFileBean
import com.elvalio.uploader.UploaderResultListener
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import com.bradevik.basic.utils.DialogUtils

class CompanyBankUploadCallback(
        private val dialog: Dialog,
        private val fragment: CompanyBankFragment,
        private val urls: Array<String?>,
        private val callback: (Array<String?>)->Unit
    ) :
    UploaderResultListener {
    override fun onFail(
        fileBean: UploadFileBean,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        DialogUtils.dismissDialog(dialog, fragment.activity)
    }

    override fun onSuccess(fileBean: UploadFileBean, complete: Boolean) {
        urls[fileBean.filePosition] = fileBean.name

        if (complete) {
            callback(urls)
            DialogUtils.dismissDialog(dialog, fragment.activity)
        }
    }
}
