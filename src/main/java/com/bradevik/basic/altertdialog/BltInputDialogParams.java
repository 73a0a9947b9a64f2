/*
 * Holds the settings of an input dialog and applies them to a BltInputDialog. bindTo removes the
 * title bar, loads the dialog_input_new layout, and styles the container and the input field. It
 * then fills title, unit, hint, notice, tips and default text, and configures the EditText. After
 * that it schedules a soft-keyboard toggle and wires the buttons. A button click calls the
 * matching listener with the dialog as a BltDialogInterface, so the listener can read the input
 * and show warnings, and then tracks the click.
 */
package com.bradevik.basic.altertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

public class BltInputDialogParams {


    public final Context context;
    @Nullable
    public CharSequence title;
    @Nullable
    public CharSequence hint;
    /**
     * Passed to setMaxLines on every bind, so the field defaults to a single line.
     */
    public int maxLines = 1;
    public @Nullable
    CharSequence positiveText;
    public @Nullable
    BltInputDialogParams.OnClickListener positiveListener;
    public @Nullable
    CharSequence negativeText;
    public @Nullable
    BltInputDialogParams.OnClickListener negativeListener;
    public @Nullable
    CharSequence neutralText;
    public @Nullable
    BltInputDialogParams.OnClickListener neutralListener;
    /**
     * 0 leaves the layout's input type.
     */
    public int inputType;
    /**
     * A null or empty array leaves the EditText's existing filters in place.
     */
    public InputFilter[] filters;
    public CharSequence defaultText;
    public CharSequence unit;
    public String notice;//错误提示
    public String bottomTips;
    public DialogInterface.OnDismissListener dismissListener;
    public @Nullable
    DialogInterface.OnKeyListener keyListener;
    public boolean cancelable;

    public BltInputDialogParams(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The EditText only supplies the context that AppUtils.toggleSoftInput receives.
     */
    private static void showKeyboard(EditText requestFocus) {
        AppUtils.toggleSoftInput(requestFocus.getContext());
    }

    /**
     * The listener is read at click time and may be null, and a click does not dismiss the dialog
     * by itself.
     */
    @SensorsDataInstrumented
    private void onPositiveClick(BltInputDialog dialog, View v) {
        if (positiveListener != null)
            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNegativeClick(BltInputDialog dialog, View v) {
        if (negativeListener != null)
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNeutralClick(BltInputDialog dialog, View v) {
        if (neutralListener != null)
            neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Apply the supplied parameters to the given BltInputDialog.
     */
    public void bindTo(BltInputDialog dialog) {
        // This must come before setContentView, so bindTo has to run before the dialog's content
        // is set or the dialog is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input_new);

        RelativeLayout rlContainer = dialog.findViewById(R.id.rl_container);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText etContent = dialog.findViewById(R.id.et_content);
        TextView tvUnit = dialog.findViewById(R.id.tv_unit);
        TextView tvPositive = dialog.findViewById(R.id.blt_tv_positive);
        TextView tvNegative = dialog.findViewById(R.id.blt_tv_negative);
        TextView tvNeutral = dialog.findViewById(R.id.blt_tv_neutral);
        TextView tvNotice = dialog.findViewById(R.id.tv_notice);
        TextView tvBottomTips = dialog.findViewById(R.id.tvBottomTips);
        // At this point the dialog has not yet looked up its own views, so this only stores the
        // text that onStart will apply.
        dialog.setBottomTips(bottomTips);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(AppUtils.dp2px(context, 12.0F));
        rlContainer.setBackground(background);

        // The input field gets the default background colour with 2dp corners, while the container
        // gets white with 12dp corners.
        GradientDrawable grayBackground = new GradientDrawable();
        grayBackground.setColor(ContextCompat.getColor(context, R.color.default_background_color));
        grayBackground.setCornerRadius(AppUtils.dp2px(context, 2.0F));
        etContent.setBackground(grayBackground);

        // title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        // input unit
        if (!TextUtils.isEmpty(unit)) {
            tvUnit.setVisibility(View.VISIBLE);
            tvUnit.setText(unit);
        }

        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        // notice
        if (tvNotice != null && !TextUtils.isEmpty(notice)) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        }
        // bottom tips
        if (tvBottomTips != null && !TextUtils.isEmpty(bottomTips)) {
            tvBottomTips.setText(bottomTips);
            tvBottomTips.setVisibility(View.VISIBLE);
        }

        if (inputType != 0)
            etContent.setInputType(inputType);

        if (filters != null && filters.length > 0) {
            etContent.setFilters(filters);
        }
        if (!TextUtils.isEmpty(defaultText)) {
            etContent.setText(defaultText);
            // Places the caret after the default text; for example, "42" gives selection 2.
            if (etContent.getText() != null)
                etContent.setSelection(etContent.getText().length());
        }
        etContent.setMaxLines(maxLines);
        // The toggle runs 100 ms later through the EditText's handler, once for each call to
        // bindTo.
        etContent.postDelayed(() -> showKeyboard(etContent), 100L);
        // positive
        if (!TextUtils.isEmpty(positiveText)) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveText);
            tvPositive.setOnClickListener(view -> onPositiveClick(dialog, view));
        }
        // negative
        if (!TextUtils.isEmpty(negativeText)) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(negativeText);
            tvNegative.setOnClickListener(view -> onNegativeClick(dialog, view));
        }

        if (!TextUtils.isEmpty(neutralText)) {
            tvNeutral.setVisibility(View.VISIBLE);
            tvNeutral.setText(neutralText);
            tvNeutral.setOnClickListener(view -> onNeutralClick(dialog, view));
        }
    }

    /**
     * Receives the dialog through BltDialogInterface, so a handler can read the input or set
     * warnings without casting.
     */
    public interface OnClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog The dialog that received the click.
         * @param which  The button that was clicked (e.g.
         *               {@link DialogInterface#BUTTON_POSITIVE}).
         */
        void onClick(BltDialogInterface dialog, int which);
    }

    /**
     * Implemented by BltInputDialog; it extends DialogInterface, so handlers can also dismiss the
     * dialog.
     */
    public interface BltDialogInterface extends DialogInterface {


        /**
         * Returns the current EditText content, or null before the dialog's first onStart.
         */
        CharSequence getInputContent();

        void setBottomTips(@StringRes int bottomTips);

        void setBottomTips(String bottomTips);

        /**
         * 显示提示
         */
        void showWarning(@StringRes int warning);


        /**
         * 显示提示
         */
        void showWarning(String warning);
    }
}
