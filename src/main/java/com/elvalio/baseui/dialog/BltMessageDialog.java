/*
 * Shows a message dialog with an optional title, message, cover image and either one centred
 * button or a confirm/cancel pair, and reports which button was pressed. Each setter stores its
 * value in a field and also pushes it onto the matching view when that view is already bound.
 * Before onViewCreated runs, the views are null, so calls only record the value. onViewCreated
 * binds the views and then replays every stored value through the same setters, so configuration
 * made before showing and after showing ends up in the same state.
 */
package com.elvalio.baseui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.bradevik.basic.utils.AppUtils;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.entity.CornerRadius;
import com.elvalio.baseui.widget.RoundedImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import fieldmeta.FieldAlias;

public class BltMessageDialog extends BltBaseDialog implements View.OnClickListener {
    // region 变量定义
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    /**
     * Identifiers passed to the button-click listener so it can tell which of the three text
     * buttons was pressed.
     */
    public static final int CONFIRM_BUTTON = 0;
    public static final int CANCEL_BUTTON = 1;
    public static final int NATURE_BUTTON = 2;
    /**
     * These stay null until onViewCreated binds them, which is why every setter checks for null
     * before touching a view.
     */
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView natureView;
    private RoundedImageView coverView;
    private ViewGroup buttonsLayout;
    // endregion

    // region 布局变量
    @FieldAlias
    private CharSequence title;
    @FieldAlias
    private CharSequence message;
    @FieldAlias
    private String coverUri;
    @FieldAlias
    private CharSequence confirmText;
    @FieldAlias
    private CharSequence cancelText;
    @FieldAlias
    private CharSequence natureText;
    /**
     * The default of 1 shows only the single nature button; 2 shows the confirm/cancel row
     * instead.
     */
    @FieldAlias
    private int buttonCount = 1;
    /**
     * Confirm and nature share the same default colour, while cancel has its own.
     */
    @FieldAlias
    private int confirmTextColor = 0xffee3943;
    @FieldAlias
    private int cancelTextColor = 0xff333333;
    @FieldAlias
    private int natureTextColor = 0xffee3943;
    /**
     * 0 puts the cover edge to edge with rounded top corners; 1 insets it with margins and leaves
     * its corners alone.
     */
    @FieldAlias
    private int coverStyle = 0;
    // endregion

    @Override
    public void setCornerRadius(int radius) {
        // The base class applies the radius first. The cover's top corners follow it only in style
        // 0, because only then does the cover touch the dialog's top edge. postInvalidate asks for
        // a redraw so the new corners show.
        super.setCornerRadius(radius);
        if (coverView != null && getCoverStyle() == 0) {
            coverView.setRadiusTopLeft(radius);
            coverView.setRadiusTopRight(radius);
            coverView.postInvalidate();
        }
    }

