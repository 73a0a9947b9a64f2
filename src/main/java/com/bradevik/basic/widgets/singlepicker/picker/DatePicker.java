/*
 * Shows a dialog with a year wheel and a month wheel, limited to the range from the start month to
 * the end month. show fills years from startYear to endYear, selects the chosen year, fills that
 * year's months and selects the chosen month, then refills the months whenever the year wheel
 * changes. On confirm an OnYearMonthPickListener receives the two zero-padded texts.
 */
package com.bradevik.basic.widgets.singlepicker.picker;

import android.app.Activity;

/**
 * Picks a month (mode YEAR_MONTH) between the range start and end.
 */
public class DatePicker extends WheelDialog {

    public static final int YEAR_MONTH = 1;

    /**
     * A common type for setOnDatePickListener; only its OnYearMonthPickListener subtype is ever
     * called back.
     */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private int startYear = 2000;
    private int startMonth = 1;
    private int endYear = 2050;
    private int endMonth = 12;
    /**
     * Zero until setSelectedItem; select then finds no match and falls back to the first item.
     */
    private int selectedYear;
    private int selectedMonth;
    private OnDatePickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setUseWeight(boolean useWeight) {
        // Read by WheelDialog.show to choose equal-width or content-width wheels.
        this.useWeight = useWeight;
    }

    /**
     * Only year and month are kept.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private void fillMonths(int year) {
        // Only the first and last years of the range are cut: with a start of 2000/5, year 2000
        // gets months 05 to 12 and any middle year 01 to 12.
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        wheel(1).setDataList(range(from, to));
    }

    @Override
    public void show() {
        wheel(0).setDataList(range(startYear, endYear));
        select(wheel(0), selectedYear);
        fillMonths(selectedYear);
        select(wheel(1), selectedMonth);
        // The new item is the zero-padded year text, which parseInt reads back as the year.
        wheel(0).setOnWheelChangeListener((item, position) -> fillMonths(Integer.parseInt(item)));
        super.show();
    }

    @Override
    protected void onConfirm() {
        // Any other listener type, or none, gets no callback.
        if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(current(wheel(0)), current(wheel(1)));
        }
    }
}
