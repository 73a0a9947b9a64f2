/*
 * Shows a fixed-content dialog from the applied layout, 0.85 of the screen width with wrapped
 * height; its only behaviour is closing through closeDialog. ButterKnife.bind in onCreateDialog
 * fills ivClose, and onDestroyView releases that binding. The lifecycle overrides call super and
 * then forward each event to the analytics tracking helper.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class AppliedDialogFragment extends DialogFragment {

    public ImageView ivClose;

    /**
     * Dismisses the dialog; nothing in this class calls it, and it returns no result.
     */
    public void closeDialog() {
        dismiss();
    }

    public Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_applied);
        // Binding needs the content view set first, because the views are looked up in the
        // dialog's layout.
        unbinder = ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released after the view is destroyed; unbind may run only once per bind.
        unbinder.unbind();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();

        // Recomputed on each resume so the width follows the current screen; for example, a 1000
        // px screen gives (int)(1000 * 0.85f) = 850 px.
        DisplayMetrics dm = AppUtils.getDisplayMetrics(getActivity());
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.85f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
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
