package com.elvalio.baseui.op;

import android.app.Activity;
import android.os.Looper;

/**
 * Runs work with an activity on its UI thread; nothing runs for a missing activity.
 */
public final class ActivityTasks {

    private final Activity activity;

    private ActivityTasks(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTasks of(Activity activity) {
        return new ActivityTasks(activity);
    }

    public void run(Consumer<Activity> task) {
        if (activity == null || task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.accept(activity);
        } else {
            activity.runOnUiThread(() -> task.accept(activity));
        }
    }
}
