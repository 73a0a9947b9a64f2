/*
 * Shows a bottom-sheet calendar where the user marks one date, optionally within a start/end
 * range, and hands it back as a java.util.Date. Callers configure it through setRange,
 * setSelectedDate, setSchemeDate, setScheme and setSchemeColor. Values set before show are stored
 * in fields and applied once in setupDialogView, while setSelectedDate and setSchemeDate also push
 * to the calendar directly once it is bound. Taps on the calendar rewrite the single-entry
 * schemeDates list. Button clicks reach onClick through the generated binding, which then
 * dismisses, reports the marked date to OnConfirmListener, or moves the calendar by a year or a
 * month.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DateRangeChooseDialogFragment extends DialogFragment {
    /**
     * Fragment tag passed to the FragmentManager by show(FragmentManager).
     */
    private static final String TAG = "DateRangeChoose";

    /**
     * The view fields are public because the generated binding class assigns them directly; they
     * are null until ButterKnife.bind runs in setupDialogView and again after unbind.
     */
    public CalendarView calendarView;
    public BltTextView cancelButton;
    public BltTextView confirmButton;
    public TextView todayView;
    public ImageView yearMinusView;

    public ImageView yearPlusView;
    public TextView yearView;
    public ImageView monthMinusView;

    public ImageView monthPlusView;
    public TextView monthView;

    /**
     * Month names loaded from R.array.months in onCreateDialog; onMonthChanged indexes them with
     * month - 1 because months here are 1-based, so month 1 reads months[0].
     */
    private String[] months;
    //起始日期
    private Calendar startCalendar;
    //终止日期
    private Calendar endCalendar;
    //默认选中的日期
    private Calendar selectedCalendar;
    //确认按钮监听器
    private OnConfirmListener confirmListener;

    //已选中日期
    private List<Calendar> schemeDates = new ArrayList<>(1);
    /**
     * Color copied onto each date the user taps; setSchemeDate also overwrites it.
     */
    @ColorInt
    private int schemeColor;
    /**
     * Scheme text stored on each marked date alongside schemeColor.
     */
    private String scheme;

    /**
     * Binding handle returned by ButterKnife.bind, released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull fails fast if the fragment has no context when the dialog is built.
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        // Loaded before setupDialogView, which registers onMonthChanged, the only reader of this
        // array.
        months = getContext().getResources().getStringArray(R.array.months);
        setupDialogView(dialog);
        return dialog;
    }

    private void setupDialogView(BottomSheetDialog dialog) {
        // The content must be set first, because setupBottomSheet looks up the sheet container and
        // ButterKnife.bind looks up the layout's views, and both exist only after setContentView.
        dialog.setContentView(R.layout.dialog_date_range_choose);
        setupBottomSheet(dialog);
        unbinder = ButterKnife.bind(this, dialog);
        // Labels the today view with the calendar's current year, month and day, filled into the
        // format_date string.
        todayView.setText(String.format(getString(R.string.format_date),
                calendarView.getCurYear(), calendarView.getCurMonth(),
                calendarView.getCurDay()));
        calendarView.setOnMonthChangeListener(this::onMonthChanged);
        calendarView.A(0, 0, 0);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Ignores selections not made by a tap, so the marked date changes only through
                // user clicks.
                if (!isClick) {
                    return;
                }

                // schemeDates holds at most one entry: the first tap adds a copy of the tapped
                // day, and each later tap replaces it, so the marker follows the latest tap.
                int schemeDateSize = schemeDates.size();
                //选择的日期个数为0
                if (schemeDateSize == 0) {
                    // A fresh copy carries schemeColor and scheme without altering the calendar
                    // object passed in by the view.
                    Calendar schemeCalendar = copySchemeCalendar(calendar, schemeColor, scheme);
                    schemeDates.add(schemeCalendar);

                } else //选择的日期个数为1
                    if (schemeDateSize == 1) {
                        Calendar schemeCalendar = copySchemeCalendar(calendar, schemeColor, scheme);
                        schemeDates.set(0, schemeCalendar);
                    }
                // Re-sends the updated list to the calendar view after every tap.
                calendarView.setSchemeDate(schemeDates);
            }
        });
        // Applies a date marked through setSchemeDate before the view existed.
        if (schemeDates.size() > 0) {
            calendarView.setSchemeDate(schemeDates);
        }

        // The range is applied only when both ends were set through setRange; each end goes to
        // calendarView.G as year, month and day.
        if (startCalendar != null && endCalendar != null) {
            calendarView.G(
                    startCalendar.getYear(),
                    startCalendar.getMonth(),
                    startCalendar.getDay(),
                    endCalendar.getYear(),
                    endCalendar.getMonth(),
                    endCalendar.getDay());
        }
        // Sets the initial position from the setSelectedDate value if given, else from the range
        // start; with neither, the calendar is left untouched.
        if (selectedCalendar != null) {
            calendarView.o(
                    selectedCalendar.getYear(),
                    selectedCalendar.getMonth(),
                    selectedCalendar.getDay());
        } else if (startCalendar != null) {
            calendarView.o(
                    startCalendar.getYear(),
                    startCalendar.getMonth(),
                    startCalendar.getDay());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Makes the sheet non-hideable and sets its peek height to the full screen height, so the
     * collapsed sheet can already show up to a whole screen of content.
     */
    private void setupBottomSheet(Dialog dialog) {
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in; making
        // it transparent leaves only the layout's own background visible.
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        FrameLayout bottomSheet = (FrameLayout) view;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics dm = Objects.requireNonNull(getActivity()).getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        behavior.setPeekHeight(screenHeight);
    }

    /**
     * Handles every click forwarded by the generated binding, switching on the clicked view's id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blt_tv_cancel:
                dismiss();
                break;
            // Confirm does not dismiss; the listener receives the fragment so it can dismiss it.
            // With no marked date, toDate(null) passes null to the listener.
            case R.id.blt_tv_confirm:
                if (confirmListener != null) {
                    Calendar calendar = schemeDates.size() > 0 ? schemeDates.get(0) : null;
                    confirmListener.onConfirm(this, toDate(calendar));
                }
                break;
            case R.id.tv_today:
                calendarView.q();
                break;
            // Steps back one year, clamped to the range start. Example: the selected day is in
            // month 5 of year Y and the start is day 10 of month 8 of Y-1; day 1 of month 5 of Y-1
            // lies before the start, so the start's year, month and day go to calendarView.o
            // instead.
            case R.id.iv_year_sub:
                //前一年早于起始日期时跳转到起始日期
                Calendar selectedCalendar = calendarView.getSelectedCalendar();
                Calendar lastYearFirstDay = new Calendar();
                lastYearFirstDay.setYear(selectedCalendar.getYear() - 1);
                lastYearFirstDay.setMonth(selectedCalendar.getMonth());
                lastYearFirstDay.setDay(1);
                if (startCalendar != null && compareDate(startCalendar, lastYearFirstDay) > 0) {
                    calendarView.o(startCalendar.getYear(), startCalendar.getMonth(), startCalendar.getDay());
                } else {
                    //跳转到前一年同月1日
                    calendarView.o(selectedCalendar.getYear() - 1, selectedCalendar.getMonth(), 1);
                }
                break;
            // Steps forward one year, clamped to the range end, which is compared with the same
            // day one year later from getNextYear; java.util.Calendar.add turns day 29 of month 2
            // into day 28 when that year has no such day. If the end is earlier, day 1 of the
            // end's month is used, else day 1 of the same month next year. selectedCalendar here
            // is the local declared in the previous case, which shadows the field.
            case R.id.iv_year_plus:
                //后一年晚于终止日期时跳转到终止日期所在月1日
                selectedCalendar = calendarView.getSelectedCalendar();
                if (endCalendar != null && compareDate(endCalendar, getNextYear(selectedCalendar)) < 0) {
                    calendarView.o(endCalendar.getYear(), endCalendar.getMonth(), 1);
                } else {
                    //跳转到后一年同月1日
                    calendarView.o(selectedCalendar.getYear() + 1, selectedCalendar.getMonth(), 1);
                }
                break;
            case R.id.iv_month_sub:
                calendarView.u();
                break;
            case R.id.iv_month_plus:
                calendarView.s();
                break;
        }
    }

    /**
     * Updates the month and year labels whenever the calendar reports a month change.
     */
    private void onMonthChanged(int year, int month) {
        //当前年月
        monthView.setText(months[month - 1]);
        yearView.setText(String.valueOf(year));
    }

    /**
     * Starts from DateUtil.getTodayStart and overwrites only year, month and day, so every other
     * field comes from that helper. The month is 1-based here but 0-based in java.util.Calendar,
     * so month 12 is set as MONTH 11. A null input gives a null result.
     */
    private Date toDate(Calendar calendar) {
        Date date = null;
        if (calendar != null) {
            java.util.Calendar tmpCalendar = DateUtil.getTodayStart();
            tmpCalendar.set(java.util.Calendar.YEAR, calendar.getYear());
            tmpCalendar.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            tmpCalendar.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
            date = tmpCalendar.getTime();
        }
        return date;
    }

    public void show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, TAG);
        } catch (Exception e) {
        }
    }

    /**
     * Ignored unless both dates are non-null; the ends are only stored, so they take effect the
     * next time the dialog view is set up.
     */
    public void setRange(Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            this.startCalendar = toCalendar(startDate);
            this.endCalendar = toCalendar(endDate);
        }
    }

    /**
     * Stored for setupDialogView and, if the calendar view is already bound, also passed to it
     * right away.
     */
    public void setSelectedDate(Date date) {
        if (date != null) {
            selectedCalendar = toCalendar(date);
            if (selectedCalendar != null && calendarView != null) {
                calendarView.o(
                        selectedCalendar.getYear(),
                        selectedCalendar.getMonth(),
                        selectedCalendar.getDay());
            }
        }
    }

    /**
     * Inverse of toDate: reads the fields in the default time zone and adds 1 to the 0-based
     * month, so MONTH 0 becomes month 1. Returns null for null.
     */
    private Calendar toCalendar(Date date) {
        Calendar calendar = null;
        if (date != null) {
            calendar = new Calendar();
            java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
            tmpCalendar.setTime(date);
            calendar.setYear(tmpCalendar.get(java.util.Calendar.YEAR));
            calendar.setMonth(tmpCalendar.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(tmpCalendar.get(java.util.Calendar.DATE));
        }
        return calendar;
    }

    public void setSchemeColor(@ColorInt int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Replaces any marked date with this one and makes its color and scheme the defaults for later
     * taps; a null date leaves the list unchanged but still updates those defaults.
     */
    public void setSchemeDate(Date date, @ColorInt int schemeColor, String scheme) {
        Calendar calendar = toCalendar(date);
        if (calendar != null) {
            schemeDates.clear();
            calendar.setSchemeColor(schemeColor);
            calendar.setScheme(scheme);
            schemeDates.add(calendar);
            if (calendarView != null) {
                calendarView.setSchemeDate(schemeDates);
            }
        }
        this.schemeColor = schemeColor;
        this.scheme = scheme;
    }

    /**
     * Copies only year, month and day from the tapped calendar, then adds the given color and
     * scheme.
     */
    private Calendar copySchemeCalendar(Calendar calendar, @ColorInt int schemeColor, String scheme) {
        Calendar c = new Calendar();
        c.setYear(calendar.getYear());
        c.setMonth(calendar.getMonth());
        c.setDay(calendar.getDay());
        c.setSchemeColor(schemeColor);
        c.setScheme(scheme);
        return c;
    }

    /**
     * 比较两个Calendar是否是同一年同一月同一日
     *
     * @return 同一年同一月同一日返回0；calendar在other之后返回1；calendar在other之前返回-1
     */
    private int compareDate(@NonNull Calendar calendar, @NonNull Calendar other) {
        if (calendar.getTimeInMillis() > other.getTimeInMillis()) {
            return 1;
        } else if (calendar.getTimeInMillis() == other.getTimeInMillis()) {
            return 0;
        } else {
            return -1;
        }
    }

    //获取calendar前一年的同一月同一日
    private Calendar getLastYear(Calendar calendar) {
        java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
        tmpCalendar.setTimeInMillis(calendar.getTimeInMillis());
        tmpCalendar.add(java.util.Calendar.YEAR, -1);
        return toCalendar(tmpCalendar.getTime());
    }

    //获取calendar后一年的同一月同一日
    private Calendar getNextYear(Calendar calendar) {
        java.util.Calendar tmpCalendar = java.util.Calendar.getInstance();
        tmpCalendar.setTimeInMillis(calendar.getTimeInMillis());
        tmpCalendar.add(java.util.Calendar.YEAR, 1);
        return toCalendar(tmpCalendar.getTime());
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Each lifecycle override below calls super first and then reports the event to
     * FragmentTrackHelper for analytics.
     */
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
     * Receives the fragment and the marked date, or null when no date is marked.
     */
    public interface OnConfirmListener {
        void onConfirm(DateRangeChooseDialogFragment fragment, Date date);
    }
}
