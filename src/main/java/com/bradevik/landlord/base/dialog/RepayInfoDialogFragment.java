/*
 * Shows a title-less dialog that reports one rent deduction: its amount, its time and the tenant.
 * Callers set the three strings through the setters before the dialog is created. onCreateDialog
 * then inflates the layout, binds the views through RepayInfoDialogFragment_ViewBinding and writes
 * each non-null value after its Chinese label. onResume sizes the window, and each lifecycle
 * override calls super first and then reports to the Sensors Data fragment tracker.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class RepayInfoDialogFragment extends DialogFragment {

    public ImageView ivClose;
    public Unbinder unbinder;
    public TextView tvDeductibleMoney;
    public TextView tvDeductibleTime;
    public TextView tvDeductibleRent;
    public Unbinder viewUnbinder;

    private String deductibleMoney;
    private String deductibleTime;
    private String tenantName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_repay_info);
        // Binding must come before the setText calls, because the TextView fields stay null until
        // the generated binding assigns them.
        unbinder = ButterKnife.bind(this, dialog);
        // The values are read only here, so a setter called after the dialog exists does not
        // change the shown text, and a null value leaves the layout's own text in place.
        if (deductibleMoney != null) {
            // The amount gets a yuan sign, so "200.00" is shown after the label as ¥200.00.
            tvDeductibleMoney.setText("抵扣金额：¥" + deductibleMoney);
        }
        if (deductibleTime != null) {
            tvDeductibleTime.setText("抵扣时间：" + deductibleTime);
        }
        if (tenantName != null) {
            tvDeductibleRent.setText("抵扣租客：" + tenantName);
        }
        return dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // The window width is 85% of the screen width, truncated to an int: on a 1080-pixel screen
        // it is (int)(1080 × 0.85) = 918 pixels, and the height follows the content.
        int width = AppUtils.getDisplayMetrics(getActivity()).widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.85f);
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

    /**
     * Called by the close icon's click listener in the generated binding.
     */
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Takes effect only if called before onCreateDialog; the same holds for the other two setters.
     */
    public void setDeductibleMoney(String deductibleMoney) {
        this.deductibleMoney = deductibleMoney;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setDeductibleTime(String deductibleTime) {
        this.deductibleTime = deductibleTime;
    }
}
