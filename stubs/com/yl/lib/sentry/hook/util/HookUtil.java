// Stand-in for PrivacySentry's com.yl.lib.sentry.hook.util.HookUtil (the library is not served):
// writes a proxied call to the log.
package com.yl.lib.sentry.hook.util;

import android.util.Log;

public class HookUtil {

    public static final class Logger {
        public static void log(String funName, String message) {
            Log.i("PrivacySentry", funName + ": " + message);
        }
    }
}
