/*
 * Starts contract signing. goSignPage posts Protocol/getContractUrl with the sign type added to
 * params, then either opens the returned URL in the common web page or runs a caller-supplied
 * callback. On the web-page path it first posts Contract/getSignContract with the same params.
 * SignTipsCallback shows any rent and shop-fee tips in a non-cancelable dialog, and navigation
 * runs only once that dialog is dismissed. When there are no tips, or the tips request fails,
 * navigation runs straight away. goSignPageNew supplies a callback that opens the contract-sign
 * route instead.
 */
package com.bradevik.componentservice.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.callback.LoadingObserver
import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.altertdialog.AlterDialogBuilder
import com.bradevik.basic.altertdialog.AlterDialogFragment
import com.bradevik.basic.entity.SignContractTipsEntity
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.utils.AppUtils
import com.bradevik.componentservice.R
import com.bradevik.componentservice.entity.ContractUrlBean
import response.BltResponse

object ContractSignHelper {

    /**
     * Opens the common web page in signing mode, using requestId as the request code. The url
     * entry of params fills both url and downloadUrl, and a missing entry becomes an empty string.
     */
    @JvmStatic
    fun openContractWeb(activity: Activity, requestId: Int, params: Map<String, Any>) {
        val b = Bundle()
        b.putString("url", params.getOrDefault("url", "").toString())
        b.putBoolean("is_sign_contract", true)
        b.putString("downloadUrl", params.getOrDefault("url", "").toString())
        b.putString("from", "26")
        Router.getInstance().navigateWithRequestCode("/common/web", requestId, b)
    }

    @JvmStatic
    fun goSignPage(activity: Activity, params: MutableMap<String, Any>, type: ContractSignType, requestId: Int, goFadadaCallback: () -> Unit) {
        // Writes the type into the caller's own map, so the caller sees the change and the later
        // Contract/getSignContract request carries it too; for example, RENEW puts 2 under "type".
        params["type"] = type.value
        BltRequest.RequestStarter(activity).post("Protocol/getContractUrl")
            .params(params).build()
            .execute(object : LoadingObserver<ContractUrlBean>(activity) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ToastUtils.showError(activity.getString(R.string.net_err_and_retry))
                }

                override fun onResultOk(data: ContractUrlBean?) {
                    // Only a sign_protocol_way of 1 takes the web-page path. Any other value, or a
                    // null body, goes to goFadadaCallback.
                    if (data?.sign_protocol_way == 1) {
                        requestSignContract(activity, params) {
                            val b = Bundle()
                            b.putString("url", data.url)
                            Router.getInstance().navigateWithRequestCode("/common/web", requestId, b)
                        }
                    } else {
                        goFadadaCallback()
                    }
                }

                override fun onResultNotOk(res: BltResponse<ContractUrlBean>?) {
                    super.onResultNotOk(res)
                    // A not-ok response with no message shows an empty error toast.
                    ToastUtils.showError(res?.message() ?: "")
                }
            })
    }

    @JvmStatic
    fun goSignPageNew(activity: Activity, params: MutableMap<String, Any>, type: ContractSignType, requestId: Int, eContractUrl: String) {
        // The fallback passes eContractUrl and the contract_id entry, which is null when absent,
        // to the contract-sign route under the same requestId.
        goSignPage(activity, params, type, requestId) {
            val b = Bundle()
            b.putString("eContractUrl", eContractUrl)
            b.putString("contractId", params["contract_id"]?.toString())
            Router.getInstance().navigateWithRequestCode("/contractModule/contractSign", requestId, b)
        }

    }

    private fun requestSignContract(activity: Activity, params: Map<String, Any>, callback: () -> Unit) {
        BltRequest.RequestStarter(activity)
            .post("Contract/getSignContract")
            .params(params)
            .build()
            .execute(SignTipsCallback(activity, callback))
    }

    /**
     * Tip failures never block signing: an error still runs callback, and a not-ok response runs
     * it after a toast of the server message.
     */
    class SignTipsCallback(private val activity: Activity, private val callback: () -> Unit) : LoadingObserver<SignContractTipsEntity>(activity) {
        override fun onResultOk(res: SignContractTipsEntity?) {
            showSignTips(activity, res, callback)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            callback()
        }

        override fun onResultNotOk(res: BltResponse<SignContractTipsEntity>?) {
            super.onResultNotOk(res)
            AppUtils.showToast(activity, res?.message() ?: "")
            callback()
        }
    }

    private fun showSignTips(activity: Activity, signContractTipsEntity: SignContractTipsEntity?, callback: () -> Unit) {
        if (signContractTipsEntity != null) {
            val tips = StringBuilder()
            if (!TextUtils.isEmpty(signContractTipsEntity.monthRentInfo)) {
                tips.append(signContractTipsEntity.monthRentInfo)
            }
            if (!TextUtils.isEmpty(signContractTipsEntity.shopFeeRecord)) {
                // A newline separates the two parts only when both are present.
                if (tips.isNotEmpty()) {
                    tips.append("\n")
                }
                tips.append(signContractTipsEntity.shopFeeRecord)
            }
            // Trims spaces and control characters. For example, an empty monthRentInfo with a
            // shopFeeRecord of one space gives an empty message, so callback runs with no dialog.
            val message = tips.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(message)) {
                showTipsDialog(activity, message, callback)
            } else {
                callback()
            }
        } else {
            callback()
        }
    }

    /**
     * The activity must be a FragmentActivity, or the cast at show throws. The dialog can't be
     * cancelled, so confirm is the way out, and callback runs from the dismiss listener rather
     * than from the button.
     */
    private fun showTipsDialog(activity: Activity, message: String, callback: () -> Unit) {
        AlterDialogBuilder(activity)
            .setTitle(R.string.tips)
            .setMessage("提示")
            .setMessage(message)
            .setCancelable(false)
            .setNeutralButton(R.string.confirm) { dialogFragment, which -> dismissDialog(dialogFragment, which) }
            .setOnDismissListener { dialog -> onDialogDismissed(callback, dialog) }
            .show((activity as FragmentActivity).supportFragmentManager)

    }

    private fun dismissDialog(dialogFragment: AlterDialogFragment, which: Int) {
        dialogFragment.dismiss()
    }


    private fun onDialogDismissed(callback: () -> Unit, dialog: DialogInterface) {
        callback()
    }

}
