/*
 * Starts the crash-reporting SDK once per process and sends user data and caught exceptions
 * through it. init fills a strategy with the channel from ChannelUtil, the app version name and
 * the package name, and starts the SDK with the app ID picked when the class loads. reportUserInfo
 * and reportException wait on the lock until init has finished, so they block indefinitely if init
 * is never called.
 */
package com.bradevik.basic.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;

public class BugManager {
    //测试ID
    private static final String releaseKey = "BUGLY_TEST_APP_ID";
    //正式ID
    private static final String debugKey = "BUGLY_RELEASE_APP_ID";

    private static String crashAppId;
    private final Object lock = new Object();

    static {
        // Debug builds use the constant held in releaseKey, other builds the one in debugKey.
        if (DebugMode.isDebug()) {
            crashAppId = releaseKey;
        } else {
            crashAppId = debugKey;
        }
    }

    @GuardedBy("lock")
    private volatile boolean initialized = false;

    private BugManager() {

    }

    /**
     * Must run while holding lock, as wait requires; an interrupt is printed and the wait resumes,
     * so only initialized turning true ends it.
     */
    @GuardedBy("lock")
    private void waitUntilInitialized() {
        while (!initialized) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static BugManager getInstance() {
        return BugManager.Holder.getInstance();
    }

    public void init(@NonNull final Application context) {
        // Unlocked check of the volatile flag, repeated under the lock so the SDK is started at
        // most once.
        if (initialized) {
            return;
        }
        synchronized (lock) {
            try {
                if (initialized) {
                    return;
                }
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
                strategy.setAppChannel(ChannelUtil.getInstance().getChannel(context));
                strategy.setAppVersion(AppUtils.getAppVersionName(context));
                strategy.setAppPackageName(context.getPackageName());
                CrashReport.initCrashReport(context, crashAppId, false, strategy);
                CrashReport.setIsDevelopmentDevice(context, false);
            } finally {
                initialized = true;
                lock.notifyAll();
            }

        }
    }

    /**
     * 记录用户信息
     *
     * @param context
     */
    public void reportUserInfo(@NonNull Context context) {
        synchronized (lock) {
            waitUntilInitialized();
        }
        String userId = AppPreferences.getBltUserId();

        //bug捕捉区分独立用户
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
            CrashReport.putUserData(context, "mobile", AppPreferences.getLandUserMobile());
            CrashReport.putUserData(context, "userName", AppPreferences.getLandUserName());

        }

    }

    /**
     * 上报异常信息
     *
     * @param throwable
     */
    public void report(@NonNull Throwable throwable) {
        reportException(throwable);
    }

    public void reportException(@NonNull Throwable throwable) {
        synchronized (lock) {
            waitUntilInitialized();
        }
        CrashReport.postCatchedException(throwable);
    }

    public static class Holder {
        private final static BugManager INSTANCE = new BugManager();

        private Holder() {

        }

        public static BugManager getInstance() {
            return INSTANCE;

        }
    }


}
