/*
 * Keeps a static, process-wide record of the app's activities and of whether any of them is
 * visible. registerActivityCallbacks feeds everything else: creation appends a weak reference to
 * activityRefs, destruction removes it, resume and pause set and clear the current activity, and
 * start and stop move startedCount to decide foreground state and notify background listeners. The
 * lookup and finish methods read that same list in creation order, so they only see activities
 * tracked after the callbacks were registered or passed to trackActivity directly.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.jpush.android.service.JNotifyActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityUtils {

    /**
     * Weak references in creation order, so tracked activities can still be collected; the list is
     * created on the first addActivity and stays null until then, and cleared entries remain until
     * cleanupActivities or a removal drops them.
     */
    private static List<Reference<Activity>> activityRefs;

    /**
     * Weak reference to the last resumed activity; null between a pause and the next resume.
     */
    private static Reference<Activity> currentActivity;

    private static List<OnAppInBackgroundListener> backgroundListeners = new ArrayList<>();

    /**
     * Activities started and not yet stopped; zero means none is visible.
     */
    private static int startedCount;

    private static boolean foreground = false;

    public static void trackActivity(Activity activity) {
        addActivity(activity);
    }

    public static void addOnAppInBackgroundListener(@NonNull OnAppInBackgroundListener listener) {
        backgroundListeners.add(listener);
    }

    public static int getStartedCount() {
        return startedCount;
    }

    /**
     * Post-increment, so the old count is returned: from 0 it returns 0 and leaves 1.
     * decrementStartedCount works the same way.
     */
    public static int incrementStartedCount() {
        return startedCount++;
    }

    public static int decrementStartedCount() {
        return startedCount--;
    }

    public static List getBackgroundListeners() {
        return backgroundListeners;
    }

    public static boolean setForeground(boolean foreground) {
        return ActivityUtils.foreground = foreground;
    }

    public static Reference setCurrentActivity(Reference reference) {
        return currentActivity = reference;
    }

    /**
     * Returns the oldest live tracked activity whose runtime class equals activityClass exactly,
     * so a subclass instance does not match; null when nothing matches or nothing is tracked.
     */
    public static Activity getActivity(@NonNull Class<? extends Activity> activityClass) {
        if (activityRefs != null) {
            Iterator iterator = activityRefs.iterator();

            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                if (reference.get() != null && activityClass.equals(((Activity) reference.get()).getClass())) {
                    return (Activity) reference.get();
                }
            }
        }

        return null;
    }

    public static void cleanupActivities() {
        removeClearedReferences();
    }

    public static void unregisterActivity(Activity activity) {
        removeActivity(activity);
    }

    private static void addActivity(Activity activity) {
        if (activityRefs == null) {
            activityRefs = new LinkedList();
        }

        activityRefs.add(new WeakReference(activity));
    }

    /**
     * Each call registers another set of callbacks, so this belongs in one place with the
     * application instance.
     */
    public static void registerActivityCallbacks(@NonNull Application context) {
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityUtils.trackActivity(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                // Cleared references are purged first, then the destroyed instance itself is
                // dropped.
                ActivityUtils.cleanupActivities();
                ActivityUtils.unregisterActivity(activity);
            }

            public void onActivityPaused(Activity activity) {
                ActivityUtils.setCurrentActivity(null);
            }

            public void onActivityResumed(Activity activity) {
                ActivityUtils.setCurrentActivity(new WeakReference(activity));
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityStarted(Activity activity) {
                // A zero count before this start means no activity was visible, so listeners hear
                // onAppOutBackground, also on the very first start, before the count is raised.
                // Moving from A to B starts B before A stops, so the count stays above zero and
                // nothing fires.
                if (ActivityUtils.getStartedCount() == 0 && AppUtils.isCollectionNotEmpty(ActivityUtils.getBackgroundListeners())) {
                    Iterator iterator = ActivityUtils.getBackgroundListeners().iterator();

                    while (iterator.hasNext()) {
                        ActivityUtils.OnAppInBackgroundListener listener = (ActivityUtils.OnAppInBackgroundListener) iterator.next();
                        listener.onAppOutBackground();
                    }
                }

                ActivityUtils.incrementStartedCount();
                ActivityUtils.setForeground(true);
            }

            public void onActivityStopped(Activity activity) {
                // Decrement before checking: with two started activities the first stop leaves 1
                // and nothing happens; the second leaves 0, clears the foreground flag and calls
                // onAppInBackground on every listener.
                ActivityUtils.decrementStartedCount();
                if (ActivityUtils.getStartedCount() == 0) {
                    ActivityUtils.setForeground(false);
                }
                if (ActivityUtils.getStartedCount() == 0 && AppUtils.isCollectionNotEmpty(ActivityUtils.getBackgroundListeners())) {
                    Iterator iterator = ActivityUtils.getBackgroundListeners().iterator();

                    while (iterator.hasNext()) {
                        ActivityUtils.OnAppInBackgroundListener listener = (ActivityUtils.OnAppInBackgroundListener) iterator.next();
                        listener.onAppInBackground();
                    }
                }

            }
        });
    }

    private static void removeClearedReferences() {
        if (AppUtils.isCollectionNotEmpty(activityRefs)) {
            Iterator iterator = activityRefs.iterator();

            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                if (reference.get() == null) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Counts only references whose activity is still reachable; cleared entries are skipped but
     * not removed.
     */
    public static int getActivityCount() {
        if (activityRefs != null && activityRefs.size() != 0) {
            int count = 0;

            Iterator iterator = activityRefs.iterator();
            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                if (reference != null && reference.get() != null) {
                    ++count;
                }
            }

            return count;
        } else {
            return 0;
        }
    }

    /**
     * Scans from the newest entry back and returns the first live activity that is neither a
     * JNotifyActivity nor of a class with simple name OpenClickActivity; null if none qualifies.
     */
    public static Activity getTopActivity() {
        if (activityRefs != null && !activityRefs.isEmpty()) {
            for (int i = activityRefs.size() - 1; i >= 0; i--) {
                Activity activity = activityRefs.get(i).get();
                if (activity == null || activity instanceof JNotifyActivity || activity.getClass().getSimpleName().equals("OpenClickActivity")) {
                    continue;
                }
                return activity;
            }
        }

        return null;
    }

    /**
     * Reads index 1, the second-oldest tracked entry, not the one below the top; returns null with
     * fewer than two entries or when that entry was collected, without looking further.
     */
    public static Activity getSecondActivity() {
        if (activityRefs != null && activityRefs.size() >= 2) {
            Activity activity = activityRefs.get(1).get();
            if (activity != null) {
                return activity;
            }
        }

        return null;
    }

    /**
     * Get current activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static boolean isForeground() {
        return foreground;
    }

    /**
     * True on the first running service whose component class name equals serviceClassName
     * exactly; a null manager, an empty list or no match gives false.
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        } else {
            List runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices.size() <= 0) {
                return false;
            } else {
                Iterator iterator = runningServices.iterator();

                ActivityManager.RunningServiceInfo serviceInfo;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    serviceInfo = (ActivityManager.RunningServiceInfo) iterator.next();
                } while (!serviceInfo.service.getClassName().equals(serviceClassName));

                return true;
            }
        }
    }

    public static void removeOnAppInBackgroundListener(@NonNull OnAppInBackgroundListener listener) {
        backgroundListeners.remove(listener);
    }

    /**
     * Matches by instance identity and removes only the first such entry; a null activity does
     * nothing.
     */
    private static void removeActivity(Activity activity) {
        if (activity != null) {
            Iterator iterator = activityRefs.iterator();

            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                if (reference.get() == activity) {
                    iterator.remove();
                    return;
                }
            }
        }

    }

    /**
     * Finishes and removes only the first live activity of exactly this class; later instances of
     * it stay open.
     */
    public static void finishActivity(Class<? extends Activity> activityClass) {
        if (activityClass != null) {
            Iterator iterator = activityRefs.iterator();

            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                Activity activity = (Activity) reference.get();
                if (activity != null && activityClass.equals(activity.getClass())) {
                    activity.finish();
                    iterator.remove();
                    return;
                }
            }
        }

    }

    /**
     * Finishes each live activity, then empties the list at once, so the later destroy callbacks
     * find nothing to remove.
     */
    public static void finishAllActivities() {
        if (activityRefs != null) {
            Iterator iterator = activityRefs.iterator();

            while (iterator.hasNext()) {
                Reference reference = (Reference) iterator.next();
                Activity activity = (Activity) reference.get();
                if (activity != null) {
                    activity.finish();
                }
            }

            activityRefs.clear();
        }

    }

    /**
     * onAppOutBackground fires when an activity starts while none is started, onAppInBackground
     * when the last started one stops; both run in the lifecycle callbacks in registration order.
     */
    public interface OnAppInBackgroundListener {
        void onAppInBackground();

        void onAppOutBackground();
    }
}
