/*
 * Supplies the content of the bill list's date filter popup. The user either checks one of the
 * preset range buttons or picks a custom start and end date, and confirming passes the choice to
 * the popup manager adapter, which filters and is then dismissed. getContentView must run before
 * init, because init binds the views into the inflated contentView; the public view fields stay
 * null until then. The two ways of choosing exclude each other: checking a preset clears both
 * dates, and a chosen date range unchecks every preset. checkItem and setDateRange let the caller
 * put a previous filter back into the views.
 */
package com.bradevik.bill.ui.list.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.bill.R;
import com.bradevik.bill.ui.list.adapter.BillListPopupManagerAdapter;

import java.util.Date;

public class BillListDateRangeProvider implements BaseProvider {


    private View contentView;


    public BltTextView bltTvOverdueDebt;

    public BltTextView bltTvDueToday;

    public BltTextView bltTvReceivableInOneWeek;


    public BltTextView bltTvReceivableAtThisMonth;

    public BltTextView bltTvWaitConfirm;

    public TextView tvCustomDateTitle;

    public View viewDivider1;


    public BltTextView bltTvNoLimit;

    public BltTextView bltTvConfirm;

    public HighLightTextView htvStartDate;

    public HighLightTextView htvEndDate;

    /**
     * The binding fills this array in a fixed order, and a button's index here is the type passed
     * to filterByType, so reordering the array changes which filter each button applies.
     */
    public BltTextView[] bltTvDateItems;
    private BillListPopupManagerAdapter popupManagerAdapter;

    public BillListDateRangeProvider(BillListPopupManagerAdapter popupManagerAdapter) {
        super();
        this.popupManagerAdapter = popupManagerAdapter;
    }


    @Override
    public View getContentView(ViewGroup groupView) {
        // The view is inflated without being attached (false), and it is kept so that init can
        // bind into it.
        contentView = LayoutInflater.from(groupView.getContext()).inflate(R.layout.popup_bill_list_data_range, groupView, false);
        return contentView;
    }

    @Override
    public void init() {
        ButterKnife.bind(this, contentView);
        // Checking one preset unchecks the others, so at most one index can be found by
        // findCheckedIndex.
        CheckGroupUtils.bindExclusiveChecked(bltTvDateItems);
        CheckGroupUtils.bindSolidColor(0xFFEDF3FD, 0, bltTvDateItems);
        CheckGroupUtils.bindStrokeColor(0xFF4E8CEE, 0xFFE4E6F0, bltTvDateItems);
        for (BltTextView bltTextView : bltTvDateItems) {
            bltTextView.addOnCheckChangeListener((view, isChecked) -> onDateItemChecked(view, isChecked));
        }
    }

    /**
     * Passes the currently shown dates, plus which end is being edited, to the date chooser
     * screen; the chosen result comes back through onDateChosen.
     */
    private void openDateChooser(boolean isChooseStart) {
        String startDateText = htvStartDate.getText().toString();
        String endDateText = htvEndDate.getText().toString();
        Date startDate = DateFormatHelper.getInstance().parseDate(startDateText);
        Date endDate = DateFormatHelper.getInstance().parseDate(endDateText);
        Bundle bundle = new Bundle();
        bundle.putSerializable("start_date", startDate);
        bundle.putSerializable("end_date", endDate);
        bundle.putSerializable("choose_start", isChooseStart);
        Router.getInstance().navigateForCallback("/common2/chooseDate", bundle, (resultCode, data) -> onDateChosen(resultCode, data));

    }

    private void clearSelection() {
        for (BltTextView bltTextView : bltTvDateItems) {
            bltTextView.setChecked(false);
        }
    }

