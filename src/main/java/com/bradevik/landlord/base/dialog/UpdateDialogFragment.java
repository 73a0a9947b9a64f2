/*
 * Shows a prompt for a new version, with a version line, tips text, an update button and a close
 * icon, and an optional forced mode. version, tips and forceUpdate are kept in fields and copied
 * to the views when ButterKnife binds them in onCreateDialog; the setters also update the views if
 * they already exist. In forced mode the close icon is hidden and back finishes the host activity
 * instead of dismissing. The update button hands control to the listener, which is then
 * responsible for dismissing the dialog.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.CommonUtils;

public class UpdateDialogFragment extends DialogFragment {

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_update)
    SuperButton btUpdate;
    @BindView(R.id.iv_close)
    View ivClose;
    Unbinder unbinder;

    private String version;
    private String tips;
    public OnUpdateConfirmListener confirmListener;
    /**
     * 是否为强制更新
     */
    private boolean forceUpdate;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        bindViews(dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // The listener returns true, so every key is consumed and back never reaches the dialog's
        // own cancel handling; only the branch below decides what back does.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!forceUpdate) {
                    dismiss();
                } else {
                    // With forced update on, back closes the host screen instead of just this
                    // prompt; without an attached activity nothing happens.
                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
            return true;
        });
        int displayWidth = CommonUtils.getDisplayMetrics(getActivity()).widthPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (displayWidth * 0.8F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @OnClick(R.id.bt_update)
    void onConfirm() {
        // When a listener is set, the dialog stays open unless the listener dismisses it.
        if (confirmListener != null) {
            confirmListener.onConfirm(this);
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    public void setConfirmListener(OnUpdateConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void showDialog(FragmentManager fm) {
        // A failing show, for example after the activity has saved its state, is swallowed and the
        // prompt is simply not shown.
        try {
            super.show(fm, "Update");
        } catch (Exception e) {

        }
    }

    public interface OnUpdateConfirmListener {
        void onConfirm(UpdateDialogFragment dialog);
    }

    private void bindViews(Dialog dialog) {
        unbinder = ButterKnife.bind(this, dialog);
        tvTips.setText(tips);
        // For version 2.1.0 this shows 发现新版本 v2.1.0; a null version prints as vnull.
        tvNewVersion.setText(String.format("发现新版本 v%s", version));
        // GONE also removes the icon from the layout in forced mode, leaving the update button as
        // the only control.
        ivClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    public void setVersion(String version) {
        this.version = version;

        if (tvNewVersion != null) {
            tvNewVersion.setText(String.format("发现新版本 v%s", version));
        }
    }

    public void setTips(String tips) {
        this.tips = tips;

        if (tvTips != null) {
            tvTips.setText(tips);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateDialog ran, because unbinder is set only there.
        unbinder.unbind();
    }

    /**
     * 是否为强制更新
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;

        if (ivClose != null) {
            ivClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }
}
