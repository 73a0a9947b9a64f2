/*
 * Takes the year and month picked in the electricity tab's date picker and stores them on the
 * pager adapter through its static accessors. It then rewrites the tab title as year—month.
 */
package com.bradevik.landlord.device.meter.adapter;

import com.bradevik.basic.widgets.singlepicker.picker.DatePicker;

class DatePickedListener implements DatePicker.OnYearMonthPickListener {

    public final MeterRecordPagerAdapter pagerAdapter;

    public DatePickedListener(MeterRecordPagerAdapter meterRecordPagerAdapter) {
        pagerAdapter = meterRecordPagerAdapter;
    }

    @Override
    public void onDatePicked(String year, String month) {
        MeterRecordPagerAdapter.setYear(pagerAdapter, year);
        MeterRecordPagerAdapter.setMonth(pagerAdapter, month);
        MeterRecordPagerAdapter.getTitleView(pagerAdapter).setText(String.format("%s—%s", MeterRecordPagerAdapter.getYear(pagerAdapter), MeterRecordPagerAdapter.getMonth(pagerAdapter)));
        // Reloads the electricity list for the picked month, not waiting for a pull-to-refresh.
        MeterRecordPagerAdapter.getElectricRefreshListener(pagerAdapter).onElecticRefresh(year, month);
    }
}
