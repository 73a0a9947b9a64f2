/*
 * Shows a payment loading dialog from dialog_payment_loading with no title and no bound views.
 * onResume sets the width to 78% of the screen and makes the back key do nothing, so only code can
 * dismiss the dialog.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class PaymentLoadingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_loading);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For a 1080 px wide screen, 1080 × 0.78 = 842.4 is truncated to 842 px.
        params.width = (int) (width * 0.78f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        //按返回键dialog不消失
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consuming both the down and up events of the back key keeps the dialog from
                    // cancelling. Other keys return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
