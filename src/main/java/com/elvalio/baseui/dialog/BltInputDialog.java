/*
 * Shows a text field together with an optional title, message, preview line, unit label and close
 * icon. Every setting is stored in a field and, once onViewCreated has looked up the views, also
 * written to them; onViewCreated replays every setter in a fixed order so values set before
 * showing take effect. buttonCount chooses between a single "nature" button and a cancel/confirm
 * pair. A TextWatcher keeps inputContent in step with typing, so getInputContent returns the
 * edited text. Button taps go to the inherited listener by index, and with no listener any tap
 * dismisses.
 */
package com.elvalio.baseui.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

import fieldmeta.FieldAlias;

/**
 * 输入Dialog
 */
public class BltInputDialog extends BltBaseDialog implements View.OnClickListener {
    /**
     * 按钮索引：确定
     */
    public static final int BUTTON_CONFIRM = 0;
    /**
     * 按钮索引：取消
     */
    public static final int BUTTON_CANCEL = 1;
    /**
     * 按钮索引：自定义(功能)
     */
    public static final int BUTTON_NATURE = 2;
    /**
     * An inputType of -1 keeps the layout's input type; a maxInputLength of Integer.MAX_VALUE
     * still installs a LengthFilter, but that filter does not limit typing in practice. lines and
     * maxLines both start at a single row.
     */
    @FieldAlias
    private int inputType = -1, maxLines = 1, lines = 1, maxInputLength = Integer.MAX_VALUE;
    @FieldAlias
    private CharSequence title, inputHint, inputContent, inputPreview, inputUnit, confirmText, cancelText, message, natureText;
    /**
     * A value of 2 shows the cancel/confirm pair, 1 shows only the nature button, and any other
     * value hides both.
     */
    @FieldAlias
    private int buttonCount = 1;
    private TextView titleView, messageView, cancelView, confirmView, natureView, inputPreviewView, inputUnitView;
    private ImageView closeView;
    private EditText inputView;
    private ViewGroup buttonGroup;

