/*
 * Builds a dialog whose window holds an inflated layout with a title and message area (or a
 * caller-supplied view), an optional text field with a unit label, an optional counter with plus
 * and minus icons, and up to two bottom buttons. The Builder setters only record values in fields.
 * create() makes the dialog, inflates the layout and sets window gravity, then runs findViews,
 * updateViews and bindClickListeners in that order, because the bind steps read the views that
 * findViews looks up. The Builder keeps the dialog and its views after create(), so getInputText,
 * getCountText and dismiss act on the most recently created dialog. Clicks on the bottom buttons
 * go through Builder.onClick to a single DialogInterface.OnClickListener.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.widgets.BltTextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds nothing to Dialog; instances are made by Builder.create() with the CustomWindowDialog
 * style.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores configuration until create(), then also holds the created dialog and its views, and
     * acts as the click listener of both bottom buttons.
     */
    public static class Builder implements View.OnClickListener {
        private DialogInterface.OnClickListener clickListener;
        /**
         * create() ORs each entry into gravity; a null or empty list leaves gravity as it is.
         */
        private ArrayList<Integer> gravityFlags = new ArrayList<>();
        private boolean showAddDelete = false;
        private boolean showButtons = true;
        private boolean showContent = true;
        private boolean showEdit = false;
        private String leftButtonText;
        private String rightButtonText;
        private String title;
        private String content;
        private String unit;
        private String hint;
        /**
         * Zero means no length filter is put on the text field.
         */
        private int maxLength = 0;
        /**
         * Zero keeps the input type that the layout defines.
         */
        private int inputType = 0;
        private int maxLines = 0;
        /**
         * Starting number shown in the counter; the plus and minus buttons change the displayed
         * text, not this field.
         */
        private int count;
        /**
         * Counter bounds for the plus and minus buttons. Both default to 0, so with a count of 0
         * and no setters, neither button changes the number.
         */
        private int maxValue;
        private int minValue;
        private int gravity = Gravity.CENTER;
        /**
         * Defaults to 0, which equals View.VISIBLE, so the unit label is shown with the edit row
         * unless another value is set; other values leave the label as the layout defines it.
         */
        private int unitVisibility;
        /**
         * In dp; subtracted from the display width when a custom view is shown at full width.
         */
        private int horizontalMargin = 20;
        private int titleColor = Color.parseColor("#1c223c");
        /**
         * In sp, like contentSize.
         */
        private int titleSize = 18;
        private int contentColor = Color.parseColor("#9696a0");
        private int contentSize = 14;
        private int leftButtonColor = Color.parseColor("#4e8cee");
        private int rightButtonColor = Color.parseColor("#4e8cee");
        /**
         * Read only when a custom view is set.
         */
        private boolean fullWidth = true;
        private boolean cancelOnTouchOutside;

        private Context context;
        /**
         * When not null, replaces the title and message in the content area.
         */
        private View customView;
        /**
         * Both are set by create() and replaced on each call.
         */
        private CustomDialog dialog;
        private View rootView;

        private EditText editText;
        private RelativeLayout contentLayout;
        private LinearLayout addDeleteLayout;
        private LinearLayout editLayout;
        private TextView titleView, contentView;
        private TextView unitView;
        private TextView countView;
        private ImageView addButton, deleteButton;


        private RelativeLayout buttonLayout;
        private View dividerView;
        private BltTextView leftButton, rightButton;
        /**
         * Applied to the content area only when both values are above zero; setMargins enforces
         * this.
         */
        private int marginTop;
        private int marginBottom;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows or hides the counter row and sets its text from count; the plus and minus
         * listeners are attached even when the row is hidden.
         */
        private void bindAddDelete() {
            if (showAddDelete) {
                if (addDeleteLayout.getVisibility() != View.VISIBLE) {
                    addDeleteLayout.setVisibility(View.VISIBLE);
                }
            } else {
                addDeleteLayout.setVisibility(View.GONE);
            }
            countView.setText(String.valueOf(count));
            addButton.setOnClickListener(this::onAddClick);

            deleteButton.setOnClickListener(this::onDeleteClick);
        }

        // 设置底部按钮
        private void bindButtons() {
            // The whole bar is hidden when buttons are turned off or both labels are empty, so the
            // click listener then has no visible button.
            if ((!showButtons) || (TextUtils.isEmpty(leftButtonText) && TextUtils.isEmpty(rightButtonText))) {
                buttonLayout.setVisibility(View.GONE);
            } else {
                if (buttonLayout.getVisibility() != View.VISIBLE) {
                    buttonLayout.setVisibility(View.VISIBLE);
                }

                // The divider shows only when both labels are set: it becomes visible with the
                // left button and is hidden again when either label is empty.
                if (!TextUtils.isEmpty(leftButtonText)) {
                    if (leftButton.getVisibility() != View.VISIBLE) {
                        leftButton.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                    }
                    leftButton.setText(leftButtonText);
                    leftButton.setTextColor(leftButtonColor);
                } else {
                    leftButton.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(rightButtonText)) {
                    if (rightButton.getVisibility() != View.VISIBLE) {
                        rightButton.setVisibility(View.VISIBLE);
                    }
                    rightButton.setText(rightButtonText);
                    rightButton.setTextColor(rightButtonColor);
                } else {
                    rightButton.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * With no custom view, fills the title and message from their fields; with a custom view,
         * replaces the content area's children with that view.
         */
        private void bindContent() {
            // contentLayout
            if (customView == null) {
                // Example: title "Hi" with an empty message hides only the message view and keeps
                // the area visible.
                if ((!showContent) || (TextUtils.isEmpty(title) && TextUtils.isEmpty(content))) {
                    contentLayout.setVisibility(View.GONE);
                } else {
                    // Values go to setMargins as pixels, e.g. (24, 16) gives a 24 px top and 16 px
                    // bottom margin; the cast assumes the area sits in a LinearLayout.
                    if (marginTop > 0 && marginBottom > 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                        params.setMargins(0, marginTop, 0, marginBottom);
                        contentLayout.setLayoutParams(params);
                    }
                    if (contentLayout.getVisibility() != View.VISIBLE) {
                        contentLayout.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        if (titleView.getVisibility() != View.VISIBLE) {
                            titleView.setVisibility(View.VISIBLE);
                        }
                        titleView.setText(title);
                        titleView.setTextColor(titleColor);
                        // Always true here, because the default is 18 and setTitleSize ignores
                        // values of zero or below; the same holds for contentSize.
                        if (titleSize > 0) {
                            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                        }
                    } else {
                        titleView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(content)) {
                        if (contentView.getVisibility() != View.VISIBLE) {
                            contentView.setVisibility(View.VISIBLE);
                        }
                        contentView.setText(content);
                        contentView.setTextColor(contentColor);
                        if (contentSize > 0) {
                            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
                        }
                    } else {
                        contentView.setVisibility(View.GONE);
                    }
                }
            } else {
                if (contentLayout.getVisibility() != View.VISIBLE) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                // Removes the layout's own title and message children. The custom view is then
                // detached from any earlier parent, because a View may have only one parent and
                // addView throws if it already has one.
                contentLayout.removeAllViews();
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                contentLayout.addView(customView);
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Each step touches only its own section, and every step needs findViews() to have run on
         * the current rootView.
         */
        private void updateViews() {
            bindContent();
            bindEditText();
            bindAddDelete();
            bindButtons();

        }

        // 设置输入框显示，不显示的话隐藏
        private void bindEditText() {
            if (showEdit) {
                if (editLayout.getVisibility() != View.VISIBLE) {
                    editLayout.setVisibility(View.VISIBLE);
                }
                if (inputType != 0) {
                    editText.setInputType(inputType);
                }
                if (maxLength != 0) {
                    // Replaces any filters the layout puts on the field with this single length
                    // limit.
                    InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
                    editText.setFilters(filters);
                }
                if (maxLines > 0) {
                    editText.setMaxLines(maxLines);
                }
                if (!TextUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }
                if (unitVisibility == View.VISIBLE) {
                    unitView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(unit)) {
                    unitView.setText(unit);
                }
            } else {//默认不显示
                editLayout.setVisibility(View.GONE);
            }

        }


        // 找出视图各个控件
        private void findViews() {
            // Looks up each view inside rootView, so create() must inflate it before this runs;
            // the ids belong to layout_custom_dialog.
            contentLayout = rootView.findViewById(R.id.custom_dialog_rl_contentView);
            editLayout = rootView.findViewById(R.id.custom_dialog_ll_editview);
            addDeleteLayout = rootView.findViewById(R.id.ll_add_delete);
            editText = rootView.findViewById(R.id.et_content_dialog);
            unitView = rootView.findViewById(R.id.tv_edit_unit);
            titleView = rootView.findViewById(R.id.custom_dialog_tv_title);
            contentView = rootView.findViewById(R.id.custom_dialog_tv_content);
            addButton = rootView.findViewById(R.id.iv_edit_add);
            deleteButton = rootView.findViewById(R.id.iv_edit_delete);
            countView = rootView.findViewById(R.id.tv_content_num);

            buttonLayout = rootView.findViewById(R.id.custom_dialog_rl_btnview);
            leftButton = rootView.findViewById(R.id.custom_dialog_leftbtn);
            rightButton = rootView.findViewById(R.id.custom_dialog_rightbtn);

            dividerView = rootView.findViewById(R.id.custom_dialog_btn_separate);
        }

        //add的点击事件
        @SensorsDataInstrumented
        private void onAddClick(View v) {
            // Reads the current number from the counter text, not from count. Example: with
            // maxValue 5, a tap turns 4 into 5, and the next tap shows the toast instead.
            if (TextUtils.isEmpty(countView.getText().toString()) || Integer.parseInt(countView.getText().toString()) >= maxValue) {
                Toast.makeText(context, "最大值不能超过" + maxValue, Toast.LENGTH_SHORT).show();
            } else {
                int currentNum = Integer.parseInt(countView.getText().toString());
                countView.setText(String.valueOf(currentNum+1));
            }
            // Reports the click to the Sensors Data auto-track helper after either branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        //Delete的点击事件
        @SensorsDataInstrumented
        private void onDeleteClick(View v) {
            // Example: with minValue 1, a tap turns 2 into 1, and the next tap shows the toast.
            if (!TextUtils.isEmpty(countView.getText().toString()) && Integer.parseInt(countView.getText().toString()) > minValue) {
                int currentNum = Integer.parseInt(countView.getText().toString());
                countView.setText(String.valueOf(currentNum-1));
            } else {
                Toast.makeText(context, "最小值不能低于" + minValue, Toast.LENGTH_SHORT).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Alias of setShowEdit.
         */
        public Builder setShowInput(boolean showInput) {
            return setShowEdit(showInput);
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        /** The left button reports BUTTON_NEGATIVE. */
        public Builder setNegativeText(String text) {
            return setLeftButtonText(text);
        }

        /** The right button reports BUTTON_POSITIVE. */
        public Builder setPositiveText(String text) {
            return setRightButtonText(text);
        }

        /**
         * Alias of setOnButtonClickListener.
         */
        public Builder setOnClickListener(DialogInterface.OnClickListener clickListener) {
            return setOnButtonClickListener(clickListener);
        }

        public Builder setShowEdit(boolean showEdit) {
            this.showEdit = showEdit;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setHint(String hintContent) {
            this.hint = hintContent;
            return this;
        }

        /**
         * Sets only the starting text; read the value after taps with getCountText().
         */
        public Builder setCount(int defaultCount) {
            this.count = defaultCount;
            return this;
        }


        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        /**
         * create() ORs gravityFlags into this field itself, so calling create() again keeps the
         * flags already merged.
         */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The list itself is kept, so changes made to it before create() still take effect.
         */
        public Builder setGravityFlags(ArrayList<Integer> gravityFlags) {
            this.gravityFlags = gravityFlags;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButton(String text, int textColor) {
            this.leftButtonText = text;
            this.leftButtonColor = textColor;
            return this;
        }

        /**
         * Needs create() to have set the dialog and found the buttons. With no listener, this
         * method gives the buttons no click handler, so they do not dismiss the dialog either.
         */
        public void bindClickListeners() {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            // 设置按钮点击事件
            if (clickListener != null) {
                leftButton.setOnClickListener(this);
                rightButton.setOnClickListener(this);
            }
        }

        public Builder setHorizontalMargin(int horizontalMargin) {
            this.horizontalMargin = horizontalMargin;
            return this;
        }

        public Builder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setMinValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButton(String text, int textColor) {
            this.rightButtonText = text;
            this.rightButtonColor = textColor;
            return this;
        }

        public Builder setTitleStyle(int color, int fontSize) {
            setTitleColor(color);
            setTitleSize(fontSize);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Ignores the call unless both values are above zero; e.g. (10, 0) keeps the earlier
         * margins.
         */
        public Builder setMargins(int marginTop, int marginBottom) {
            if (marginTop > 0 && marginBottom > 0) {
                this.marginTop = marginTop;
                this.marginBottom = marginBottom;
            }
            return this;
        }

        /**
         * Values of zero or below are ignored and the size stays as it was.
         */
        public Builder setTitleSize(int titleSize) {
            if (titleSize > 0) {
                this.titleSize = titleSize;
            }
            return this;
        }


        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setUnitVisibility(int unitvisibility) {
            this.unitVisibility = unitvisibility;
            return this;
        }

        /**
         * 创建一个对话框实例
         *
         * @return CustomDialog实例
         */
        @SuppressLint({"InflateParams", "ResourceType"})
        public CustomDialog create() {

            // Each call builds a new dialog and view tree and replaces the ones held by this
            // Builder.
            dialog = new CustomDialog(context, R.style.CustomWindowDialog);
            // 实例化对话框视图
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
            // rootView was inflated with no parent, so these WRAP_CONTENT params size it inside
            // the dialog window.
            dialog.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setWindowAnimations(1);
            // 设置对话框大小和位置
            if (gravityFlags != null && gravityFlags.size() > 0) {
                Iterator<Integer> iterator = gravityFlags.iterator();
                while (iterator.hasNext()) {
                    int flag = iterator.next();
                    gravity = gravity | flag;
                }
                window.setGravity(gravity);
            } else {
                window.setGravity(gravity);
            }

            findViews();
            updateViews();
            bindClickListeners();

            // With a custom view, the width is the display width minus horizontalMargin dp, or
            // what the style gives when fullWidth is false. Otherwise the width is fixed at 270
            // dp. Example at density 3 on a 1080 px display: 1080 - 60 = 1020 px with the default
            // margin of 20.
            if (customView != null) {
                rootView.setBackgroundColor(Color.TRANSPARENT);
                if (fullWidth) {
                    Display display = window.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = window.getAttributes();
                    p.width = display.getWidth() - dpToPx(context, horizontalMargin);
                    window.setAttributes(p);
                }
            } else {
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = dpToPx(context, 270);
                window.setAttributes(p);
            }

            return dialog;
        }

        /**
         * Does nothing before create(); afterwards it closes only the latest dialog.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Adds 0.5 to round to the nearest pixel: 270 dp at density 2.75 gives 742.5 + 0.5 = 743
         * px. If reading the metrics throws, the dp value is returned unscaled.
         */
        public int dpToPx(Context context, float dpValue) {
            float density;
            try {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                density = dm.density;
                return (int) (dpValue * density + 0.5f);
            } catch (Exception ignored) {
                return (int) dpValue;
            }
        }

        /**
         * Works only after create() has found editText; returns the text untrimmed, unlike
         * getCountText.
         */
        public String getInputText() {
            return editText.getText().toString();
        }

        public String getCountText() {
            return countView.getText().toString().trim();
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // The left button calls the listener and then dismisses the dialog. The right button
            // only calls the listener, so the dialog stays open unless the listener closes it.
            int id = v.getId();
            if (id == R.id.custom_dialog_leftbtn) {
                clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                dialog.dismiss();
            }else if(id == R.id.custom_dialog_rightbtn){
                clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
        /**
         * Reverses dpToPx with the same half-up rounding, e.g. 743 px at density 2.75 gives 270.18
         * + 0.5, which truncates to 270.
         */
        public int pxToDp(Context context, float pxValue) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float density = dm.density;
            return (int) (pxValue / density + 0.5f);
        }

        public Builder setOnButtonClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public Builder setContentStyle(int color, int fontSize) {
            setContentColor(color);
            setContentSize(fontSize);
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            if (contentSize > 0) {
                this.contentSize = contentSize;
            }
            return this;
        }

        /**
         * When set, create() shows this view in place of the title and message, ignores
         * showContent, and sizes the window from fullWidth and horizontalMargin.
         */
        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setShowAddDelete(boolean showAddDelete) {
            this.showAddDelete = showAddDelete;
            return this;
        }

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        public Builder setShowContent(boolean showContent) {
            this.showContent = showContent;
            return this;
        }
    }
}
