/*
 * Shows a dialog that cannot be cancelled, where the user types a reason for refusing to sign, and
 * passes that text to OperatorListener on confirm. onCreateDialog inflates the layout and binds
 * the four view fields. setupViews then rounds the container and input backgrounds, wires the
 * buttons and queues a keyboard request. Neither button closes the dialog. hideKeyboard is public
 * and checks contentEditText for null, since it can be called when the field is not set.
 */
package com.bradevik.landlord.contract.renew;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class RefuseSignReasonDialogFragment extends DialogFragment {

    public EditText contentEditText;
    public TextView cancelButton;
    public TextView confirmButton;

    public View containerLayout;

    private OperatorListener operatorListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(getContext(), R.style.CustomDialog);
        appCompatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.setContentView(R.layout.dialog_refuse_sign_reson);
        // Binding must come before setupViews, which uses every bound field.
        ButterKnife.bind(this, appCompatDialog);

        setupViews(appCompatDialog);

        return appCompatDialog;
    }

    private void setupViews(AppCompatDialog appCompatDialog) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(AppUtils.dp2px(appCompatDialog.getContext(), 12.0F));
        containerLayout.setBackground(drawable);

        // A second drawable with 2dp corners gives the input its own fill, separate from the 12dp
        // white container.
        GradientDrawable grDrawable = new GradientDrawable();
        grDrawable.setColor(0xfff3f5fa);
        grDrawable.setCornerRadius(AppUtils.dp2px(appCompatDialog.getContext(), 2.0F));
        contentEditText.setBackground(grDrawable);

        // A back press or an outside tap cannot close the dialog, so only the listener callbacks
        // act.
        setCancelable(false);

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        // Posting to the EditText delays the keyboard call until a later pass of the main thread's
        // message queue, after onCreateDialog has returned.
        contentEditText.post(() -> {
            showKeyboard();
        });
    }

    public void show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, "refuseSign");
        } catch (Exception e) {

        }
    }

    public OperatorListener getOperatorListener() {
        return operatorListener;
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    public interface OperatorListener {
        void onCancel(RefuseSignReasonDialogFragment fragment);

        void onConfirm(RefuseSignReasonDialogFragment fragment, String reason);
    }

    private void onCancelClicked(View v) {
        if (operatorListener != null) {
            operatorListener.onCancel(this);
        }
    }

    private void onConfirmClicked(View v) {
        if (operatorListener != null) {
            // The reason is read at click time and may be an empty string; no length or blank
            // check is made here.
            String reason = contentEditText.getText().toString();
            operatorListener.onConfirm(this, reason);
        }
    }

    private void showKeyboard() {
        // This is skipped when the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            AppUtils.toggleSoftInput(getActivity());
        }
    }

    public void hideKeyboard() {
        // The field is null before the dialog is built and after unbind clears it.
        if (contentEditText != null) {
            AppUtils.hideSoftInputFromView(contentEditText);
        }
    }
}