    /**
     * Returns the index of the first LengthFilter, or -1 when the array is null, empty or holds
     * none; any later LengthFilter is left alone.
     */
    private int findLengthFilterIndex(InputFilter[] inputFilters) {
        if (inputFilters != null && inputFilters.length > 0) {
            for (int i = 0; i < inputFilters.length; i++) {
                if (inputFilters[i] instanceof InputFilter.LengthFilter) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取按钮数量
     */
    public int getButtonCount() {
        return buttonCount;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    @NonNull
    public CharSequence getInputContent() {
        // Never null, so callers can call toString on the result directly; before any text is set
        // it returns an empty string.
        return inputContent == null ? "" : inputContent;
    }

    public CharSequence getInputHint() {
        return inputHint;
    }

    public CharSequence getInputPreview() {
        return inputPreview;
    }

    public int getInputType() {
        return inputType;
    }

    public CharSequence getInputUnit() {
        return inputUnit;
    }

    public int getLines() {
        return lines;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getNatureText() {
        return natureText;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * 设置按钮数量
     *
     * @param buttonCount 1 or 2
     */
    public void setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;
        if (buttonGroup != null) {
            // Before the view exists, only the count is stored. For example, setButtonCount(3)
            // later hides both buttonGroup and natureView.
            buttonGroup.setVisibility(buttonCount == 2 ? View.VISIBLE : View.GONE);
            natureView.setVisibility(buttonCount == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // A null text keeps the layout's text on the button.
        if (cancelView != null && cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null && confirmText != null) {
            confirmView.setText(confirmText);
        }
    }

    public void setInputContent(CharSequence inputContent) {
        this.inputContent = inputContent;
        if (inputView != null) {
            // Once the TextWatcher is attached, setText also triggers it, and it stores the view's
            // text back into inputContent.
            inputView.setText(inputContent);
        }
    }

    public void setInputHint(CharSequence inputHint) {
        this.inputHint = inputHint;
        if (inputView != null) {
            inputView.setHint(inputHint);
        }
    }

    public void setInputPreview(CharSequence inputPreview) {
        this.inputPreview = inputPreview;
        if (inputPreviewView != null) {
            inputPreviewView.setText(inputPreview);
            inputPreviewView.setVisibility(TextUtils.isEmpty(inputPreview) ? View.GONE : View.VISIBLE);
        }
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Negative values, including the default -1, leave the layout's input type unchanged.
        if (inputView != null && inputType >= 0) {
            inputView.setInputType(inputType);
        }
    }

    public void setInputUnit(CharSequence inputUnit) {
        this.inputUnit = inputUnit;
        if (inputUnitView != null) {
            inputUnitView.setText(inputUnit);
            inputUnitView.setVisibility(TextUtils.isEmpty(inputUnit) ? View.GONE : View.VISIBLE);
        }
    }

    public void setLines(int lines) {
        this.lines = lines;
        // Keeps maxLines at least equal to lines; e.g. with maxLines 1, setLines(3) first raises
        // maxLines to 3.
        if (maxLines < lines) {
            setMaxLines(lines);
        }
        if (inputView != null) {
            // TextView.setLines fixes both the minimum and the maximum to this count; a later
            // setMaxLines call can raise the maximum again.
            inputView.setLines(lines);
        }
    }

    /**
     * <p>
     * 设置输入最大字符数
     *
     * @param maxInputLength 最大字符数
     */
    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
        if (inputView != null) {
            // An existing LengthFilter is replaced in place, otherwise one is appended, so the
            // other filters stay in effect. Example: [A, LengthFilter(10)] becomes [A,
            // LengthFilter(20)], while [A] is copied to length 2 with the new filter at index 1.
            InputFilter[] inputFilters = inputView.getFilters();
            if (inputFilters == null) {
                inputFilters = new InputFilter[0];
            }
            int lengthFilterIndex = findLengthFilterIndex(inputFilters);
            if (lengthFilterIndex > -1) {
                inputFilters[lengthFilterIndex] = new InputFilter.LengthFilter(maxInputLength);
                inputView.setFilters(inputFilters);
            } else {
                InputFilter[] newInputFilters = Arrays.copyOf(inputFilters, inputFilters.length + 1);
                newInputFilters[inputFilters.length] = new InputFilter.LengthFilter(maxInputLength);
                inputView.setFilters(newInputFilters);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener, any tap dismisses, the close icon included. With a listener, only the
        // close icon dismisses here; the three buttons leave that to the listener.
        if (onButtonClickListener == null) {
            dismiss();
        } else {
            if (v == cancelView) {
                // These indices differ from BltChoiceDialog's: here cancel is 1 and confirm is 0.
                onButtonClickListener.onClick(this, BUTTON_CANCEL);
            } else if (v == confirmView) {
                onButtonClickListener.onClick(this, BUTTON_CONFIRM);
            } else if (v == natureView) {
                onButtonClickListener.onClick(this, BUTTON_NATURE);
            } else if (v == closeView) {
                dismissSafely();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        natureView = view.findViewById(R.id.baseui_dialog_tv_nature);
        buttonGroup = view.findViewById(R.id.ll_double_buttons);
        inputPreviewView = view.findViewById(R.id.baseui_dialog_tv_input_preview);
        inputView = view.findViewById(R.id.baseui_dialog_et_input);
        inputUnitView = view.findViewById(R.id.baseui_dialog_tv_input_unit);
        closeView = view.findViewById(R.id.baseui_dialog_iv_close);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        natureView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        setTitle(title);
        setMessage(message);
        // The button count is applied before the button texts, so the visible button set is chosen
        // first.
        setButtonCount(buttonCount);
        setConfirmText(confirmText);
        setCancelText(cancelText);
        setNatureText(natureText);
        setInputPreview(inputPreview);
        setInputUnit(inputUnit);
        setInputHint(inputHint);
        setInputContent(inputContent);
        setLines(lines);
        setMaxLines(maxLines);
        setInputType(inputType);
        addViewBackground(natureView, null);
        addViewBackground(confirmView, null);
        addViewBackground(cancelView, null);
        setPressColor(pressColor);
        // After this step the field always has a LengthFilter, even with the default of
        // Integer.MAX_VALUE.
        setMaxInputLength(maxInputLength);
        // Added after setInputContent, so replaying the stored content does not go through the
        // watcher.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the Editable the view passes in, so getInputContent reflects the current
                // text in the field.
                inputContent = s;
            }
        });
    }

    /**
     * 设置输入框最大行数
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        if (inputView != null) {
            inputView.setMaxLines(maxLines);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                // Posted so the line count is read after layout, since it may still be 0 before
                // that. One or two lines are centered, and three or more are aligned to the start.
                messageView.post(new Runnable() {
                    @Override
                    public void run() {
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

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    // The names some callers use for the setters above.

    public void setPositiveText(CharSequence text) {
        setConfirmText(text);
    }

    public void setNegativeText(CharSequence text) {
        setCancelText(text);
    }

    public void setHint(CharSequence hint) {
        setInputHint(hint);
    }

    public void setUnit(CharSequence unit) {
        setInputUnit(unit);
    }

    /**
     * Never null, because it goes through getInputContent.
     */
    public CharSequence getInputText() {
        return getInputContent();
    }
}
