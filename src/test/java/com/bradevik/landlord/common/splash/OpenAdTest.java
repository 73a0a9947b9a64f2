/*
 * Tests the daily full-screen ad shown when a screen returns from the background. CacheUtils holds
 * the ad switch and the time it last showed. returnToTheApp backgrounds a BltBaseActivity and
 * restarts it, then nextStarted reads what the restart started. The ad page opened with isMain
 * false must close without starting the main page.
 */
package com.bradevik.landlord.common.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bradevik.basic.ui.AdMainActivity;
import com.bradevik.basic.utils.CacheUtils;
import com.bradevik.landlord.entity.PrivateAggrementEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The daily full-screen ad: when the app comes back on a new day with the ad switched on, the ad
 * page opens over the screen; the ad service has no ad, so the page closes back to that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, so now minus DAY always falls on an earlier calendar
     * day.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A screen of the app (any BltBaseActivity) brought back from the background. */
    private static void returnToTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateAgreementActivity.class)
                .putExtra("data", new PrivateAggrementEntity());
        ActivityController<PrivateAgreementActivity> screen = Robolectric.buildActivity(PrivateAgreementActivity.class, intent).setup();
        screen.pause().stop();
        // Discards whatever setup started, so the caller sees only what the restart starts.
        nextStarted();
        screen.restart();
    }

    @Test
    public void aNewDayOpensTheAdWhichClosesBackWithoutAnAd() {
        CacheUtils.putCacheValue("show_open_ad", true);
        // The last showing a day back makes this return the first of a new day.
        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis() - DAY);
        returnToTheApp();

        Intent ad = nextStarted();
        assertEquals(AdMainActivity.class.getName(), ad.getComponent().getClassName());
        // The ad page is told it is not the main entry; the last assertion checks it then starts
        // no main page.
        assertFalse(ad.getBooleanExtra("isMain", true));

        Activity page = Robolectric.buildActivity(AdMainActivity.class, ad).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertNull("no main page over the screen", nextStarted());
    }

    @Test
    public void theSameDayOrTheAdSwitchedOffOpensNoAd() {
        CacheUtils.putCacheValue("show_open_ad", true);
        // A last showing of now counts as the same day, so no ad opens even with the switch on.
        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis());
        returnToTheApp();
        assertNull(nextStarted());

        CacheUtils.putCacheValue("show_open_ad", false);
        CacheUtils.putCacheValue("beforeTime", System.currentTimeMillis() - DAY);
        returnToTheApp();
        assertNull(nextStarted());
    }
}
