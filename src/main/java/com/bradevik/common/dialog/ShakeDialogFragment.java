/*
 * A non-cancelable tips dialog with three actions, each of which ends by dismissing it. Cancel
 * only dismisses. Close-forever writes false through AppPreferences.setShowFb. Confirm opens the
 * feedback edit page through the router. onCreateDialog sets the dialog_shake_tips layout and
 * binds the three buttons with ButterKnife, which attaches their click handlers. onResume sets the
 * width to 80% of the display.
 */
package com.bradevik.common.dialog;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.ui.dialog.BaseDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.common.R;

public class ShakeDialogFragment extends BaseDialogFragment {
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView closeButton;


    @Override
    public void showSafely(FragmentManager manager) {
        // Any exception from show is dropped silently.
        try {
            super.show(manager, "shake");
        } catch (Exception e) {
        }
    }

    public void onCancel() {
        dismiss();
    }

    public void onCloseForever() {
        AppPreferences.setShowFb(false);
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toFeedbackPage() {
        // The edit page opens only while the fragment is attached to an activity, but the dialog
        // dismisses either way.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 2017);
            bundle.putString("title", "意见反馈");
            bundle.putString("hint", getString(R.string.tips_feedback));
            bundle.putInt("max_size", 255);
            Router.getInstance().navigateWithBundle("/common/edit", bundle);
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before bindViews, because ButterKnife looks up the buttons
        // inside the dialog.
        dialog.setContentView(R.layout.dialog_shake_tips);
        bindViews(dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        DisplayMetrics dm = AppUtils.getDisplayMetrics(getActivity());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example, on a 1080 px wide display the width is (int)(1080 * 0.8f) = 864 px, and the
        // height follows the content.
        params.width = (int) (dm.widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    private void bindViews(Dialog dialog) {
        ButterKnife.bind(this, dialog);
        // Back and outside touches no longer cancel the dialog; the key listener below handles
        // Back by itself.
        setCancelable(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKey(dialogInterface, keyCode, keyEvent));
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // Returning true consumes every key event, not only Back, while Back dismisses through the
        // exception-guarded dismiss.
        return true;
    }
}
