// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android), which no registry serves; an
// analytics service is not rebuilt: SensorsDataUtils.getActivityTitle, the title of an activity's page.
package com.sensorsdata.analytics.android.sdk.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class SensorsDataUtils {
    private SensorsDataUtils() {
    }

    /** The activity's title, else the label it has in the manifest; null when it has neither. */
    public static String getActivityTitle(Activity activity) {
        if (activity == null) {
            return null;
        }
        CharSequence title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            return title.toString();
        }
        try {
            PackageManager packageManager = activity.getPackageManager();
            ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), 0);
            CharSequence label = info.loadLabel(packageManager);
            return TextUtils.isEmpty(label) ? null : label.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
