/*
 * Builds a confirmation dialog for signing a renewed contract that cannot be cancelled, and
 * reports the user's choice through OperatorListener. onCreateDialog inflates the layout and binds
 * the three view fields through ButterKnife. setupViews then styles the container and wires both
 * buttons, so binding must come first because setupViews dereferences those fields. Neither button
 * closes the dialog itself: the listener receives the fragment and decides what happens next.
 */
package com.bradevik.landlord.contract.renew;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class ConfirmSignRenewContractDialogFragment extends DialogFragment {

    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout containerLayout;

    private OperatorListener operatorListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(getContext(),R.style.CustomDialog);
        appCompatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.setContentView(R.layout.dialog_sign_renew_contract);
        // ButterKnife.bind fills cancelButton, confirmButton and containerLayout from the dialog;
        // setupViews would throw NullPointerException if it ran before this.
        ButterKnife.bind(this,appCompatDialog);

        setupViews(appCompatDialog);

        return appCompatDialog;
    }

    private void setupViews(AppCompatDialog appCompatDialog) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The container gets a white fill with 12dp corners, converted to pixels for this context.
        drawable.setCornerRadius(AppUtils.dp2px(appCompatDialog.getContext(),12.0F));
        containerLayout.setBackground(drawable);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            cancelButton.setBackground(null);
            confirmButton.setBackground(null);
        }

        // With cancelable false, a back press or an outside tap does not close the dialog, which
        // leaves the two buttons as the only way out.
        setCancelable(false);

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    public void show(FragmentManager fragmentManager){
        // Any exception thrown while showing is caught and dropped, so a failed show leaves no
        // dialog and gives the caller no error.
        try {
            super.show(fragmentManager,"confirmSign");
        }catch (Exception e){

        }
    }

    public OperatorListener getOperatorListener() {
        return operatorListener;
    }

    public void setOperatorListener(OperatorListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    public interface OperatorListener{
        void onCancel(ConfirmSignRenewContractDialogFragment fragment);
        void onConfirm(ConfirmSignRenewContractDialogFragment fragment);
    }

    private void onCancelClicked(View v) {
        // With no listener set, a click does nothing and the dialog stays open.
        if (operatorListener != null){
            operatorListener.onCancel(this);
        }
    }

    private void onConfirmClicked(View v) {
        if (operatorListener != null){
            operatorListener.onConfirm(this);
        }
    }
}
