/*
 * Checks application start-up: the manifest's SophixStubApplication hands over to BltApplication
 * as the BaseApplication instance, and SensorService starts only once the privacy flag is set. A
 * test either sets the flag and calls onPrivacyChanged(false), or swaps in a subclass through
 * @Config that writes the flag before the app starts. The started-service record of the shadow
 * application is the single observable.
 */
package com.bradevik.landlord.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.service.SensorService;
import com.bradevik.basic.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: the manifest's application hands over to BltApplication, and the SDKs start only once
 * the privacy policy is agreed (the shake-feedback service is the one the host can see).
 */
@RunWith(RobolectricTestRunner.class)
public class BltApplicationTest {

    /** The manifest's application on a phone where the policy was agreed at an earlier start. */
    public static class AgreedBeforeApplication extends SophixStubApplication {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            // commit writes at once, inside attachBaseContext, so the flag is already stored when
            // the application's start-up reads it.
            getSharedPreferences("cache", MODE_PRIVATE).edit().putBoolean("is_show_private_policy_v1", true).commit();
        }
    }

    private static Intent nextStartedService() {
        // Pops the oldest recorded service start, or gives null when none happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void startsBltApplicationAndNoSdkBeforeConsent() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof SophixStubApplication);
        assertTrue(BaseApplication.getInstance() instanceof BltApplication);
        assertNull(nextStartedService());
    }

    @Test
    public void agreeingStartsTheSdks() {
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        // Setting the flag alone starts nothing; the SDKs start only when onPrivacyChanged is
        // told.
        BaseApplication.getInstance().onPrivacyChanged(false);
        assertEquals(SensorService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    @Config(application = AgreedBeforeApplication.class)
    public void aStartAfterConsentStartsTheSdksAtOnce() {
        assertEquals(SensorService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    public void shakeFeedbackOffLeavesItsServiceStopped() {
        // With showFB off, consent still starts no SensorService, so the shake-feedback setting
        // gates that service.
        AppPreferences.putBoolean("showFB", false);
        AppPreferences.putBoolean("is_show_private_policy_v1", true);
        BaseApplication.getInstance().onPrivacyChanged(false);
        assertNull(nextStartedService());
    }
}
