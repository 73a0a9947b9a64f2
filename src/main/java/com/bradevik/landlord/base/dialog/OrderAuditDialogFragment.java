/*
 * Shows an untitled notice dialog from dialog_order_audit with a single button. The binding class
 * wires that button to dismissDialog. onResume widens the window to 90% of the screen width, and
 * onDestroyView releases the ButterKnife binding made in onCreateDialog.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class OrderAuditDialogFragment extends DialogFragment {
    public Unbinder binding;
    public Button btnKnown;

    /**
     * Called by the binding class when btnKnown is tapped.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_order_audit);
        // Stored for onDestroyView, which assumes onCreateDialog ran first.
        binding = ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For a 1080 px wide screen the width becomes 972 px; the height wraps the content.
        params.width = (int) (width * 0.9f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
    }
}
