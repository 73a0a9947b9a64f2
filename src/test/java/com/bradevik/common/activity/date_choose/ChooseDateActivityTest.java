package com.bradevik.common.activity.date_choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradevik.basic.router.Router;
import com.bradevik.basic.widgets.datepicker.WheelPicker;
import com.bradevik.common.activity.qrcode.CaptureActivity;
import com.bradevik.componentservice.StandIn;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Picking a date range (as the agreement filter asks for one), and the scan screen's route.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseDateActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    private ChooseDateActivity open(LocalDate start, LocalDate end, boolean chooseStart) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("start_date", start == null ? null : start.toDate());
        bundle.putSerializable("end_date", end == null ? null : end.toDate());
        bundle.putBoolean("choose_start", chooseStart);
        Router.getInstance().navigateWithBundle("/common2/chooseDate", bundle);
        return StandIn.startedActivity(ChooseDateActivity.class);
    }

    /** Taps a view as a person would: only one that shows on the laid-out screen. */
    private static void tap(View view) {
        assertTrue("shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        StandIn.click(view);
    }

    /** Turns the day wheel as a finger would. */
    private static void pickDay(ChooseDateActivity screen, int day) {
        ((WheelPicker<?>) screen.datePicker.getChildAt(2)).selectItem(day - 1, false, true);
    }

    @Test
    public void picksARangeFromAnEmptyFilter() {
        ChooseDateActivity screen = open(null, null, true);
        LocalDate today = LocalDate.now();
        assertTrue(screen.tvStartDate.isChecked());
        pickDay(screen, 1);
        tap(screen.tvEndDate);
        assertTrue(screen.tvEndDate.isChecked());
        pickDay(screen, 28);
        tap(screen.findViewById(com.bradevik.common.R.id.tv_confirm));

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(today.withDayOfMonth(1), new LocalDate(((Date) result.getSerializableExtra("start_date")).getTime()));
        assertEquals(today.withDayOfMonth(28), new LocalDate(((Date) result.getSerializableExtra("end_date")).getTime()));
    }

    @Test
    public void anEndBeforeTheStartIsSwapped() {
        ChooseDateActivity screen = open(new LocalDate(2026, 5, 10), new LocalDate(2026, 5, 20), false);
        pickDay(screen, 1);
        tap(screen.findViewById(com.bradevik.common.R.id.tv_confirm));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(new LocalDate(2026, 5, 1), new LocalDate(((Date) result.getSerializableExtra("start_date")).getTime()));
        assertEquals(new LocalDate(2026, 5, 10), new LocalDate(((Date) result.getSerializableExtra("end_date")).getTime()));
    }

    @Test
    public void theScanScreenOpensByItsRoute() {
        Router.getInstance().navigateTo("/common/capture");
        CaptureActivity capture = StandIn.startedActivity(CaptureActivity.class);
        assertTrue(capture.findViewById(android.R.id.content) != null);
    }
}
