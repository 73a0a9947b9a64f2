/*
 * Shows a title-less dialog with the decoration order audit layout. Its only bound control is a
 * confirm button that closes the dialog. onCreateDialog builds and binds the dialog, onDestroyView
 * releases the binding, and onResume sizes the window. The other overrides call super and then
 * report lifecycle changes to the Sensors Data fragment tracker.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class RepaymentAuditDialogFragment extends DialogFragment {

    public Button btnKnown;

    public Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_decoration_order_audit);
        // The returned Unbinder is kept for onDestroyView, which therefore relies on
        // onCreateDialog having run first.
        unbinder = ButterKnife.bind(this, dialog);
        return dialog;
    }

    /**
     * Target of the button click set up in the generated binding.
     */
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears btnKnown and removes its click listener. A second call on the same
        // Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The window width is 90% of the screen width, so a 1080-pixel screen gives 972 pixels,
        // and the height wraps the content.
        params.width = (int) (width * 0.9f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        FragmentTrackHelper.trackFragmentResume(this);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
