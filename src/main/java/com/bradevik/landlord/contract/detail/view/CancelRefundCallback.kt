/*
 * Shows a success toast after a cancel, then reloads the hosting ContractDetailActivity; when the
 * activity is null, only the toast appears.
 */
package com.bradevik.landlord.contract.detail.view

import app.callback.LoadingObserver
import androidx.fragment.app.FragmentActivity
import com.elvalio.baseui.toast.ToastUtils

class CancelRefundCallback(activity: FragmentActivity) : LoadingObserver<String>(activity) {

    override fun onResultOk(data: String?) {
        ToastUtils.showSuccess("取消退房成功！")
        (activity as ContractDetailActivity?)?.loadData()
    }
}
