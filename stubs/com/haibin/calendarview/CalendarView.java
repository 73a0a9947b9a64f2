// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: a one-month calendar that pages
// by month, keeps a selected day (today at first) within an allowed range, shows marked days ("schemes") and reports
// taps and month changes (a listener hears the month shown when it is set, so its callers can show it at once).
// The month is drawn by the MonthView class named by the layout's month_view attribute.
// The one-letter names are the shortened names that the app's code calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final MonthView monthView;
    private final List<Calendar> schemes = new ArrayList<>();
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        monthView = createMonthView(context, monthViewClass);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        showMonth();
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && className.length() > 0) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("month_view " + className + " can't be made", e);
            }
        }
        return new MonthView.DefaultMonthView(context);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
        if (listener != null) {
            listener.onMonthChange(shownYear, shownMonth);
        }
    }

    /** The marked days; a day of the month shown that equals one of them is drawn with its mark. */
    public void setSchemeDate(List<Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.addAll(schemeDates);
        }
        monthView.invalidate();
    }

    /** Backgrounds of the month, of the week bar and of the line under it; this view has only the month. */
    public void A(int monthLayoutBackground, int weekBackground, int lineBackground) {
        monthView.setBackgroundColor(monthLayoutBackground);
    }

    /** setRange: the days that may be shown and selected. */
    public void G(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = date(minYear, minMonth, minDay);
        maxDate = date(maxYear, maxMonth, maxDay);
        if (!isInRange(selected)) {
            Calendar first = selected.compareTo(minDate) < 0 ? minDate : maxDate;
            select(first.getYear(), first.getMonth(), first.getDay(), false);
        } else {
            showMonth();
        }
    }

    /** scrollToCalendar: shows the day's month and selects the day, when it is in range. */
    public void o(int year, int month, int day) {
        if (!isInRange(date(year, month, day))) {
            return;
        }
        select(year, month, day, false);
    }

    /** scrollToCurrent: shows and selects today. */
    public void q() {
        Calendar today = today();
        o(today.getYear(), today.getMonth(), today.getDay());
    }

    /** scrollToNext: the next month. */
    public void s() {
        moveMonth(1);
    }

    /** scrollToPre: the month before. */
    public void u() {
        moveMonth(-1);
    }

    /** Pages to the month and selects its first day (today in today's month), kept in range. */
    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1 + delta, 1);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        if (minDate != null && year * 100 + month < minDate.getYear() * 100 + minDate.getMonth()
                || maxDate != null && year * 100 + month > maxDate.getYear() * 100 + maxDate.getMonth()) {
            return;
        }
        Calendar today = today();
        Calendar day = today.getYear() == year && today.getMonth() == month ? today : date(year, month, 1);
        if (minDate != null && day.compareTo(minDate) < 0) {
            day = minDate;
        } else if (maxDate != null && day.compareTo(maxDate) > 0) {
            day = maxDate;
        }
        select(day.getYear(), day.getMonth(), day.getDay(), false);
    }

    boolean isInRange(Calendar calendar) {
        return (minDate == null || calendar.compareTo(minDate) >= 0) && (maxDate == null || calendar.compareTo(maxDate) <= 0);
    }

    Calendar findScheme(Calendar calendar) {
        for (Calendar scheme : schemes) {
            if (scheme != null && scheme.equals(calendar)) {
                return scheme;
            }
        }
        return null;
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    private void select(int year, int month, int day, boolean isClick) {
        selected = date(year, month, day);
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        showMonth();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Lays out the weeks of the month shown, Sunday first, with the days before and after it that fill them. */
    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = (offset + days + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        Calendar today = today();
        List<Calendar> items = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            Calendar item = date(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getYear() == shownYear && item.getMonth() == shownMonth);
            item.setCurrentDay(item.equals(today));
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.setup(this, items);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar today = date(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        return today;
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
