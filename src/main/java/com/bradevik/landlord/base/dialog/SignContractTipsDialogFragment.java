/*
 * Shows a tips dialog whose body text comes from setContent. The text is kept in a field and
 * applied in setupDialog, and setContent also updates the view directly when the dialog is already
 * set up.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.bradevik.landlord.R;

/**
 * 确认签字对话框
 */
public class SignContractTipsDialogFragment extends CommonDialogFragment {

    private String content;
    private TextView tipsContent;

    @Override
    protected void setupDialog(Dialog dialog) {
        tipsContent = dialog.findViewById(R.id.tv_tips_content);
        if (content != null) {
            tipsContent.setText(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_contract_tips;
    }

    public void setContent(String content) {
        this.content = content;

        if(tipsContent != null) {
            tipsContent.setText(content);
        }
    }
}
