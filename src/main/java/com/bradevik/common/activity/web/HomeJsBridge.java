/*
 * Lets page JavaScript close the CommonWebViewActivity. goHome logs its message and posts a task
 * that looks up that activity and finishes it.
 */
package com.bradevik.common.activity.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bradevik.basic.utils.ActivityUtils;
import com.bradevik.basic.utils.SafeHandler;

public class HomeJsBridge {
    private SafeHandler dispatcher = new SafeHandler();

    @JavascriptInterface
    public void goHome(final String message) {
        Log.d("goHome", message);
        dispatcher.postTask(() -> finishActivity());
    }

    private static void finishActivity() {
        // When the lookup yields null, goHome has no effect beyond the log line.
        Activity activity = ActivityUtils.getActivity(CommonWebViewActivity.class);
        if (activity != null) {
            activity.finish();
        }
    }
}
