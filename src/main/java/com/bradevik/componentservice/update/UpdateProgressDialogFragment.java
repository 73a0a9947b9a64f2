/*
 * Dialog showing download progress, with a back button and no dismissal by outside touch. Views
 * are wired in onCreateDialog and progressBar is cleared in onDestroy, so setProgress does nothing
 * and getProgress returns 0 outside that span. Back shows a toast and keeps the dialog open when
 * the stored force flag is "2"; otherwise it runs the cancel callback and dismisses. A white
 * background with rounded corners is applied on the first resume that has a window.
 */
package com.bradevik.componentservice.update;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.toast.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.component.BaseDialogFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltProgressBar;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.componentservice.R;

public class UpdateProgressDialogFragment extends BaseDialogFragment {
    private static final String TAG = "UpdateProgress";

    private TextView titleText;
    private BltProgressBar progressBar;
    private BltTextView backButton;
    private Runnable cancelCallback;
    private boolean styleApplied = false;

    private void initDialogViews(Dialog dialog) {
        titleText = dialog.findViewById(R.id.tv_title);
        progressBar = dialog.findViewById(R.id.blt_progress_bar);
        backButton = dialog.findViewById(R.id.blt_tv_download_back);
        backButton.setOnClickListener(this::onBackClick);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // A stored value of "2" forbids leaving the dialog; any other value, including null,
        // allows cancelling.
        if (TextUtils.equals("2", AppPreferences.getUpdateForce())) {
            ToastUtils.showText("暂不支持后台下载");
        } else {
            // The callback runs before dismissal and is optional; without it Back only dismisses.
            if (cancelCallback != null) {
                cancelCallback.run();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_progress);
        initDialogViews(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cleared so that progress calls after destruction become no-ops instead of touching a
        // dead view.
        progressBar = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag limits styling to one pass; if the window is still null, the next resume tries
        // again.
        if (!styleApplied) {
            if (getDialog().getWindow() != null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.WHITE);
                // The 12 dp corner radius is converted to pixels for the current screen density.
                gd.setCornerRadius(AppUtils.dp2px(getDialog().getContext(), 12));
                getDialog().getWindow().setBackgroundDrawable(gd);
                styleApplied = true;
            }
        }
    }

    public int getProgress() {
        if (progressBar != null) {
            return progressBar.getCurrentProgress();
        }
        return 0;
    }

    @Override
    public void show(FragmentManager fm) {
        try {
            super.show(fm, TAG);
        } catch (Exception e) {
            // 显示失败时忽略
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setCurrentProgress(progress);
            // Forces a redraw so the new value appears at once.
            progressBar.invalidate();
        }
    }

    public void setCancelCallback(Runnable cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
}
