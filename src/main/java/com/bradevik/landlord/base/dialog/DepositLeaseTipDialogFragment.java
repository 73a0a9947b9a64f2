/*
 * Shows a title and a message with a single button in a dialog sized to 85% of the screen width.
 * The title and message must be set before the dialog is created, because onCreateDialog reads
 * them once; an empty or null value keeps whatever text the layout has. A tap on the button
 * reaches performSureClick through the generated binding and calls the listener, which must
 * dismiss the dialog itself if needed.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.landlord.R;

public class DepositLeaseTipDialogFragment extends DialogFragment {


    public TextView titleView;

    public TextView messageView;
    public Button sureButton;

    public Unbinder unbinder;
    private String title;
    private String message;
    private onSureOnClickListener sureClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the CustomDialog style with no title bar; the views are bound right after the
        // content is set.
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lease_tips);
        unbinder = ButterKnife.bind(this, dialog);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return dialog;
    }

    /**
     * Called by the binding's button listener; does nothing if no listener was set.
     */
    public void performSureClick() {
        if (sureClickListener != null)
            sureClickListener.onSureOnClick();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        // The width is set again on each resume: for a screen 1080 pixels wide, params.width
        // becomes 918, and the height wraps the content.
        Dialog dialog = getDialog();
        DisplayMetrics dm = AppUtils.getDisplayMetrics(getActivity());
        int screenWidth = dm.widthPixels;

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (0.85F * screenWidth);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        FragmentTrackHelper.trackFragmentResume(this);
    }


    public interface onSureOnClickListener {
        void onSureOnClick();
    }

    public void setSureClickListener(onSureOnClickListener clickListener) {
        this.sureClickListener = clickListener;
    }

    /**
     * Each lifecycle override here calls super and then reports the event to FragmentTrackHelper
     * for analytics.
     */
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after unbinding so a repeated onDestroyView does not unbind twice,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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
