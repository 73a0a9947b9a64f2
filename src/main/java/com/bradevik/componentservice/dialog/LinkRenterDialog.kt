/*
 * Shows a bottom choice dialog that lets the user phone a renter or, when a renter user id is
 * present, open a private chat with them. The companion factories store each argument in a Bundle
 * under the same keys that the @Arg fields declare, and onViewCreated reads those fields to choose
 * the menu items. For a call, it dials a usable real number directly or asks the server for the
 * signing user's number by contract id; a chat goes to RongIMManager.
 */
package com.bradevik.componentservice.dialog

import android.os.Bundle
import android.view.View
import app.callback.LoadingObserver
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.Parceler
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.basic.utils.rongcloud.RongIMManager
import com.bradevik.componentservice.entity.GetVirtualPhoneNumberResp

/**
 * 链接租客底部对话框，支持拨打电话与在线聊天。
 */
class LinkRenterDialog : BltBottomChoiceDialog() {
    /**
     * Its key matches the one written in newInstanceWithEntrance, and a null value removes the
     * chat option.
     */
    @Arg("renter_user_id")
    var renterUserId: String? = null

    @Arg("contractId")
    var contractId: String? = null

    @Arg("renter_user_name")
    var renterUserName: String? = null

    @Arg("call_entrance")
    var callEntrance: String? = null

    /**
     * May hold a masked number, so callRenter dials it only when it is non-blank and contains no
     * '*'.
     */
    @Arg("real_phone_number")
    var realPhoneNumber: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Parceler.j(this, arguments)

        var list = listOf("拨打电话", "在线聊天")
        if (null == renterUserId) {//没有租客userId时只能拨打电话
            list = listOf("拨打电话")
        }
        setItems(list)
        // The handler indexes the same list that was shown, so position 0 is always calling and
        // position 1, when present, is chat.
        setOnSectionClickListener { _, position ->
            val selectItem = list[position]
            when (selectItem) {
                "拨打电话" -> {
                    callRenter()
                }

                "在线聊天" -> {
                    if (renterUserId == null) {
                        ToastUtils.showText("缺少租客信息")
                        // Returning here skips dismissSafely, so the dialog stays open after the
                        // toast.
                        return@setOnSectionClickListener
                    } else {
                        RongIMManager.getInstance().startPrivateChat(requireActivity(), renterUserId, renterUserName)
                    }
                }
            }
            dismissSafely()
        }
    }

    private fun callRenter() {
        //直接使用
        if (!realPhoneNumber.isNullOrBlank() && !realPhoneNumber!!.contains('*')) {
            // Dials the number as given; a number such as 138****0000 contains '*' and falls
            // through to the request below.
            PhoneDialer.dialAndRecordCall(activity!!, realPhoneNumber!!, callEntrance, "租客")
            return
        }

        if (null == activity) {
            return
        }
        //请求接口
        BltRequest.RequestStarter(activity!!)
            .post("Contract/getSignUserMobileNew")
            .addParam("contract_id", contractId)
            .build()
            .execute(object : LoadingObserver<GetVirtualPhoneNumberResp>(activity) {
                // The response arrives asynchronously, so activity is checked again and dialing is
                // skipped if the dialog has been detached meanwhile.
                override fun onResultOk(data: GetVirtualPhoneNumberResp) {
                    activity?.let {
                        PhoneDialer.dialAndRecordCall(
                            it,
                            data.signUserMobileNew,
                            callEntrance,
                            "租客"
                        )
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(
            renterUserId: String?, renterUserName: String?,
            contractId: String?, callEntrance: String?
        ): LinkRenterDialog {
            // Passes null as realPhoneNumber, so dialogs built this way always fetch the number
            // from the server when calling.
            return newInstanceWithEntrance(
                renterUserId,
                renterUserName,
                null,
                contractId,
                callEntrance
            )
        }


        @JvmStatic
        fun newInstanceWithEntrance(
            renterUserId: String?, renterUserName: String?, realPhoneNumber: String?,
            contractId: String?, callEntrance: String?
        ): LinkRenterDialog {
            val bundle = Bundle().apply {
                putString("renter_user_id", renterUserId)
                putString("contractId", contractId)
                putString("renter_user_name", renterUserName)
                putString("call_entrance", callEntrance)
                putString("real_phone_number", realPhoneNumber)
            }
            return LinkRenterDialog().apply {
                arguments = bundle
            }
        }
    }
}
