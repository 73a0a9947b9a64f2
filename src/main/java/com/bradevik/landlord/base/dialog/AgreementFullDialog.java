/*
 * Shows a full-screen dialog with a transparent background, asking the user to tick a box agreeing
 * to a named agreement before confirming. The agreement title arrives as a Serializable
 * AgreementParams under the "params" argument key. onCreateView binds the views, notifies the
 * optional lifecycle listener, reads the arguments and only then builds the highlighted label;
 * without params, neither the checkbox listener nor the label text is set. Tapping the label asks
 * the listener to open the agreement details, and the confirm button reports agreement only while
 * the box is checked.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.AgreementParams;

/**
 * 协议阅读弹窗
 */

public class AgreementFullDialog extends BaseDialogFragment {
    public TextView agreementCheckContent;
    public CheckBox protocolCheckBox;
    public TextView sureButton;

    private AgreementParams params;
    private OnClickAgreeListener agreeListener;
    /**
     * Optional; it receives the inflated root right after binding, before the arguments are read.
     */
    private CleanLifecyclerListener cleanListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_agreement_full, null);
        ButterKnife.bind(this, view);
        // 监听生命周期
        if (cleanListener != null) {
            cleanListener.onCreateView(view);
        }
        readArguments();
        initView();
        return view;
    }

    private void initView() {
        if (params == null) {
            return;
        }
        // Checkbox changes set the confirm button's enabled state and text colour; until the first
        // toggle, the button keeps the state given by the layout.
        protocolCheckBox.setOnCheckedChangeListener((compoundButton, b) -> updateSureButton(compoundButton, b));

        String title = params.getAgreementTitle();
        // The highlight starts at index 7, the length of the fixed prefix before 《, and ends after
        // the closing 》. For example, a 4-character title colours indices 7 to 13 (end exclusive),
        // covering 《, the title and 》.
        String resultString = String.format("我已阅读并同意《%s》", title);
        Spannable agreementSpannable = new SpannableString(resultString);
        agreementSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")),
                7,
                7 + title.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementCheckContent.setText(agreementSpannable);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without the key, params stays null and initView returns early.
        if (bundle != null && bundle.containsKey("params")) {
            params = (AgreementParams) bundle.getSerializable("params");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // A transparent background with match-parent size makes the dialog cover the whole
                // screen, with only the layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree_check_content:
                if (null != agreeListener) {
                    agreeListener.onClickAgreementDetail();
                }
                break;
            case R.id.tv_sure:
                // An unchecked box shows a toast and stops here; tracking is recorded before this
                // early return, so the tap is still counted.
                if (!protocolCheckBox.isChecked()) {
                    Toast.makeText(getActivity(), "请同意协议", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (null != agreeListener) {
                    agreeListener.onClickAgree();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void updateSureButton(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            sureButton.setEnabled(true);
            sureButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            sureButton.setEnabled(false);
            sureButton.setTextColor(getResources().getColor(R.color.color_bebebe));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    public void setOnClickAgreeListener(OnClickAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setCleanListener(CleanLifecyclerListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    /**
     * onClickAgree fires only from the confirm button while the box is checked;
     * onClickAgreementDetail fires when the label is tapped.
     */
    public interface OnClickAgreeListener {

        void onClickAgree();

        void onClickAgreementDetail();
    }

}
