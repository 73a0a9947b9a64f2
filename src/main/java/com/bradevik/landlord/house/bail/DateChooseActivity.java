/*
 * A month picker screen that returns its choice to the caller. An optional "start_date" extra in
 * yyyy-MM form sets both the text field and the picker. Without it, the picker opens at today and
 * the field stays unchecked. The field's checked state decides whether picker changes are written
 * into the text. The date view is shown when the field is tapped, and the delete button clears the
 * text and hides it. Confirm returns the text, after mapping two placeholder labels, as
 * "choose_date" with RESULT_OK.
 */
package com.bradevik.landlord.house.bail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.BugManager;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.DateUtil;
import com.bradevik.basic.widgets.datepicker.date.DatePicker;
import com.bradevik.landlord.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.joda.time.LocalDate;

//通用月份选择器
public class DateChooseActivity extends BltBaseActivity {
	public CheckedTextView tvChooseDate;
	public ImageView ivDel;
	public DatePicker datePickerDialog;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_choose);
		ButterKnife.bind(this);
		BltStatusBarManager bltStatusBarManager = new BltStatusBarManager(this);
		bltStatusBarManager.setStatusBarTintColor(Color.WHITE);
		initView();
	}

	private void initView() {
		datePickerDialog.setShowNoDay(true);
		String startDate = getIntent().getStringExtra("start_date");
		if (startDate == null) {
			tvChooseDate.setChecked(false);
			// Today is formatted by DateFormatHelper and parsed back. requireNonNull throws if
			// that parse yields null.
			Date date = DateUtil.parseDateOrNull(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
			LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
			datePickerDialog.setDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
		} else {
			tvChooseDate.setChecked(true);
			tvChooseDate.setText(startDate);
			try {
				// start_date must parse as yyyy-MM. On ParseException the stack trace is printed,
				// the picker keeps its own position, and the listener below is still attached.
				Date date = DateFormatHelper.getInstance().parse(tvChooseDate.getText().toString(), "yyyy-MM");
				LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
				datePickerDialog.setDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
				syncPickerToText();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// In both branches the listener is attached last.
		datePickerDialog.setOnDateSelectedListener(this::onDateChanged);
	}

	/**
	 * Marks the field checked, and if its text is empty fills it with today's formatted date. It
	 * then parses the text as yyyy-MM and moves the picker's selection there.
	 */
	private void syncPickerToText() {
		tvChooseDate.setChecked(true);
		if (TextUtils.isEmpty(tvChooseDate.getText().toString())) {
			tvChooseDate.setText(DateFormatHelper.getInstance().formatDate(LocalDate.now().toDate()));
		}
		try {
			Date date = DateFormatHelper.getInstance().parse(tvChooseDate.getText().toString(), "yyyy-MM");
			LocalDate localDate = new LocalDate(Objects.requireNonNull(date).getTime());
			datePickerDialog.setSelectedDate(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth(), false);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes only while the field is checked. yyyy-MM-dd cut at its last hyphen leaves yyyy-MM for
	 * the field.
	 */
	private void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
		if (tvChooseDate == null)
			return;
		try {
			LocalDate localDate = new LocalDate(year, monthOfYear, dayOfMonth);
			if (tvChooseDate.isChecked()) {
				String dateStr = DateFormatHelper.getInstance().format(localDate.toDate(), "yyyy-MM-dd");
				if (AppUtils.isStringValid(dateStr)) {
					String tip = dateStr.substring(0, dateStr.lastIndexOf("-"));
					tvChooseDate.setText(tip);
				}
			}
		} catch (Exception e) {
			// Errors, such as an invalid day rejected by the LocalDate constructor, are reported
			// rather than thrown.
			BugManager.getInstance().reportException(e);
		}
	}

	public void onViewClicked(View view) {
		if (view.getId() == R.id.tv_cancel) {
			onBackPressed();
		} else if (view.getId() == R.id.tv_confirm) {
			confirmSelection();
		} else if (view.getId() == R.id.tv_choose_date) {
			// Showing the date view also checks the field, so later picker changes are written
			// into it.
			datePickerDialog.setVisibility(View.VISIBLE);
			tvChooseDate.setChecked(true);
		} else if (view.getId() == R.id.iv_del) {
			// Delete empties the text and unchecks the field, so picker events stop changing it.
			tvChooseDate.setText("");
			datePickerDialog.setVisibility(View.GONE);
			tvChooseDate.setChecked(false);
		}
	}

	/**
	 * The label "选择月份" returns an empty string, and "时间" returns the current month as yyyy-MM in
	 * the default locale. Any other text is returned unchanged.
	 */
	private void confirmSelection() {
		String returnDate = tvChooseDate.getText().toString();
		if ("选择月份".equals(returnDate)) {
			returnDate = "";
		} else if ("时间".equals(returnDate) || "选择月份".equals(returnDate)) {	// 不选选择后返回当月月份
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
			String date = dateFormat.format(new Date(System.currentTimeMillis()));
			returnDate = date;
		}
		Intent intent = new Intent();
		intent.putExtra("choose_date", returnDate);
		setResult(RESULT_OK, intent);
		finish();
	}
}
