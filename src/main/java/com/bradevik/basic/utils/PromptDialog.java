/*
 * Shows a modal prompt with a title, a message, a sure button and a cancel button in a Dialog
 * built from a fixed layout. The constructor reads the display and two colours, and the width,
 * height and dim fields must be set before build(). build() inflates the layout, creates the
 * Dialog, sizes its window and wires both buttons; only after it do the text, colour and
 * visibility setters act on the views, and show() displays the dialog. Tapping sure runs the
 * positive listener and closes the dialog, while tapping cancel runs the negative listener and
 * then calls dismiss(). Dismissal reaches an OnDisMissListener once a setDismissListener method
 * has registered it on the built Dialog.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;

@SuppressWarnings("unused")
public class PromptDialog {

    /**
     * Cast to Activity in show(), dismiss() and both setDismissListener methods, so it must be an
     * Activity for those calls.
     */
    private final Context context;
    /**
     * Null until build() or setCustomView() runs, and each of those calls replaces it with a new
     * Dialog.
     */
    private Dialog dialog;
    private View dividerView;
    /**
     * Assigned only by build(); the setters that use these views without a null check need build()
     * to have run first.
     */
    private TextView titleText, messageText, sureText, cancelText;
    private Display display;
    private int blackTextColor;
    private int themeColor;
    // 默认宽度为屏幕宽度的80%
    private int dialogStyle = R.style.alertView;
    /**
     * 0 means WRAP_CONTENT; otherwise it is a fraction of the display width applied in build(),
     * e.g. 0.8 on a 1080 px wide display gives 864 px.
     */
    private float widthPercent = 0.8f;
    /**
     * Same rule as widthPercent but against the display height; the default 0 leaves the height as
     * WRAP_CONTENT.
     */
    private float heightPercent = 0.f;
    /**
     * Copied into the window's LayoutParams.dimAmount in build() or setCustomView(), so a later
     * change needs another build.
     */
    private float dimAmount = 0.6f;
    private OnDisMissListener dismissListener;
    private DialogInterface dialogInterface;
    private OnPositiveClickListener positiveListener;
    private OnNegativeClickListener negativeListener;
    /**
     * Only stored and returned here; the default is "0".
     */
    private String tag = "0";

    /**
     * Registers on the current Dialog only, so call it after build(); a later build() creates a
     * new Dialog without this registration.
     */
    public void setDismissListener() {
        if (dialog != null) {
            if (context != null && !((Activity) context).isFinishing()) {
                dialog.setOnDismissListener(this::onDismissFromCancel);
            }
        }
    }

    /**
     * Same as setDismissListener, but it registers only while the dialog is already showing;
     * otherwise nothing is registered.
     */
    public void setDismissListenerWhenShowing() {
        if (dialog != null && dialog.isShowing()) {
            if (context != null && !((Activity) context).isFinishing()) {
                dialog.setOnDismissListener(this::onDismissFromShow);
            }
        }
    }

    /**
     * dismissListener is read when the dismiss happens, so setOnDisMissListener may be called
     * before or after the registration.
     */
    private void onDismissFromShow(DialogInterface dialog) {
        if (dismissListener == null) {
            return;
        }
        dismissListener.dismiss();
    }

    private void onDismissFromCancel(DialogInterface dialog) {
        if (dismissListener == null) {
            return;
        }
        dismissListener.dismiss();
    }

    /**
     * Uses the R.style.alertView theme; initialize() reads the display and the colours from the
     * context right away.
     */
    public PromptDialog(Context context) {
        this.context = context;
        initialize();
    }

    public PromptDialog(Context context, int dialogStyle) {
        this.context = context;
        this.dialogStyle = dialogStyle;
        initialize();
    }

    public interface OnDisMissListener {
        void dismiss();
    }

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }

    /**
     * The caller's listener runs before the dialog closes. This path dismisses directly, while the
     * negative path goes through dismiss() and is skipped once the Activity is finishing.
     */
    @SensorsDataInstrumented
    private void handlePositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onPositiveClick();
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void handleNegativeClick(View view) {
        if (negativeListener != null) {
            negativeListener.onNegativeClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads the default display for the percentage sizing and resolves the two text colours that
     * build() gives the sure and cancel buttons.
     */
    private void initialize() {
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        blackTextColor = ContextCompat.getColor(context, R.color.main_text_black);
        themeColor = ContextCompat.getColor(context, R.color.theme_color);
    }

    /**
     * color is a colour resource id resolved through ContextCompat, not a colour value; 0 leaves
     * the title colour unchanged.
     */
    public PromptDialog setTitleColor(int color) {
        if (color != 0)
            titleText.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public void setOnDisMissListener(OnDisMissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * setMessage() resets gravity to CENTER, so call this after setMessage() for the gravity to
     * hold.
     */
    public PromptDialog setMessageGravity(int gravity) {
        messageText.setGravity(gravity);
        return this;
    }

    /**
     * Changes only the top and bottom padding; left and right keep their current values. Before
     * build() it does nothing.
     */
    public PromptDialog setMessagePadding(int padding) {
        if (messageText != null) {
            messageText.setPadding(messageText.getPaddingLeft(), padding, messageText.getPaddingRight(), padding);
        }
        return this;
    }

    public PromptDialog setTitleVisible(boolean flag) {
        if (titleText != null) {
            titleText.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Text rejected by AppUtils.isStringValid leaves the title from the layout in place.
     */
    public PromptDialog setTitleText(String title) {
        if (AppUtils.isStringValid(title))
            titleText.setText(title);
        return this;
    }

    /**
     * Text rejected by AppUtils.hasText leaves both the message and its gravity unchanged.
     */
    public PromptDialog setMessage(CharSequence msg) {
        if (AppUtils.hasText(msg)) {
            messageText.setText(msg);
            messageText.setGravity(Gravity.CENTER);
        }
        return this;
    }

    /**
     * build() sets cancelable to false on each new Dialog, so this must be called after build() to
     * take effect.
     */
    public PromptDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public PromptDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public PromptDialog setOnPositiveClickListener(OnPositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public PromptDialog setOnNegativeClickListener(OnNegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public PromptDialog setSureText(String text) {
        if (AppUtils.isStringValid(text))
            sureText.setText(text);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public PromptDialog setCancelText(String text) {
        if (AppUtils.isStringValid(text))
            cancelText.setText(text);
        return this;
    }

    public PromptDialog setSingleButtonMode(boolean setSingleButtonMode) {
        if (!setSingleButtonMode) {
            sureText.setBackgroundResource(R.drawable.prompt_dialog_whole);
            dividerView.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * build() sets the sure colour to blackTextColor, so call this after build(); before it
     * sureText is null and the call is ignored.
     */
    public PromptDialog setSureTextColor(@ColorInt int sureTextColor) {
        if (sureText != null) {
            sureText.setTextColor(sureTextColor);
        }
        return this;
    }

    public PromptDialog setCancelTextColor(@ColorInt int cancelTextColor) {
        if (cancelText != null) {
            cancelText.setTextColor(cancelTextColor);
        }
        return this;
    }

    /**
     * Hides the cancel button when isHide is true, otherwise shows it. The divider and the sure
     * background stay as they are.
     */
    public PromptDialog hideCancelButton(boolean isHide) {
        cancelText.setVisibility(isHide ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Read only when build() or setCustomView() lays out the window, so set it before those calls.
     */
    public PromptDialog setWidthPercent(@FloatRange(from = 0f, to = 1f) float widthPercent) {
        this.widthPercent = widthPercent;
        return this;
    }

    public PromptDialog setHeightPercent(@FloatRange(from = 0f, to = 1f) float heightPercent) {
        this.heightPercent = heightPercent;
        return this;
    }

    /**
     * build() sets CENTER on the window, so call this after build() to change it.
     */
    public PromptDialog setGravity(int gravity) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null)
            dialogWindow.setGravity(gravity);
        return this;
    }

    public PromptDialog setDimAmount(@FloatRange(from = 0f, to = 1f) float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    @SuppressLint("InflateParams")
    public PromptDialog build() {
        if (context == null) {
            return this;
        }
        // 获取自定义Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_prompt_dialog, null);
        titleText = (TextView) view.findViewById(R.id.tv_title_text);
        messageText = (TextView) view.findViewById(R.id.tv_message_text);
        sureText = (TextView) view.findViewById(R.id.tv_sure);
        sureText.setTextColor(blackTextColor);
        dividerView = view.findViewById(R.id.vertical_divider);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setTextColor(themeColor);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, dialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // 获取Dialog布局参数并设置
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            LayoutParams lp = dialogWindow.getAttributes();
            // A percentage of 0 keeps WRAP_CONTENT; any other value is cut to whole pixels by the
            // int cast.
            if (widthPercent == 0) {
                lp.width = LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = (int) (display.getWidth() * widthPercent);
            }
            if (heightPercent == 0) {
                lp.height = LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = (int) (display.getHeight() * heightPercent);
            }
            // Zero offsets keep the window exactly at the CENTER gravity set above.
            lp.x = 0;
            lp.y = 0;
            lp.dimAmount = dimAmount;
            dialogWindow.setAttributes(lp);
        }

        // Method references bound to this instance, so the handlers see listeners that are set
        // after build().
        sureText.setOnClickListener(this::handlePositiveClick);
        cancelText.setOnClickListener(this::handleNegativeClick);
        return this;
    }

    /**
     * Same Dialog and window setup as build(), but with the caller's view. The title, message and
     * button fields are not assigned here, so the text setters and the button handlers do not act
     * on this view. lp.x and lp.y keep whatever values the window already has.
     */
    public PromptDialog setCustomView(View view) {
        dialog = new Dialog(context, dialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // 获取Dialog布局参数并设置
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            LayoutParams lp = dialogWindow.getAttributes();

            if (widthPercent == 0) {
                lp.width = LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = (int) (display.getWidth() * widthPercent);
            }

            if (heightPercent == 0) {
                lp.height = LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = (int) (display.getHeight() * heightPercent);
            }

            lp.dimAmount = dimAmount;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public void show() {
        // Skips a second show() while the dialog is already showing, and skips showing once the
        // Activity is finishing.
        if (dialog != null && !dialog.isShowing()) {
            if (context == null) {
                return;
            }
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }

    public void dismiss() {
        // Dismisses only a showing dialog, and not once the Activity is finishing;
        // handleNegativeClick closes the dialog through this path.
        if (dialog != null && dialog.isShowing()) {
            if (context == null) {
                return;
            }
            if (!((Activity) context).isFinishing()) {
                dialog.dismiss();
            }
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Needs build() or setCustomView() first, because dialog is null until then.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
