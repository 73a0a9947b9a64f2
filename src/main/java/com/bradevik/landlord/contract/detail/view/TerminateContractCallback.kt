/*
 * Handles the result of the terminate-contract request. Success with a non-empty body broadcasts a
 * ContractChangeEvent, shows a toast and closes the activity. A failure either shows a snackbar
 * warning with the inherited message or opens the force-delete dialog, depending on showPrompt.
 */
package com.bradevik.landlord.contract.detail.view

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.callback.LoadingObserver
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.widgets.snackbar.Prompt
import com.bradevik.basic.widgets.snackbar.SnackbarHelper
import event.ContractChangeEvent
import org.greenrobot.eventbus.EventBus
import response.BltResponse

class TerminateContractCallback(val showPrompt: Boolean, val fragment: ContractInfoFragment, activity: FragmentActivity?) : LoadingObserver<String>(activity) {

    override fun onResultOk(data: String?) {
        // A null or empty body counts as no change, so nothing is posted and the activity stays
        // open.
        if (!TextUtils.isEmpty(data)) {
            EventBus.getDefault().post(ContractChangeEvent(null, TerminateContractCallback::class.java.simpleName))
            ToastUtils.showSuccess("解除租约成功！")
            activity?.finish()
        }
    }

    override fun onResultNotOk(data: BltResponse<String>) {
        super.onResultNotOk(data)
        if (showPrompt) {
            SnackbarHelper.show(fragment.requireActivity(), message, Prompt.WARNING)
        } else {
            ContractInfoFragment.openForceDeleteDialog(fragment)
        }
    }
}
