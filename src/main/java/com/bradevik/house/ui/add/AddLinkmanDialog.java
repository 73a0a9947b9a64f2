/*
 * A dialog fragment that collects a contact name and a mobile number. After onCreateView inflates
 * the layout, onViewCreated binds the buttons and edit texts through ButterKnife, and the binding
 * then routes clicks to onViewClicked. Cancel dismisses the dialog. Confirm hands the raw text of
 * both fields to the registered listener and leaves the dialog open. The lifecycle and visibility
 * overrides call the superclass first and then report the event to the Sensors analytics
 * FragmentTrackHelper.
 */
package com.bradevik.house.ui.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.house.R;

public class AddLinkmanDialog extends DialogFragment {
    private static final String TAG = "addLinkMan";
    public BltTextView cancelButton;
    public BltTextView confirmButton;
    public EditText nameEdit;
    public EditText mobileEdit;
    private OnConfirmListener onConfirmListener;

    /**
     * Compares by reference against the bound buttons, so it only works after binding has filled
     * those fields.
     */
    public void onViewClicked(View view) {
        if (view == cancelButton) {
            dismiss();
        } else if (view == confirmButton) {
            // With no listener registered, confirm does nothing and the dialog stays open.
            if (onConfirmListener != null) {
                String name = nameEdit.getText().toString();
                String mobile = mobileEdit.getText().toString();
                // The text is passed on without trimming or validation, so empty strings can reach
                // the listener. Dismissing the dialog after confirm is left to the listener.
                onConfirmListener.onConfirm(name, mobile);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only touches outside the dialog are blocked here. The back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_linkman, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding fields stay null until this call, so onViewClicked cannot work before the
        // view has been created.
        ButterKnife.bind(this, view);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Exceptions from the fragment transaction are printed and swallowed. In that case the dialog
     * is simply not shown, and the caller gets no signal.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the entered name and mobile number exactly as they were typed.
     */
    public interface OnConfirmListener {
        void onConfirm(String name, String mobile);
    }
}
