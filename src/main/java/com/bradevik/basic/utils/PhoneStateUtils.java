/*
 * One helper that sends the user from any Context to this app's system details screen.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PhoneStateUtils {

    private PhoneStateUtils() {
    }

    /**
     * Opens the system page of this app's settings (permissions).
     */
    public static void openAppSettings(Context context) {
        // The "package" scheme carrying this package name selects this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity Context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
