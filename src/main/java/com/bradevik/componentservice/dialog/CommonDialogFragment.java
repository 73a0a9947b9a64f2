/*
 * Base dialog fragment that shows a shared layout with a title, a content area and confirm and
 * cancel buttons, and lets subclasses fill the content area. The setters store the title, button
 * texts, visibility flags and listeners in fields, and they also update the views when those
 * already exist. onCreateDialog sets the common layout, bindViews copies the stored values onto
 * the views and inflates the subclass layout into the content area, and initContent runs last.
 * onResume then sizes the window to 90% of the screen width.
 */
package com.bradevik.componentservice.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.R;

public abstract class CommonDialogFragment extends RxDialogFragment {
    private static final String TAG = "CommonDialogFragment";
    private String title;
    public TextView titleView;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private String confirmText;
    private String cancelText;
    private boolean confirmVisible = true;
    private boolean cancelVisible = true;
    @LayoutRes
    private int layoutRes;
    public RelativeLayout contentLayout;
    public TextView confirmButton, cancelButton;


    /**
     * Runs before initContent and applies values that were set before the dialog existed, so
     * setters called early still take effect; text and title are applied only when non-null, and
     * buttons are hidden only when their flag is false.
     */
    private void bindViews(Dialog dialog) {
        titleView = dialog.findViewById(R.id.tv_title);
        contentLayout = dialog.findViewById(R.id.rl_content);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        confirmButton = dialog.findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        if (confirmText != null) {
            confirmButton.setText(confirmText);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        // The flags default to true, so if no one changes them the buttons keep the visibility
        // declared in the layout.
        if (!cancelVisible) {
            cancelButton.setVisibility(View.GONE);
        }
        if (!confirmVisible) {
            confirmButton.setVisibility(View.GONE);
        }
        // A value of 0 means the subclass has no extra layout; any other value is inflated and
        // attached to contentLayout.
        if (layoutRes != 0) {
            LayoutInflater.from(getActivity()).inflate(layoutRes, contentLayout, true);
        }
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Receives the dialog as well as the clicked view, so a listener can dismiss the dialog
     * itself.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, View view);
    }

    /**
     * Read in onCreateDialog into layoutRes; return 0 for no content layout.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Called after the views are bound and the subclass layout is inflated, so dialog.findViewById
     * can reach the content views here.
     */
    public abstract void initContent(Dialog dialog);

    /**
     * Stores the text for bindViews, and also updates the button at once if the dialog is already
     * built; the other setters follow the same pattern.
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }
    }

    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        if (cancelButton != null) {
            cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setConfirmVisible(boolean confirmVisible) {
        this.confirmVisible = confirmVisible;
        if (confirmButton != null) {
            confirmButton.setVisibility(confirmVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * Unlike cancel, confirm never dismisses the dialog on its own; with no listener set, a click
     * only records the tracking event.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(getDialog(), v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs before bindViews, so the subclass layout replaces any value given earlier through
        // setLayoutRes.
        setLayoutRes(getLayoutResId());
        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        // The common layout must be set before bindViews looks up tv_title, rl_content and the
        // button ids.
        dialog.setContentView(R.layout.dialog_common);
        bindViews(dialog);
        initContent(dialog);
        return dialog;
    }

    /**
     * With no cancel listener the dialog dismisses itself; once a listener is set, dismissing is
     * left to that listener.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onClick(getDialog(), v);
        } else {
            getDialog().dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getActivity());
        int screenWidth = displayMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a 1080 px wide screen gives a window width of 972 px, and the height wraps
        // the content.
        layoutParams.width = (int) (screenWidth * 0.9f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public OnClickListener getCancelListener() {
        return cancelListener;
    }

    public OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setting this replaces the default behaviour, in which a cancel click dismisses the dialog.
     */
    public void setOnCancleClickListener(OnClickListener cancleClickListener) {
        cancelListener = cancleClickListener;
    }

    public void setOnConfirmClickListener(OnClickListener confirmClickListener) {
        confirmListener = confirmClickListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    /**
     * Any exception thrown by show is caught and dropped, so a failed show leaves the dialog
     * hidden and the caller is not told.
     */
    public void show(FragmentManager fm) {
        try {
            super.show(fm, TAG);
        } catch (Exception e) {
        }
    }

    public boolean isCancelVisible() {
        return cancelVisible;
    }

    public boolean isConfirmVisible() {
        return confirmVisible;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public void setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
