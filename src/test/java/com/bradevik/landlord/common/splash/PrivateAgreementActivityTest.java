/*
 * Tests the updated-agreement page. It is opened with a countdown in its entity; StandIn answers
 * the read-report endpoint, and a test waits for the confirm label to change. Confirm only sends
 * the report when the countdown is over and the box is ticked, and success closes the page.
 * Robolectric shadows idle the main looper after each tap so listeners and posted work run before
 * the checks.
 */
package com.bradevik.landlord.common.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.bradevik.componentservice.StandIn;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.PrivateAggrementEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The updated-agreement page the home screen opens: it counts down, needs the box ticked, then
 * tells the server the agreement was read and closes; back does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateAgreementActivityTest {

    @Before
    public void server() throws Exception {
        StandIn.pointAppAtServer();
        // The report endpoint answers with an empty JSON string, enough for the page to treat the
        // report as sent.
        StandIn.ok("Home/readProtocol", "\"\"");
    }

    private static ActivityController<PrivateAgreementActivity> open(String countdown) {
        PrivateAggrementEntity entity = new PrivateAggrementEntity();
        entity.setCountdown(countdown);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateAgreementActivity.class);
        intent.putExtra("data", entity);
        return Robolectric.buildActivity(PrivateAgreementActivity.class, intent).setup();
    }

    /** A finger's tap: it reaches the listener only when the view takes clicks. */
    private static void tap(View view) {
        // A down and up at the same instant and point, so the view's own touch handling decides
        // whether a click happens.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmingAfterTheCountdownReportsTheAgreementRead() throws Exception {
        PrivateAgreementActivity page = open("1").get();
        TextView confirm = page.findViewById(R.id.blt_tv_agree);
        CheckedTextView box = page.findViewById(R.id.ct_agreement);

        // The label changes back to the plain confirm text only when the countdown has finished.
        StandIn.waitFor("the countdown ends", () -> "确定".contentEquals(confirm.getText()));
        // Back must not close the page while the agreement is pending.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        tap(confirm);
        // Gives a wrongly sent request time to arrive before asserting that none did.
        Thread.sleep(300);
        assertNull("nothing sent before the box is ticked", StandIn.request("Home/readProtocol"));
        tap(box);
        assertTrue(box.isChecked());
        tap(confirm);
        StandIn.waitFor("the page closes", page::isFinishing);
        assertNotNull(StandIn.request("Home/readProtocol"));
    }

    @Test
    public void theBoxDoesNotUnlockConfirmDuringTheCountdown() throws Exception {
        // A 30-second countdown outlasts everything this test does, so confirm stays locked
        // throughout.
        PrivateAgreementActivity page = open("30").get();
        TextView confirm = page.findViewById(R.id.blt_tv_agree);
        // While counting, the label carries an open parenthesis with the remaining count after the
        // confirm text.
        StandIn.waitFor("the countdown shows", () -> confirm.getText().toString().startsWith("确定("));
        tap(page.findViewById(R.id.ct_agreement));
        tap(confirm);
        Thread.sleep(300);
        assertNull(StandIn.request("Home/readProtocol"));
    }
}
