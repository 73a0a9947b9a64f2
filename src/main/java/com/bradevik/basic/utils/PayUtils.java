/*
 * Each payAsync call starts its own thread and its own PayTask for the given Activity, and nothing
 * tracks payments still running.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bradevik.basic.entity.PayResult;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and reports 1 (paid) or 0 on the main thread.
 */
public final class PayUtils {

    public interface PayCallback {
        void onPayResult(int resultStatus);
    }

    private static final PayUtils INSTANCE = new PayUtils();

    private PayUtils() {
    }

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void payAsync(Activity activity, String orderInfo, PayCallback callback) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread called payAsync.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment flow returns, which is why it runs on the new thread
            // rather than the caller's.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Only result status "9000" maps to 1; any other status, whether a cancel or a
            // failure, maps to 0.
            int status = TextUtils.equals(new PayResult(result).getResultStatus(), "9000") ? 1 : 0;
            // With a null callback the payment still runs, but its result is dropped.
            if (callback != null) {
                main.post(() -> callback.onPayResult(status));
            }
        }, "alipay").start();
    }
}
