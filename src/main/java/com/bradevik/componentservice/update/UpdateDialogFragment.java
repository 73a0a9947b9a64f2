/*
 * Dialog fragment announcing a new app version with its release notes and an update button. The
 * setters store the version, notes and force flag and push them to the views when those exist;
 * onViewCreated applies the stored values, so the setters may run before or after showing. In
 * forced mode the close icon is hidden and Back finishes the host activity instead of dismissing
 * the dialog. Confirming hands the fragment to the listener without dismissing it; with no
 * listener set, confirm only dismisses.
 */
package com.bradevik.componentservice.update;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.R;

public class UpdateDialogFragment extends BaseDialogFragment {

    private TextView tvNewVersion;
    private TextView tvTips;
    private TextView btUpdate;
    private View ivClose;
    private boolean forceUpdate;
    private String versionName;
    private String updateContent;
    public OnConfirmListener confirmListener;

    private void updateViews() {
        tvTips.setText(updateContent);
        // Example: version "2.3" displays as 发现新版本 v2.3.
        tvNewVersion.setText(String.format("发现新版本 v%s", versionName));
        ivClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true for every key, so the dialog's default Back cancel never runs and only Back has
     * an effect: dismiss when not forced, finish the host activity when forced.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!forceUpdate) {
                dismiss();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
        return true;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismissSafely();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onUpdateClick(View v) {
        confirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnConfirmListener {
        void onConfirm(UpdateDialogFragment dialogFragment);
    }

    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm(this);
        } else {
            dismiss();
        }
    }

    /**
     * Safe to call before the view exists; updateViews applies the stored value in onViewCreated.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (ivClose != null) {
            ivClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        if (tvNewVersion != null) {
            tvNewVersion.setText(String.format("发现新版本 v%s", versionName));
        }
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        if (tvTips != null) {
            tvTips.setText(updateContent);
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the custom dialog style, with the title feature removed before any content is set.
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    /**
     * The key listener and window size are applied on every resume, when the dialog window exists.
     * Width is 80% of the screen, e.g. a 1080 px screen gives 864 px; height wraps the content.
     */
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(dialogInterface, keyCode, event));
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(getActivity());
        int screenWidth = metrics.widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (screenWidth * 0.8f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvNewVersion = view.findViewById(R.id.tv_new_version);
        tvTips = view.findViewById(R.id.tv_tips);
        btUpdate = view.findViewById(R.id.bt_update);

        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseClick);
        btUpdate.setOnClickListener(this::onUpdateClick);

        updateViews();
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Shows under the tag "Update"; any exception, such as showing after the state is saved, is
     * swallowed and the dialog simply does not appear.
     */
    @Override
    public void show(FragmentManager fm) {
        try {
            super.show(fm, "Update");
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

}
