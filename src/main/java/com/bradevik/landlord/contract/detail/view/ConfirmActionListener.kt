/*
 * Handles the two buttons of ConfirmContractDialog. Cancel phones the contract's signing user, and
 * confirm either shows the service tip or continues signing through ContractInfoFragment's static
 * helpers. The three strings are only passed on to signContractAfterTip.
 */
package com.bradevik.landlord.contract.detail.view

import com.elvalio.baseui.toast.ToastUtils
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.landlord.entity.BeforeSignResp
import android.text.TextUtils

class ConfirmActionListener(val resp: BeforeSignResp, val dialog: ConfirmContractDialog, val fragment: ContractInfoFragment, val first: String?, val second: String?, val third: String?) :
        ConfirmContractDialog.OnActionClickListener {
    override fun onCancelClick() {
        // Dials only when the detail, its contract info and the mobile number are all present,
        // which is why the !! in the next line holds.
        if (!TextUtils.isEmpty(ContractInfoFragment.getContractDetail(fragment)?.contractInfo?.signUserMobile)) {
            PhoneDialer.dialAndRecordCall(fragment.requireActivity(), ContractInfoFragment.getContractDetail(fragment)?.contractInfo?.signUserMobile!!, "拨打电话-租约详情联系签约人", "签约人")
        } else {
            ToastUtils.showError("拓客手机号为空")
        }
    }

    override fun onConfirmClick() {
        if (resp.isNeedAlertServiceTip == 1) {
            dialog.showServiceTip()
        } else {
            //是否需要选择设施
            val needConfirm = ContractInfoFragment.getContractDetail(fragment)?.contractInfo?.needConfirmFacilityList == 1
            // A missing detail or contract info makes needConfirm false, so signing goes ahead
            // without facility verification.
            if (needConfirm) {
                ContractInfoFragment.openHouseVerifyFromTip(fragment)
            } else {
                ContractInfoFragment.signContractAfterTip(fragment, first, second, third)
            }
        }
    }
}
