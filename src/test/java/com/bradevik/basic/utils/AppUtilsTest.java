package com.bradevik.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** Android 7 and later refuse a file:// Uri handed to another app: the installer gets a content Uri it may read. */
    @Test
    public void installApkHandsTheInstallerAContentUri() {
        AppUtils.installApk(context, new File(context.getCacheDir(), "update.apk"));
        Intent install = shadowOf(context).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