    private void confirm() {
        // Decision order: a checked preset wins. Otherwise, both dates empty clears the filter,
        // one empty date shows a toast and keeps the popup open, and two filled dates filter by
        // the parsed range. For example, with no preset checked, a start date filled and the end
        // date empty, the end-date toast shows and nothing is dismissed.
        int checkedIndex = findCheckedIndex();
        String startDateText = htvStartDate.getText().toString();
        String endDateText = htvEndDate.getText().toString();

        if (checkedIndex < 0) {
            if (TextUtils.isEmpty(startDateText) && TextUtils.isEmpty(endDateText)) {
                // The popup is dismissed inside this branch because the early return skips the
                // shared dismiss below.
                popupManagerAdapter.clearDateFilter();
                popupManagerAdapter.dismiss();
                return;
            } else if (TextUtils.isEmpty(startDateText)) {
                AppUtils.showToastMessage("请选择开始日期");
                return;
            } else if (TextUtils.isEmpty(endDateText)) {
                AppUtils.showToastMessage("请选择结束日期");
                return;
            } else {
                Date startDate = DateFormatHelper.getInstance().parseDate(startDateText);
                Date endDate = DateFormatHelper.getInstance().parseDate(endDateText);
                popupManagerAdapter.filterByDate(startDate, endDate);
            }
        } else {
            popupManagerAdapter.filterByType(checkedIndex);
        }
        popupManagerAdapter.dismiss();

    }

    /**
     * Returns the first checked position, or -1 when none is checked. For example, if only the
     * due-today button at position 1 is checked, the result is 1.
     */
    private int findCheckedIndex() {
        int checkedIndex = -1;
        for (int i = 0; i < bltTvDateItems.length; i++) {
            if (bltTvDateItems[i].isChecked()) {
                checkedIndex = i;
                break;
            }
        }

        return checkedIndex;
    }


    private void onDateChosen(int resultCode, Intent data) {

        // A cancelled chooser or null data leaves the current dates and presets untouched.
        if (data != null && resultCode == Activity.RESULT_OK) {
            Date startDate = (Date) data.getSerializableExtra("start_date");
            Date endDate = (Date) data.getSerializableExtra("end_date");
            htvStartDate.setText(DateFormatHelper.getInstance().formatDate(startDate));
            htvEndDate.setText(DateFormatHelper.getInstance().formatDate(endDate));
            // Unchecking the presets here keeps the two choices exclusive; onDateItemChecked
            // ignores unchecks, so the dates just set survive.
            clearSelection();
            // Only a date that came back non-null is highlighted, though the text is set in either
            // case.
            if (startDate != null) {
                htvStartDate.setHighLight(true);
            }
            if (endDate != null) {
                htvEndDate.setHighLight(true);
            }

        }
    }

    private void onDateItemChecked(BltTextView bltTextView, boolean isChecked) {
        // Only a check clears the dates, so unchecks from clearSelection or from the exclusive
        // group do not wipe a custom range.
        if (isChecked) {
            htvStartDate.setText(null);
            htvStartDate.setHighLight(false);
            htvEndDate.setText(null);
            htvEndDate.setHighLight(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * 重置
     */
    private void reset() {

        // Unlike confirm, reset always clears the adapter's date filter and closes the popup.
        clearSelection();
        htvStartDate.setText(null);
        htvEndDate.setText(null);
        htvStartDate.setHighLight(false);
        htvEndDate.setHighLight(false);


        popupManagerAdapter.clearDateFilter();
        popupManagerAdapter.dismiss();

    }

    /**
     * Shared click handler for the four views the binding wires up; any other id is ignored.
     */
    public void onViewClicked(
            View view) {
        int viewId = view.getId();
        if (viewId == R.id.htv_start_date) {

            openDateChooser(true);

        } else if (viewId == R.id.htv_end_date) {
            openDateChooser(false);
        } else if (viewId == R.id.blt_tv_no_limit) {
            reset();
        } else if (viewId == R.id.blt_tv_confirm) {
            confirm();
        }
    }

    /**
     * 勾选item
     */
    public void checkItem(int pos) {
        // Positions outside the array, or a call made before binding, are ignored.
        if (bltTvDateItems != null && pos >= 0 && pos < bltTvDateItems.length) {
            bltTvDateItems[pos].setChecked(true);
        }
    }

    public void setDateRange(Date rangeStart, Date rangeEnd) {
        // Does nothing before binding or unless both ends are given, so a half range is never
        // shown.
        if (htvStartDate != null && rangeStart != null && rangeEnd != null) {
            htvStartDate.setHighLight(true);
            htvStartDate.setText(DateFormatHelper.getInstance().formatDate(rangeStart));
            htvEndDate.setHighLight(true);
            htvEndDate.setText(DateFormatHelper.getInstance().formatDate(rangeEnd));
        }
    }
}