    /**
     * Source-only marker with no members, so it adds no checking and leaves nothing in the
     * compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonType {

    }

    public BltMessageDialog() {

    }

    // region Getters
    public int getButtonCount() {
        return buttonCount;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getNatureText() {
        return natureText;
    }

    public int getNatureTextColor() {
        return natureTextColor;
    }

    public CharSequence getTitle() {
        return title;
    }
    // endregion

    // region Setters
    public void setButtonCount(@IntRange(from = 1, to = 2) int buttonCount) {
        // The two layouts exclude each other: 2 shows the double-button row and hides the nature
        // button, and 1 does the reverse. Any other value hides both.
        this.buttonCount = buttonCount;
        if (buttonsLayout != null) {
            buttonsLayout.setVisibility(buttonCount == 2 ? View.VISIBLE : View.GONE);
            // natureView needs no null check here because onViewCreated binds it together with
            // buttonsLayout.
            natureView.setVisibility(buttonCount == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // A null text is stored but not applied, so the button keeps the text from the layout
        // instead of being blanked.
        if (null != cancelView && null != cancelText) {
            cancelView.setText(cancelText);
        }
    }

    public void setCancelTextColor(@ColorInt int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        if (cancelView != null) {
            cancelView.setTextColor(cancelTextColor);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (null != confirmView && null != confirmText) {
            confirmView.setText(confirmText);
        }
    }

    public void setConfirmTextColor(@ColorInt int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        if (confirmView != null) {
            confirmView.setTextColor(confirmTextColor);
        }
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
        if (this.coverView != null) {
            // Style 0 clears every margin; style 1 sets a 25dp top margin and 70dp side margins.
            // Any other value leaves the current margins as they are.
            if (this.coverStyle == 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                params.topMargin = AppUtils.dp2px(setting.getContext(), 0);
                params.leftMargin = AppUtils.dp2px(setting.getContext(), 0);
                params.rightMargin = AppUtils.dp2px(setting.getContext(), 0);
                params.bottomMargin = 0;
                coverView.setLayoutParams(params);
            } else if (this.coverStyle == 1) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coverView.getLayoutParams();
                params.topMargin = AppUtils.dp2px(setting.getContext(), 25);
                params.leftMargin = AppUtils.dp2px(setting.getContext(), 70);
                params.rightMargin = AppUtils.dp2px(setting.getContext(), 70);
                params.bottomMargin = AppUtils.dp2px(setting.getContext(), 0);
                coverView.setLayoutParams(params);
            }
        }
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
        if (coverView != null) {
            // An empty or null URI hides the cover. A non-empty one shows it, and the image is
            // loaded only when the base settings supply an image loader.
            coverView.setVisibility(TextUtils.isEmpty(coverUri) ? View.GONE : View.VISIBLE);
            if (setting.getImageLoader() != null && !TextUtils.isEmpty(coverUri)) {
                setting.getImageLoader().loadImage(coverView, coverUri);
            }
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            if (!TextUtils.isEmpty(message)) {
                // The line count is only known after layout; before that getLineCount returns 0.
                // Posting the check makes it run after the new text has been measured.
                messageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Short text is centred and longer text is start-aligned. For example, a
                        // two-line message is centred, while a three-line message is aligned to
                        // the start.
                        if (messageView.getLineCount() <= 2) {
                            messageView.setGravity(Gravity.CENTER);
                        } else {
                            messageView.setGravity(Gravity.START);
                        }
                    }
                });
            }
        }
    }

    public void setNatureText(CharSequence natureText) {
        this.natureText = natureText;
        if (natureView != null && natureText != null) {
            natureView.setText(natureText);
        }
    }

    public void setNatureTextColor(@ColorInt int natureTextColor) {
        this.natureTextColor = natureTextColor;
        if (natureView != null) {
            natureView.setTextColor(natureTextColor);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (null != titleView) {
            titleView.setText(title);
            // An empty or null title collapses the title view so no blank gap is left.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
    // endregion

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, any button simply dismisses the dialog. With a listener, the
        // dialog does not dismiss itself; the listener gets the button constant and decides what
        // to do.
        if (null == onButtonClickListener) {
            dismiss();
        } else {
            if (v == confirmView) {
                onButtonClickListener.onClick(this, CONFIRM_BUTTON);
            } else if (v == cancelView) {
                onButtonClickListener.onClick(this, CANCEL_BUTTON);
            } else if (v == natureView) {
                onButtonClickListener.onClick(this, NATURE_BUTTON);
            }
        }
        // Runs on every click, whichever branch above was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.baseui_dialog_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = (TextView) view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = (TextView) view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = (TextView) view.findViewById(R.id.baseui_dialog_tv_confirm);
        natureView = (TextView) view.findViewById(R.id.baseui_dialog_tv_nature);
        coverView = (RoundedImageView) view.findViewById(R.id.baseui_dialog_iv_cover);
        buttonsLayout = (ViewGroup) view.findViewById(R.id.ll_double_buttons);

        // All three buttons share this dialog's onClick, which tells them apart by comparing view
        // references.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        natureView.setOnClickListener(this);

        // Replays the values stored before the views existed. Each setter now finds its view bound
        // and applies the value.
        setTitle(this.title);
        setMessage(this.message);
        setCoverUri(this.coverUri);
        setButtonCount(this.buttonCount);
        setCoverStyle(this.coverStyle);
        setConfirmText(this.confirmText);
        setCancelText(this.cancelText);
        setNatureText(this.natureText);
        setConfirmTextColor(this.confirmTextColor);
        setCancelTextColor(this.cancelTextColor);
        setNatureTextColor(this.natureTextColor);

        // Repeated here because setCornerRadius may have been called before the cover view
        // existed, when it could not apply the radius.
        if (getCoverStyle() == 0) {
            coverView.setRadiusTopLeft(getCornerRadius());
            coverView.setRadiusTopRight(getCornerRadius());
        }

        // The settings radius is converted from dp first. The single nature button takes the
        // radius in both of the last two corner positions, while the confirm/cancel pair splits
        // those two positions, one each.
        if (setting != null) {
            int radius = AppUtils.dp2px(requireContext(), setting.getDialogRadius());
            addViewBackground(natureView, new CornerRadius(0, 0, radius, radius));
            addViewBackground(confirmView, new CornerRadius(0, 0, 0, radius));
            addViewBackground(cancelView, new CornerRadius(0, 0, radius, 0));
        }
        setPressColor(pressColor);
    }

    // The names some callers use for the setters above.

    public void setPositiveText(CharSequence text) {
        setConfirmText(text);
    }

    public void setNegativeText(CharSequence text) {
        setCancelText(text);
    }

    public void setContent(CharSequence message) {
        setMessage(message);
    }
}
