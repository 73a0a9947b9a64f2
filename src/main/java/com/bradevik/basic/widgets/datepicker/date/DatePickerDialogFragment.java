/*
 * Builds its dialog in code: a bar with cancel and confirm above a DatePicker. The date handed to
 * setSelectedDate is kept in a field and applied whenever the picker exists, so it works both
 * before and after the dialog is created. Confirm reads the picker's current year, month and day
 * and gives them to the listener together with the fragment, leaving the listener to dismiss it.
 */
package com.bradevik.basic.widgets.datepicker.date;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker at the bottom of the screen; confirm hands the picked date to the listener, which
 * dismisses the dialog.
 */
public class DatePickerDialogFragment extends DialogFragment {

    public interface OnDateChooseListener {
        void onDateChoose(DatePickerDialogFragment fragment, int year, int month, int day);
    }

    private Date selectedDate;
    private OnDateChooseListener onDateChooseListener;
    /**
     * Null until onCreateDialog builds the picker.
     */
    private DatePicker datePicker;

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        applySelectedDate();
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        this.onDateChooseListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "DatePickerDialogFragment");
    }

    private void applySelectedDate() {
        if (datePicker == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Without a selected date, the picker shows today.
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }
        // Calendar months are 0-based; the picker's months are 1-based.
        datePicker.initDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(requireContext());
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        // Cancel closes the dialog without calling the listener.
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(requireContext());
        TextView confirm = new TextView(requireContext());
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#4E8CEE"));
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> onConfirm());
        bar.addView(cancel);
        // The zero-width spacer with weight 1 pushes confirm to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        datePicker = new DatePicker(requireContext());
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies a date that was set before the dialog existed.
        applySelectedDate();

        dialog.setContentView(root);
        // The window is made full-width and anchored at the bottom, with a transparent background
        // so only the white layout shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private void onConfirm() {
        if (onDateChooseListener != null) {
            // The values come from the picker and are already clamped to its ranges; the dialog
            // stays open until the listener dismisses it.
            onDateChooseListener.onDateChoose(this, datePicker.getYear(), datePicker.getMonth(), datePicker.getDay());
        } else {
            // Without a listener, confirm just closes the dialog.
            dismiss();
        }
    }
}
