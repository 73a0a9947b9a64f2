/*
 * Keeps the chosen date in three fields and mirrors them onto three string wheels. A wheel's
 * selection calls onWheel, which re-runs setDate so that clamping and the day list are handled in
 * one place, and then reports the clamped date. The year list is fixed at construction as the
 * current year plus and minus YEAR_SPAN.
 */
package com.bradevik.basic.widgets.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bradevik.basic.widgets.datepicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels side by side; the day wheel follows the month's length, and can be
 * left out (setShowNoDay) to pick a month.
 */
public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    /**
     * 50 years on each side gives 101 entries; a year's wheel index is year - startYear.
     */
    private static final int YEAR_SPAN = 50;

    private final WheelPicker<String> yearPicker;
    private final WheelPicker<String> monthPicker;
    private final WheelPicker<String> dayPicker;
    private final int startYear;
    private int year;
    private int month;
    private int day;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        startYear = year - YEAR_SPAN;
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= year + YEAR_SPAN; y++) {
            years.add(y + "年");
        }
        yearPicker.setDataList(years);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        monthPicker.setDataList(months);
        // Each wheel changes only its own field and passes the other two current values; positions
        // are 0-based, so months and days add 1.
        yearPicker.setOnWheelChangeListener((item, position) -> onWheel(startYear + position, month, day));
        monthPicker.setOnWheelChangeListener((item, position) -> onWheel(year, position + 1, day));
        dayPicker.setOnWheelChangeListener((item, position) -> onWheel(year, month, position + 1));
        initDate(year, month, day);
    }

    private WheelPicker<String> addWheel(Context context) {
        WheelPicker<String> wheel = new WheelPicker<>(context);
        // A width of 0 with weight 1 splits the row evenly between the visible wheels.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void onWheel(int year, int month, int day) {
        // setDate moves the wheels with selectItem's no-notify form, so it does not fire the wheel
        // listeners again.
        setDate(year, month, day, false);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this.year, this.month, this.day);
        }
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, and day 1 is valid in every month while the month's length
        // is read.
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day list is rebuilt only when the month length differs, for example going from 31 to
        // 30 or 28 days.
        if (dayPicker.getDataList().size() != days) {
            List<String> list = new ArrayList<>();
            for (int d = 1; d <= days; d++) {
                list.add(d + "日");
            }
            dayPicker.setDataList(list);
        }
        // Clamps a day past the month's end; 31 becomes 30 when April is chosen.
        day = Math.min(day, days);
    }

    /**
     * Shows the date without telling the listener.
     */
    public void initDate(int year, int month, int day) {
        setDate(year, month, day, false);
    }

    public void setDate(int year, int month, int day) {
        setDate(year, month, day, false);
    }

    public void setDate(int year, int month, int day, boolean smooth) {
        // The year is clamped to the 101 listed years and the month to 1..12; the day only gets a
        // lower bound here, because updateDays applies the upper one.
        this.year = Math.max(startYear, Math.min(year, startYear + 2 * YEAR_SPAN));
        this.month = Math.max(1, Math.min(month, 12));
        this.day = Math.max(1, day);
        // Must run before the day wheel is moved, so that its list already has the month's length;
        // setDataList also pulls the day wheel's position into range.
        updateDays();
        yearPicker.selectItem(this.year - startYear, smooth);
        monthPicker.selectItem(this.month - 1, smooth);
        dayPicker.selectItem(this.day - 1, smooth);
    }

    public void setSelectedDate(int year, int month, int day, boolean smooth) {
        setDate(year, month, day, smooth);
    }

    public void setShowNoDay(boolean showNoDay) {
        // GONE lets the other two wheels share the width; the day field is still kept and returned
        // by getDay.
        dayPicker.setVisibility(showNoDay ? GONE : VISIBLE);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
