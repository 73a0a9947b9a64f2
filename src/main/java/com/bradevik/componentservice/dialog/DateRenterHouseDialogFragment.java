/*
 * Shows a bottom-sheet dialog with a month calendar, where the user taps a single date that is
 * marked with a scheme colour and text, then confirms it as a java.util.Date. The range, initial
 * date, preselected date and tip text are stored in fields before showing, and setupDialog applies
 * them once ButterKnife has bound the views; setters that find the views already bound also update
 * them directly. toDate and toCalendar convert between the library Calendar, whose months start at
 * 1, and java.util.Calendar, whose months start at 0. Clicks on the bound views all go through
 * onClick, and confirm passes the selected date, or null, to OnConfirmListener without dismissing.
 */
package com.bradevik.componentservice.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bradevik.componentservice.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DateRenterHouseDialogFragment extends DialogFragment {

    private static final String TAG = "DateRangeChoose";
    private OnConfirmListener confirmListener;
    @ColorInt
    private int schemeColor;
    private String schemeText;
    private String tipText;
    /**
     * startDate and endDate are set only together, by setRange, and are applied as the calendar
     * range only when both are present.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Loaded from the months string array in onCreateDialog and indexed by month minus one.
     */
    private String[] monthNames;
    private Unbinder unbinder;
    public BltTextView cancelButton;
    public BltTextView confirmButton;
    public TextView todayView;
    public CalendarView calendarView;
    public ImageView yearSubButton;
    public ImageView yearPlusButton;
    public TextView yearText;
    public ImageView monthSubButton;
    public ImageView monthPlusButton;
    public TextView monthText;
    public TextView tipsView;

    /**
     * Starts from the calendar returned by DateUtil.getTodayStart and overwrites only year, month
     * and day, so the time of day comes from that calendar. Library months start at 1, hence the
     * minus one: month 3 becomes MONTH 2, which is March. A null input gives null.
     */
    private Date toDate(Calendar calendar) {
        Date date = null;
        if (calendar != null) {
            java.util.Calendar temp = DateUtil.getTodayStart();
            temp.set(java.util.Calendar.YEAR, calendar.getYear());
            temp.set(java.util.Calendar.MONTH, calendar.getMonth() - 1);
            temp.set(java.util.Calendar.DAY_OF_MONTH, calendar.getDay());
            date = temp.getTime();
        }
        return date;
    }

    /**
     * Copies only the year, month and day of the Date in the default time zone and drops the time
     * of day; java MONTH 0 becomes library month 1, and a null input gives null.
     */
    private Calendar toCalendar(Date date) {
        Calendar calendar = null;
        if (date != null) {
            calendar = new Calendar();
            java.util.Calendar temp = java.util.Calendar.getInstance();
            temp.setTime(date);
            calendar.setYear(temp.get(java.util.Calendar.YEAR));
            calendar.setMonth(temp.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(temp.get(java.util.Calendar.DAY_OF_MONTH));
        }
        return calendar;
    }


    /**
     * A peek height equal to the screen height lets the collapsed state show the whole sheet, and
     * setHideable(false) stops it being dragged away; requireNonNull throws if the fragment is
     * detached.
     */
    private void setupBottomSheet(Dialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(false);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        behavior.setPeekHeight(Objects.requireNonNull(getActivity()).getResources().getDisplayMetrics().heightPixels);
    }


    /**
     * Holds at most one date: a tap adds one when the list is empty and replaces it otherwise, and
     * setScheme clears the list before adding. The list is what setSchemeDate marks on the
     * calendar.
     */
    private List<Calendar> selectedDates = new ArrayList<>(1);

    private void setupDialog(BottomSheetDialog dialog) {
        // design_bottom_sheet is looked up in setupBottomSheet, so the content must be set first.
        dialog.setContentView(R.layout.dialog_date_renter_house_choose);
        setupBottomSheet(dialog);

        // Fills the public view fields and click handlers, so this must come before any view field
        // is used below.
        unbinder = ButterKnife.bind(this, dialog);

        todayView.setText(
                String.format(getString(R.string.format_date),
                        calendarView.getCurYear(),
                        calendarView.getCurMonth(),
                        calendarView.getCurDay()));


        calendarView.setOnMonthChangeListener(this::onMonthChanged);
        calendarView.A(0, 0, 0);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps change the selection; selection events from other sources leave
                // selectedDates as it is.
                if (!isClick) {
                    return;
                }
                switch (selectedDates.size()) {
                    case 0:
                        // Stores a fresh copy that carries the current schemeColor and schemeText
                        // instead of the library's own object.
                        calendar = copyWithScheme(calendar, schemeColor, schemeText);
                        selectedDates.add(calendar);
                        break;
                    case 1:
                        calendar = copyWithScheme(calendar, schemeColor, schemeText);
                        selectedDates.set(0, calendar);
                        break;
                    default:
                        break;
                }
                calendarView.setSchemeDate(selectedDates);
            }
        });
        // Marks a date that was given through setScheme before the views existed.
        if (selectedDates.size() > 0) {
            calendarView.setSchemeDate(selectedDates);
        }
        if (startDate != null && endDate != null) {
            calendarView.G(startDate.getYear(), startDate.getMonth(), startDate.getDay(),
                    endDate.getYear(), endDate.getMonth(), endDate.getDay());
        }
        // The start position is initialDate if it is set, otherwise the start of the range; if
        // neither is set, o is not called.
        if (initialDate != null) {
            calendarView.o(initialDate.getYear(), initialDate.getMonth(), initialDate.getDay());
        } else if(startDate != null){
            calendarView.o(startDate.getYear(), startDate.getMonth(), startDate.getDay());
        }
        // Applies the stored tip text again now that tipsView is bound.
        setTipText(this.tipText);
    }

    /**
     * The month starts at 1, so month 1 shows monthNames[0].
     */
    private void onMonthChanged(int year, int month) {
        monthText.setText(monthNames[month - 1]);
        yearText.setText(String.valueOf(year));
    }

    private Calendar copyWithScheme(Calendar calendar, @ColorInt int schemeColor, String schemeText) {
        Calendar copy = new Calendar();
        copy.setYear(calendar.getYear());
        copy.setMonth(calendar.getMonth());
        copy.setDay(calendar.getDay());
        copy.setSchemeColor(schemeColor);
        copy.setScheme(schemeText);
        return copy;
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public String getSchemeText() {
        return schemeText;
    }

    /**
     * Wired to every clickable view through the binding class. The year buttons move to day 1 of
     * the same month in the next or previous year, counted from the selected calendar. Confirm
     * does not dismiss, and it passes null when nothing has been tapped.
     */
    public void onClick(View v) {
        if (v == monthPlusButton) {
            calendarView.s();
        } else if (v == monthSubButton) {
            calendarView.u();
        } else if (v == yearPlusButton) {
            Calendar calendar = calendarView.getSelectedCalendar();
            calendarView.o(calendar.getYear() + 1, calendar.getMonth(), 1);
        } else if (v == yearSubButton) {
            Calendar calendar = calendarView.getSelectedCalendar();
            calendarView.o(calendar.getYear() - 1, calendar.getMonth(), 1);
        } else if (v == todayView) {
            calendarView.q();
        } else if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            if (confirmListener != null) {
                Calendar calendar = null;
                if (selectedDates.size() > 0) {
                    calendar = selectedDates.get(0);
                }
                confirmListener.onConfirm(this, toDate(calendar));
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
        // Loaded before setupDialog registers onMonthChanged, which indexes this array.
        monthNames = getContext().getResources().getStringArray(R.array.months);
        setupDialog(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbinding, the view fields are null, so the setters from then on only store their
        // values.
        unbinder.unbind();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void show(FragmentManager fm) {
        try {
            super.show(fm, TAG);
        } catch (Exception e) {
        }
    }

    /**
     * If either bound is null, the previous range stays unchanged.
     */
    public void setRange(Date start, Date end) {
        if (start != null && end != null) {
            this.startDate = toCalendar(start);
            this.endDate = toCalendar(end);
        }
    }

    private Calendar initialDate;

    /**
     * A null date is ignored; if the views are already bound the calendar moves now, otherwise
     * setupDialog applies the date later.
     */
    public void setInitialDate(Date initialDate) {
        if (initialDate != null) {
            this.initialDate = toCalendar(initialDate);
            if (this.initialDate != null && calendarView != null) {
                calendarView.o(this.initialDate.getYear(), this.initialDate.getMonth(), this.initialDate.getDay());
            }
        }
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    /**
     * Replaces the selection with this date and stores the colour and text for later taps, even
     * when the date is null and nothing is selected.
     */
    public void setScheme(Date date, int color, String text) {
        Calendar calendar = toCalendar(date);
        if (calendar != null) {
            selectedDates.clear();
            calendar.setSchemeColor(color);
            calendar.setScheme(text);
            selectedDates.add(calendar);
            if (calendarView != null) {
                calendarView.setSchemeDate(selectedDates);
            }
        }

        this.schemeColor = color;
        this.schemeText = text;
    }

    /**
     * A null or empty text hides the tips view; before binding, the text is only stored for
     * setupDialog.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
        if (tipsView != null) {
            if (!TextUtils.isEmpty(tipText)) {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(tipText);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each of these lifecycle overrides calls the base class first and then reports the event
     * through Sensors Analytics FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * Receives the dialog, so the caller can dismiss it; the date is null when no date was tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(DateRenterHouseDialogFragment dialog, Date date);
    }
}
