/*
 * Shows a non-cancelable tips dialog with three buttons: cancel closes it, confirm opens
 * CommonEditActivity as a feedback form, and close also turns the shake tips preference off
 * through PreferenceUtils before closing. The dialog is built in onCreateDialog, where ButterKnife
 * binds the buttons and their click methods. onResume then sizes the window to 80% of the screen
 * width, and onDestroyView releases the bindings.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;
import com.bradevik.landlord.common.edit.view.CommonEditActivity;
import com.bradevik.landlord.utils.PreferenceUtils;
import com.bradevik.landlord.utils.CommonUtils;

public class ShakeDialogFragment extends DialogFragment {

    @BindView(R.id.super_button_cancel)
    SuperButton superButtonCancel;
    @BindView(R.id.super_button_confirm)
    SuperButton superButtonConfirm;
    @BindView(R.id.super_button_close)
    SuperButton superButtonClose;
    /**
     * Set in bindViews and released in onDestroyView, which therefore assumes onCreateDialog has
     * already run.
     */
    Unbinder unbinder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_shake_tips);
        bindViews(dialog);
        return dialog;
    }

    private void bindViews(Dialog dialog) {
        unbinder = ButterKnife.bind(this, dialog);
        // Not cancelable means outside touches and the default back handling do nothing, so the
        // key listener below is what lets back close the dialog.
        setCancelable(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
            }
            // Returning true consumes every key event, not only back, so none reach the dialog's
            // default handling.
            return true;
        });
    }

    public void showDialog(FragmentManager fm) {
        // show can throw, for example IllegalStateException after the activity has saved its
        // state; the exception is swallowed and the dialog is simply not shown.
        try {
            super.show(fm, "shake");
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.super_button_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.super_button_confirm)
    void toShakeFeedbackPage() {
        if(getActivity() != null) {
            Bundle data = new Bundle();
            // The keys from, title, hint and max_size are passed to CommonEditActivity as extras.
            data.putInt("from", 2017);
            data.putString("title", "意见反馈");
            data.putString("hint", getString(R.string.tips_feedback));
            data.putInt("max_size", 255);
            Intent intent = new Intent(getActivity(), CommonEditActivity.class);
            intent.putExtras(data);
            startActivity(intent);
        }
        // The dialog closes whether or not an activity was attached.
        dismiss();
    }

    @OnClick(R.id.super_button_close)
    void closeForever() {
        PreferenceUtils.setShakeTipsEnabled(false);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        int displayWidth = CommonUtils.getDisplayMetrics(getActivity()).widthPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // On a 1080-pixel-wide screen the dialog is 864 pixels wide; its height follows the
        // content.
        params.width = (int) (displayWidth * 0.8F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
