/*
 * Checks EmulatorDetector.isEmulator first against Robolectric's own Build values, which must not
 * count as an emulator, then against values set through ShadowBuild. A fingerprint starting with
 * "generic" is enough alone, while a "generic" brand counts only together with a "generic" device.
 */
package com.bradevik.basic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The start path exits on an emulator: the host here must not look like one, and the checks must still bite. */
@RunWith(RobolectricTestRunner.class)
public class EmulatorDetectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hostIsNotAnEmulator() {
        assertFalse(EmulatorDetector.isEmulator(context));
    }

    @Test
    public void genericFingerprintOrBrandAndDeviceMeanEmulator() {
        ShadowBuild.setFingerprint("generic/sdk/x86:test-keys");
        assertTrue(EmulatorDetector.isEmulator(context));
        // The fingerprint goes back to a non-generic value so that brand and device are tested on
        // their own: brand alone gives false, and adding the device gives true.
        ShadowBuild.setFingerprint("robolectric");
        ShadowBuild.setBrand("generic");
        assertFalse(EmulatorDetector.isEmulator(context));
        ShadowBuild.setDevice("generic_x86");
        assertTrue(EmulatorDetector.isEmulator(context));
    }
}
