/*
 * Picks which Toasty implementation to build for a Context from the platform level, the app's
 * target level, whether notifications are enabled and whether the device reports a MIUI version.
 * The MIUI check runs an external property lookup once per factory and caches the answer; the
 * other checks run on every call.
 */
package com.elvalio.baseui.toast.fatory;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.elvalio.baseui.toast.base.ActivityToast;
import com.elvalio.baseui.toast.base.BasicToast;
import com.elvalio.baseui.toast.base.SystemToast;
import com.elvalio.baseui.toast.base.Toasty;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DefaultToastFactory implements AbstractToastFactory {

    /**
     * Cached result of isNotMiui; null until the first createToast call, so the getprop process
     * runs at most once per factory instance.
     */
    private Boolean notMiui = null;

    private boolean canShowOverlay(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 19) {
            try {
                Object appOps = context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null)
                    return false;
                Method method = appOps.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                method.setAccessible(true);
                return ((int) method.invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName()) == 0);
            } catch (Exception e) {
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs getprop and returns the first line of its output, or null if the process can't be
     * started or read or prints nothing.
     */
    private static String readMiuiVersion() {
        String version = null;
        BufferedReader reader = null;
        try {
            java.lang.Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            version = reader.readLine();
            reader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return version;
    }

    private static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when getprop gave no line or an empty one, which is read as a device without MIUI.
     */
    private static boolean isNotMiui() {
        return TextUtils.isEmpty(readMiuiVersion());
    }

    @Override
    public Toasty createToast(Context context) {
        if (notMiui == null) {
            notMiui = isNotMiui();
        }
        // Both the running platform and the app target must be Android 11 or later. Enabled
        // notifications give a SystemToast; otherwise an Activity gets an ActivityToast, and any
        // other context falls through to the checks below.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (areNotificationsEnabled(context)) {
                return new SystemToast(context);
            }
            if (context instanceof Activity) {
                return new ActivityToast((Activity) context);
            }
        }
        // On a MIUI device above Android 9 with notifications off, an Activity gets an
        // ActivityToast; every other path ends in a BasicToast.
        if (!notMiui && Build.VERSION.SDK_INT > Build.VERSION_CODES.P && !areNotificationsEnabled(context)) {
            if (context instanceof Activity) {
                return new ActivityToast((Activity) context);
            }
            return new BasicToast(context);
        }
        return new BasicToast(context);
    }
}
