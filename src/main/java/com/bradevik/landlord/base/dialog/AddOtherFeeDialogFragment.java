/*
 * Shows a modal dialog with a title, a notice and two text fields, and passes both typed strings
 * to caller-supplied callbacks when the confirm or cancel button is pressed. Callers set the
 * title, initial texts, notice, filters and listeners through the setters before show().
 * setupDialog reads those fields once, while onCreateDialog builds the dialog, so setter calls
 * made after that do not change the views already shown. View fields are looked up by id in
 * setupDialog. The lifecycle overrides call super and then forward each event to an analytics
 * tracking helper.
 */
package com.bradevik.landlord.base.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class AddOtherFeeDialogFragment extends DialogFragment implements View.OnClickListener {

    public TextView titleView; // 输入框标题
    public TextView noticeView; // 提示文字
    private String title;
    private String contentOne;
    private String contentTwo;
    /**
     * Defaults to editable; setContentOneEnabled(false) makes setupDialog disable the first field
     * while still showing its preset text.
     */
    private boolean isContentOneEnabled = true;
    /**
     * Captured in onAttach and used as the Context for the corner radii and the field colour in
     * setupDialog; it is null until the fragment is attached.
     */
    private Activity activity;
    private String notice;
    /**
     * Applied only to the first field, and only when non-empty; null or a zero-length array leaves
     * that field's filters as the layout defines them.
     */
    private InputFilter[] filters;
    /**
     * Receives both field texts on confirm; when it is null the confirm button only records the
     * click and the dialog stays open.
     */
    private OnClickListener confirmListener;
    /**
     * When set, it replaces the default dismiss on cancel, so the listener must close the dialog
     * itself if that is wanted.
     */
    private OnClickListener cancelListener;

    public BltTextView positiveButton; // 确定按钮
    public BltTextView negativeButton; // 取消按钮

    public EditText contentOneView;

    public EditText contentTwoView;


    /*********************************** 对外开放回调参数和接口 ************************************/
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentOne(String contentOne) {
        this.contentOne = contentOne;
    }

    public void setContentOneEnabled(boolean editEnabled) {
        this.isContentOneEnabled = editEnabled;
    }

    public void setContentTwo(String contentTwo) {
        this.contentTwo = contentTwo;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOnConfirmClickListener(OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setOnCancleClickListener(OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setFilters(InputFilter... filters) {
        this.filters = filters;
    }

    /*********************************** 生命周期方法 ************************************/

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content layout must contain every id looked up in setupDialog; a missing id gives a
        // null view and a NullPointerException on the first call on it.
        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches are ignored, so only the buttons or the back key close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_multi_input);
        // Views are filled before the dialog is returned, so the values given through the setters
        // appear when it is first shown.
        setupDialog(dialog);
        return dialog;
    }

    /**
     * 加载资源
     *
     * @param dialog 弹窗对象
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupDialog(@NonNull Dialog dialog) {
        RelativeLayout containerView = dialog.findViewById(R.id.rl_container);
        titleView = dialog.findViewById(R.id.tv_title);
        noticeView = dialog.findViewById(R.id.tv_notice);
        negativeButton = dialog.findViewById(R.id.blt_tv_negative);
        positiveButton = dialog.findViewById(R.id.blt_tv_positive);
        contentOneView = dialog.findViewById(R.id.et_content_one);
        contentTwoView = dialog.findViewById(R.id.et_content_two);

        // 对话框背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        // Radii are given in dp and converted to pixels for the current screen: 12 dp for the card
        // and 2 dp for the fields below.
        gradientDrawable.setCornerRadius(AppUtils.dp2px(activity, 12.0F));
        containerView.setBackground(gradientDrawable);

        // 输入框
        GradientDrawable edit_drawable = new GradientDrawable();
        edit_drawable.setColor(ContextCompat.getColor(activity, R.color.default_background_color));
        edit_drawable.setCornerRadius(AppUtils.dp2px(activity, 2.0F));
        contentOneView.setBackground(edit_drawable);
        // One drawable instance is shared by both fields, so any later change to it shows on both.
        contentTwoView.setBackground(edit_drawable);

        // Each optional value is applied only when non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(contentOne)) {
            contentOneView.setText(contentOne);
            // Moves the cursor to the end of the preset text, so typing appends; for example,
            // "120" puts the cursor at index 3.
            contentOneView.setSelection(contentOne.length());
        }
        // Applied whether or not there is preset text.
        contentOneView.setEnabled(isContentOneEnabled);

        if (!TextUtils.isEmpty(contentTwo)) {
            contentTwoView.setText(contentTwo);
            contentTwoView.setSelection(contentTwo.length());
        }
        if (!TextUtils.isEmpty(notice)) {
            noticeView.setText(notice);
        }

        if (filters != null && filters.length > 0) {
            contentOneView.setFilters(filters);
        }
        // The keyboard call is posted through the first field's handler to run 100 ms later rather
        // than at once.
        contentOneView.postDelayed(this::showKeyboard, 100L);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    private void showKeyboard() {
        AppUtils.toggleSoftInput(contentOneView.getContext());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id; only the two buttons register this listener.
        switch (v.getId()) {
            case R.id.blt_tv_positive:
                // Confirm never dismisses here; closing the dialog after a confirm is left to the
                // listener.
                if (null != confirmListener) {
                    confirmListener.onClick(contentOneView.getText().toString(),
                            contentTwoView.getText().toString());
                }
                break;
            case R.id.blt_tv_negative:
                // The keyboard is hidden before either the listener or the default dismiss runs.
                AppUtils.hideSoftInputFromView(contentOneView);
                if (null != cancelListener) {
                    cancelListener.onClick(contentOneView.getText().toString(),
                            contentTwoView.getText().toString());
                } else {
                    getDialog().dismiss();
                }
                break;
            default:
                break;
        }
        // Tracking runs after the handling for every id, including the default branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (getDialog().getWindow() != null) {
            // An empty ColorDrawable draws nothing, so only the rounded card from setupDialog is
            // visible around the content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Shows under a fixed tag; any exception thrown by show is discarded, so the caller gets no
     * sign that the dialog did not appear.
     */
    public void show(FragmentManager manager) {
        try {
            super.show(manager, "AddOtherFeeDialogFragment");
        } catch (Exception e) {

        }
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

    /**
     * Callback shared by both buttons; it receives the first and second field texts, in that
     * order.
     */
    public interface OnClickListener {
        void onClick(String contentOne, String contentTwo);
    }
}
