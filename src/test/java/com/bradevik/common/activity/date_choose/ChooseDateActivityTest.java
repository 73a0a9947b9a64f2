/*
 * Drives ChooseDateActivity, reached by the /common2/chooseDate route, by tapping rows of its
 * year, month and day wheels and reading the dates in its result intent. open packs the starting
 * dates, and which end is being chosen, into the bundle. tap and tapRow act only on views that are
 * shown. waitForText lets time pass until a field shows the expected date. The last test only
 * checks that CaptureActivity opens by its route.
 */
package com.bradevik.common.activity.date_choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradevik.basic.router.Router;
import com.bradevik.common.activity.qrcode.CaptureActivity;
import com.bradevik.componentservice.StandIn;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Picking a date range by tapping rows of its wheels (as the agreement filter asks for one), and the scan screen's
 * route.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseDateActivityTest {

    @Before
    public void setUp() throws Exception {
        StandIn.pointAppAtServer();
    }

    /**
     * A null date is put as a null extra, which is how an empty filter opens the screen.
     * choose_start picks which field is checked first.
     */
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
        // A zero width or height means the view was never laid out, so the tap must fail instead
        // of clicking an unseen view.
        assertTrue("shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        StandIn.click(view);
    }

    /**
     * A finger's tap on a wheel (0 year, 1 month, 2 day) a number of 40 dp rows above (-) or below (+) its chosen one;
     * the wheel settles on that row as its frames are drawn.
     */
    private static void tapRow(ChooseDateActivity screen, int wheel, int rows) {
        StandIn.tapWheelRow(screen.datePicker.getChildAt(wheel), rows);
    }

    private static void waitForText(TextView view, LocalDate date) {
        // The text is compared with LocalDate.toString, the ISO year-month-day form, so the screen
        // must show dates in that form.
        StandIn.waitAsTimePasses("shows " + date, 5, () -> date.toString().equals(view.getText().toString()));
    }

    @Test
    public void picksARangeFromAnEmptyFilter() {
        // With no dates given, the checked start field lets the wheels pick from today.
        ChooseDateActivity screen = open(null, null, true);
        LocalDate today = LocalDate.now();
        assertTrue(screen.tvStartDate.isChecked());
        // One year-wheel row up moves the start to the same day a year before today.
        tapRow(screen, 0, -1);
        waitForText(screen.tvStartDate, today.minusYears(1));
        // Tapping the end field switches the wheels to the end date.
        tap(screen.tvEndDate);
        assertTrue(screen.tvEndDate.isChecked());
        // One year-wheel row down moves the end a year past today.
        tapRow(screen, 0, 1);
        waitForText(screen.tvEndDate, today.plusYears(1));
        tap(screen.findViewById(com.bradevik.common.R.id.tv_confirm));

        assertTrue(screen.isFinishing());
        // The result extras are Date values. They are turned into LocalDate through getTime for
        // the comparison.
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(today.minusYears(1), new LocalDate(((Date) result.getSerializableExtra("start_date")).getTime()));
        assertEquals(today.plusYears(1), new LocalDate(((Date) result.getSerializableExtra("end_date")).getTime()));
    }

    @Test
    public void anEndBeforeTheStartIsSwapped() {
        ChooseDateActivity screen = open(new LocalDate(2026, 5, 10), new LocalDate(2026, 5, 20), false);
        // With the end field checked, one month-wheel row up moves the end from month 5, day 20,
        // to month 4, day 20, which is before the start of month 5, day 10.
        tapRow(screen, 1, -1);
        waitForText(screen.tvEndDate, new LocalDate(2026, 4, 20));
        tap(screen.findViewById(com.bradevik.common.R.id.tv_confirm));
        Intent result = shadowOf(screen).getResultIntent();
        // On confirm the out-of-order pair is swapped: the month 4 date becomes the start and the
        // month 5 start becomes the end.
        assertEquals(new LocalDate(2026, 4, 20), new LocalDate(((Date) result.getSerializableExtra("start_date")).getTime()));
        assertEquals(new LocalDate(2026, 5, 10), new LocalDate(((Date) result.getSerializableExtra("end_date")).getTime()));
    }

    @Test
    public void theScanScreenOpensByItsRoute() {
        Router.getInstance().navigateTo("/common/capture");
        CaptureActivity capture = StandIn.startedActivity(CaptureActivity.class);
        // Finding android.R.id.content shows the activity was created with a window and content
        // view.
        assertTrue(capture.findViewById(android.R.id.content) != null);
    }
}
