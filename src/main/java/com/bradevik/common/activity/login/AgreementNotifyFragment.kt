/*
 * Asks the server on first creation whether an updated agreement must be read, then either opens
 * AgreementNotifyDialog with its URL or runs agreedCallback at once. showLoading and
 * agreedCallback must be set before onCreate, because the request starts there.
 */
package com.bradevik.common.activity.login

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.common.entity.AgreementNotifyResp
import response.BltResponse

/**
 *  请求隐私协议信息，需要时拉起隐私协议更新弹窗
 */
class AgreementNotifyFragment : Fragment() {

    var showLoading = false

    var agreedCallback: (() -> Unit)? = null

    private fun requestProtocolInfo() {
        var loadingDialog: Dialog? = null
        if (showLoading) {
            loadingDialog = DialogUtils.createLoadingDialog(requireContext())
            loadingDialog.show()
        }
        BltRequest.RequestStarter(this).post("Home/getProtocolReadInfoNew")
            .build().execute(object : BaseResultObserver<AgreementNotifyResp>() {
                override fun onResultOk(resp: AgreementNotifyResp?) {
                    // The dialog is shown only when isOpen is 1 and the URL is non-blank; any
                    // other success, including a null body, counts as already agreed.
                    if (resp != null && resp.isOpen == 1 && !resp.protocolUrl.isNullOrBlank()) {
                        showAgreementDialog(resp.protocolUrl)
                    } else {
                        agreedCallback?.invoke()
                    }
                }

                // On failure agreedCallback is not run, and an error toast appears only when
                // showLoading is set.
                override fun onResultNotOk(response: BltResponse<AgreementNotifyResp>?) {
                    if (showLoading) {
                        val message = response?.message
                        if (!message.isNullOrBlank()) {
                            ToastUtils.showError(message)
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (showLoading) {
                        ToastUtils.showError(getErrorMessage(requireContext(), e))
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    loadingDialog?.dismiss()
                }
            })
    }

    private fun showAgreementDialog(url: String?) {
        try {
            val dialog = AgreementNotifyDialog()
            // Not cancelable, so a back press or an outside tap cannot skip the agree or disagree
            // choice.
            dialog.isCancelable = false
            // The dialog, not this fragment, runs the callback after agreement.
            dialog.agreedCallback = agreedCallback
            val args = Bundle()
            args.putString("url", url)
            dialog.arguments = args
            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state; any failure is only printed.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(dialog, "AgreementNotifyDialog")
                .commitAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment skips the request, so the check is not repeated after recreation.
        if (savedInstanceState != null) {
            //不是第一次被创建
            return
        }
        requestProtocolInfo()
    }
}
