/*
 * Screen for picking a start and an end date. The caller passes both dates, and which one to edit,
 * through the launch intent. Two CheckedTextViews hold the dates as formatted text, and the
 * checked one receives whatever the DatePicker reports. Every step formats dates into those views
 * and parses them back, so DateFormatHelper's format and parse must round-trip. Confirm parses
 * both texts, orders them, returns them as RESULT_OK extras and finishes.
 */
package com.bradevik.common.activity.date_choose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.widgets.datepicker.date.DatePicker;
import com.bradevik.common.R;

import java.util.Date;
import java.util.Objects;

import org.joda.time.LocalDate;

@Route(path = "/common2/chooseDate")
public class ChooseDateActivity extends BltBaseActivity {

    /**
     * Keys used both for the launch extras and for the result extras.
     */
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    private static final String CHOOSE_START = "choose_start";

    /**
     * ChooseDateActivity_ViewBinding assigns these during ButterKnife.bind and its unbind resets
     * them to null. They cannot be private because the binding class writes them directly.
     */
    public View viewStartDateDivider;
    public View viewEndDateDivider;
    public CheckedTextView tvStartDate;
    public CheckedTextView tvEndDate;
    public DatePicker datePicker;

    private Date startDate;
    private Date endDate;

    /**
     * Which date the picker edits first: true unless the launch intent carries false under
     * CHOOSE_START.
     */
    private boolean chooseStart = true;

    /**
     * Opens the screen with the start date selected; either date may be null.
     */
    public static void launchForResult(@NonNull Activity activity, int requestCode, Date startDate, Date endDate) {
        launchForResultWithChoice(activity, requestCode, startDate, endDate, true);
    }

    public static void launchForResultWithChoice(@NonNull Activity activity,
                                                 int requestCode,
                                                 Date startDate,
                                                 Date endDate,
                                                 boolean chooseStart) {
        Intent chooseIntent = new Intent(activity, ChooseDateActivity.class);
        chooseIntent.putExtra(START_DATE, startDate);
        chooseIntent.putExtra(END_DATE, endDate);
        chooseIntent.putExtra(CHOOSE_START, chooseStart);
        activity.startActivityForResult(chooseIntent, requestCode);
    }

    /**
     * Copies both dates into the views. If the selected field's date is missing, it formats today
     * into that view, then seeds the picker by parsing the view text back. For example, with
     * chooseStart false and a null endDate, the end view shows today and the picker starts there.
     * The start view keeps its layout text until selectStartDate fills it with today if it is
     * empty.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            startDate = (Date) intent.getSerializableExtra(START_DATE);
            endDate = (Date) intent.getSerializableExtra(END_DATE);
            chooseStart = intent.getBooleanExtra(CHOOSE_START, chooseStart);

            if (startDate != null) {
                tvStartDate.setText(DateFormatHelper.getInstance().formatDate(startDate));
            }
            if (endDate != null) {
                tvEndDate.setText(DateFormatHelper.getInstance().formatDate(endDate));
            }

            if (chooseStart) {
                if (startDate == null) {
                    tvStartDate.setText(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
                }
                Date date = DateFormatHelper.getInstance().parseDate(tvStartDate.getText().toString());
                // requireNonNull throws if the text just set does not parse back, which would
                // abort onCreate.
                LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
                // Months are passed as Joda's 1-to-12 values, and applyPickedDate builds a
                // LocalDate from the picker callback with the same numbering.
                datePicker.initDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                // Runs after initDate so that the checked state, the divider colours and the
                // picker position all match the chosen field.
                selectStartDate();
            } else {
                if (endDate == null) {
                    tvEndDate.setText(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
                }
                Date date = DateFormatHelper.getInstance().parseDate(tvEndDate.getText().toString());
                LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
                datePicker.initDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
                selectEndDate();
            }

        }
    }

    /**
     * Checks the end view, which is the state applyPickedDate tests. It colours the end divider
     * blue and greys the start one, then moves the picker to the end date, using today if the view
     * is empty.
     */
    private void selectEndDate() {
        tvEndDate.setChecked(true);
        int tvEnableColor = ContextCompat.getColor(this, R.color.color_text_blue);
        viewEndDateDivider.setBackgroundColor(tvEnableColor);

        tvStartDate.setChecked(false);
        int tvDisableColor = ContextCompat.getColor(this, R.color.default_divider_color);
        viewStartDateDivider.setBackgroundColor(tvDisableColor);

        if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
            tvEndDate.setText(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
        }
        Date date = DateFormatHelper.getInstance().parseDate(tvEndDate.getText().toString());
        LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
        datePicker.setDate(localDate.getYear(),
                localDate.getMonthOfYear(),
                localDate.getDayOfMonth(),
                false);

    }

    /**
     * Mirror of selectEndDate for the start view.
     */
    private void selectStartDate() {
        tvStartDate.setChecked(true);
        int tvEnableColor = ContextCompat.getColor(this, R.color.color_text_blue);
        viewStartDateDivider.setBackgroundColor(tvEnableColor);

        tvEndDate.setChecked(false);
        int tvDisableColor = ContextCompat.getColor(this, R.color.default_divider_color);
        viewEndDateDivider.setBackgroundColor(tvDisableColor);

        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            tvStartDate.setText(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
        }
        Date date = DateFormatHelper.getInstance().parseDate(tvStartDate.getText().toString());
        LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
        datePicker.setDate(localDate.getYear(),
                localDate.getMonthOfYear(),
                localDate.getDayOfMonth(),
                false);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        // Must come after setContentView and before the listener and initData, because it assigns
        // datePicker and the text views they use.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        datePicker.setOnDateSelectedListener(this::applyPickedDate);
        initData();
    }

    /**
     * Single click entry point for the four bound views; the binding debounces each click before
     * calling here.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_confirm) {
            confirmSelection();
        } else if (view.getId() == R.id.tv_start_date) {
            selectStartDate();
        } else if (view.getId() == R.id.tv_end_date) {
            selectEndDate();
        }
    }

    /**
     * Reads the dates from the view texts rather than from the fields set in initData, so the
     * result includes picker edits.
     */
    private void confirmSelection() {
        String startDateStr = tvStartDate.getText().toString();
        String endDateStr = tvEndDate.getText().toString();
        Date startDate = DateFormatHelper.getInstance().parseDate(startDateStr);
        Date endDate = DateFormatHelper.getInstance().parseDate(endDateStr);

        //开始日期不能晚于结束日期
        if (startDate != null && endDate != null && startDate.getTime() > endDate.getTime()) {
            // The swap keeps start no later than end: a start text later than the end text comes
            // back as the end date, and vice versa. If either text fails to parse, no swap happens
            // and that extra is null.
            Date temp = startDate;
            startDate = endDate;
            endDate = temp;
        }

        Intent intent = new Intent();
        intent.putExtra(START_DATE, startDate);
        intent.putExtra(END_DATE, endDate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void applyPickedDate(int year, int month, int day) {
        // After unbind the views are null, so a late picker callback does nothing.
        if (tvStartDate == null) {
            return;
        }
        try {
            // An impossible combination such as day 31 of month 4 makes this constructor throw,
            // and the catch leaves the current text unchanged.
            LocalDate localDate = new LocalDate(year, month, day);
            if (tvStartDate.isChecked()) {
                tvStartDate.setText(DateFormatHelper.getInstance().formatDate(localDate.toDate()));
            } else {
                tvEndDate.setText(DateFormatHelper.getInstance().formatDate(localDate.toDate()));
            }
        } catch (Exception ignored) {
            // Keep previous picked date when invalid input is received
        }
    }
}
