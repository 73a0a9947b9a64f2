/*
 * Shows a dialog of five wheels (year, month, day, hour, minute) limited to the range from a start
 * day to an end day. showPicker fills the year, hour and minute wheels, then derives the months
 * from the selected year and the days from the selected year and month, selecting each in turn.
 * Year changes refill months and days, and month changes refill days, so each wheel's list follows
 * the wheels left of it. On confirm an OnYearMonthDayTimePickListener receives all five
 * zero-padded texts.
 */
package com.bradevik.basic.widgets.singlepicker.picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks a day and a time of day (24 hours) within a range of days.
 */
public class DateTimePicker extends WheelDialog {

    /**
     * Only the OnYearMonthDayTimePickListener subtype is called back.
     */
    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startYear = 2000;
    private int endYear = 2050;
    private int startMonth = 1;
    private int startDay = 1;
    private int endMonth = 12;
    private int endDay = 31;
    /**
     * Indexes 0 to 4 match the wheels: year, month, day, hour, minute.
     */
    private final int[] selected = new int[5];
    private OnDateTimePickListener listener;

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        // Opens at the current time; Calendar months start at 0, hence the + 1.
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /**
     * The first day of the range.
     */
    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    /**
     * The last day of the range.
     */
    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * The day and time the picker opens at.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
        selected[3] = hour;
        selected[4] = minute;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the year from the wheel itself, so the year wheel must already hold a list and a
     * selection; a null current item would make parseInt throw.
     */
    private void fillMonths() {
        int year = Integer.parseInt(current(wheel(0)));
        // As in DatePicker, only the first and last years of the range are cut to the start or end
        // month.
        wheel(1).setDataList(range(year == startYear ? startMonth : 1, year == endYear ? endMonth : 12));
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(current(wheel(0)));
        int month = Integer.parseInt(current(wheel(1)));
        // Month is one-based here and zero-based in Calendar; day 1 always exists, so the month is
        // set without rolling over.
        calendar.set(year, month - 1, 1);
        // Days in that month, for example 29 for February 2024 and 30 for April.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The start day limits only the start month and the end day only the end month, capped at
        // the month's length: an end day of 31 in April gives 01 to 30.
        wheel(2).setDataList(range(year == startYear && month == startMonth ? startDay : 1,
                year == endYear && month == endMonth ? Math.min(endDay, max) : max));
    }

    /**
     * Shows the picker.
     */
    public void showPicker() {
        wheel(0).setDataList(range(startYear, endYear));
        wheel(3).setDataList(range(0, 23));
        wheel(4).setDataList(range(0, 59));
        // Order matters: months need the year selected, and days need both year and month
        // selected.
        select(wheel(0), selected[0]);
        fillMonths();
        select(wheel(1), selected[1]);
        fillDays();
        select(wheel(2), selected[2]);
        select(wheel(3), selected[3]);
        select(wheel(4), selected[4]);
        // A new year can change both the allowed months and the length of February.
        wheel(0).setOnWheelChangeListener((item, position) -> {
            fillMonths();
            fillDays();
        });
        wheel(1).setOnWheelChangeListener((item, position) -> fillDays());
        super.show();
    }

    @Override
    public void show() {
        // Both ways of showing run the same filling before the dialog appears.
        showPicker();
    }

    @Override
    protected void onConfirm() {
        // Any other listener type, or none, gets no callback.
        if (listener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) listener).onDateTimePicked(current(wheel(0)), current(wheel(1)),
                    current(wheel(2)), current(wheel(3)), current(wheel(4)));
        }
    }
}
