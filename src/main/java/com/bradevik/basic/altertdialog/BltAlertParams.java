/*
 * Holds the settings of one alert dialog and applies them to an AlterDialogFragment's dialog.
 * bindTo loads the dialog_alter layout into the dialog and gives the container a white background
 * with 12dp corners. It then fills and shows only those title, message and button views whose text
 * is non-empty. A button click calls the matching listener with the fragment and a DialogInterface
 * button constant, then reports the click to analytics. No handler dismisses the dialog, so a
 * listener must call dismiss() on the fragment itself.
 */
package com.bradevik.basic.altertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

/**
 * Holds the parameters of an alert dialog and applies them to an {@link AlterDialogFragment}.
 */
public class BltAlertParams {


    public final Context context;
    @Nullable
    public CharSequence title;
    @Nullable
    public CharSequence message;
    /**
     * Applied to the message view in bindTo whether or not a message is set.
     */
    public int gravity = Gravity.CENTER_HORIZONTAL;
    @Nullable
    public ColorStateList positiveTextColor;
    @Nullable
    public ColorStateList negativeTextColor;
    @Nullable
    public ColorStateList neutralTextColor;
    @Nullable
    public CharSequence positiveText;
    @Nullable
    public OnClickListener positiveListener;
    @Nullable
    public CharSequence negativeText;
    @Nullable
    public OnClickListener negativeListener;
    @Nullable
    public CharSequence neutralText;
    @Nullable
    public OnClickListener neutralListener;
    /**
     * -1 means "leave the title size alone"; bindTo only applies values above 0.
     */
    public int textSize = -1;
    public DialogInterface.OnDismissListener dismissListener;
    @Nullable
    public DialogInterface.OnKeyListener keyListener;
    /**
     * false unless set.
     */
    public boolean cancelable;

    public BltAlertParams(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The listener is read when the click happens, so it may be changed after bindTo. With no
     * listener, the click is still tracked.
     */
    @SensorsDataInstrumented
    private void onPositiveClick(AlterDialogFragment dialogFragment, View v) {
        if (positiveListener != null)
            positiveListener.onClick(dialogFragment, DialogInterface.BUTTON_POSITIVE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNegativeClick(AlterDialogFragment dialogFragment, View v) {
        if (negativeListener != null)
            negativeListener.onClick(dialogFragment, DialogInterface.BUTTON_NEGATIVE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNeutralClick(AlterDialogFragment dialogFragment, View v) {
        if (neutralListener != null)
            neutralListener.onClick(dialogFragment, DialogInterface.BUTTON_NEUTRAL);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Apply the supplied parameters to the given AlterDialogFragment.
     */
    public void bindTo(AlterDialogFragment dialogFragment) {
        // getDialog() must not be null here; newInstance sets it before the builder calls bindTo.
        Dialog dialog = dialogFragment.getDialog();
        // This replaces any existing content, so every lookup below refers to views from this
        // layout.
        dialog.setContentView(R.layout.dialog_alter);

        RelativeLayout rlContainer = dialog.findViewById(R.id.rl_container);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvPositive = dialog.findViewById(R.id.blt_tv_positive);
        TextView tvNegative = dialog.findViewById(R.id.blt_tv_negative);
        TextView tvNeutral = dialog.findViewById(R.id.blt_tv_neutral);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(AppUtils.dp2px(context, 12.0F));
        rlContainer.setBackground(background);

        // title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // message
        if (!TextUtils.isEmpty(message)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(message);
        }
        tvContent.setGravity(gravity);

        // positive
        if (!TextUtils.isEmpty(positiveText)) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(v -> onPositiveClick(dialogFragment, v));
        }
        // negative
        if (!TextUtils.isEmpty(negativeText)) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(negativeText);
            tvNegative.setOnClickListener(v -> onNegativeClick(dialogFragment, v));
        }
        if (!TextUtils.isEmpty(neutralText)) {
            tvNeutral.setVisibility(View.VISIBLE);
            tvNeutral.setText(neutralText);
            tvNeutral.setOnClickListener(v -> onNeutralClick(dialogFragment, v));
        }
        // Colours are applied even to buttons that stay hidden because they have no text.
        if (this.neutralTextColor != null) {
            tvNeutral.setTextColor(neutralTextColor);
        }
        if (negativeTextColor != null) {
            tvNegative.setTextColor(negativeTextColor);
        }
        if (positiveTextColor != null) {
            tvPositive.setTextColor(positiveTextColor);
        }
        if (textSize > 0)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * Receives the fragment, not the dialog, so a listener can call its dismiss().
     */
    public interface OnClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog The dialog that received the click.
         * @param which  The button that was clicked (e.g.
         *               {@link DialogInterface#BUTTON_POSITIVE}).
         */
        void onClick(AlterDialogFragment dialog, int which);
    }


}
