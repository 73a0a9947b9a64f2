/*
 * Handles the reply to the ContractPreview request made after the user comes back from the signing
 * web page. It replaces the inherited not-OK handling instead of extending it. Code 5 hides the
 * tips text and bottom sign area of the given SignUpgradeAgreementActivity and marks it signed.
 * Any other not-OK code shows the server message as a toast.
 */
package com.bradevik.landlord.main.upgrade;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.view.View;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.SignUpgradeAgreementResp;
import response.BltResponse;

class ContractPreviewCallback extends LoadingObserver<SignUpgradeAgreementResp> {
    private final SignUpgradeAgreementActivity activity;

    public ContractPreviewCallback(SignUpgradeAgreementActivity activity, Activity loadingActivity) {
        super(loadingActivity);
        this.activity = activity;
    }

    @Override
    public void onResultOk(SignUpgradeAgreementResp response) {}

    @Override
    public void onResultNotOk(BltResponse<SignUpgradeAgreementResp> response) {
        if (response.getCode() == 5) {
            // 签署完成
            activity.tvTips.setVisibility(View.GONE);
            activity.llBottomContainer.setVisibility(View.GONE);
            activity.hasSign = true;
        } else {
            AppUtils.showToastMessage(response.getMsg());
        }
    }
}
