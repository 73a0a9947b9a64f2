/*
 * Shows a toast by adding its view as a non-focusable, wrap-content window to an Activity's own
 * WindowManager. show and cancel both pass the weakly held activity to ActivityTasks. Each window
 * operation first checks that the activity is neither finishing nor destroyed. Placement and
 * duration come from inherited fields; show schedules message 0 on the handler, and cancel removes
 * that message.
 */
package com.elvalio.baseui.toast.base;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import com.elvalio.baseui.op.ActivityTasks;
import com.elvalio.baseui.op.Consumer;

import java.lang.ref.WeakReference;

public class ActivityToast extends BaseToast {
    /**
     * Weak, so this toast does not by itself keep the activity reachable.
     */
    private WeakReference<Activity> activityRef;

    public ActivityToast(Activity activity) {
        super(activity);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * isDestroyed exists only from API 17, so older devices check isFinishing alone.
     */
    private boolean isActivityUnusable(Activity activity) {
        // Activity 正在结束或已被销毁
        return activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    private void addViewToWindow(Activity activity) {
        if (isActivityUnusable(activity)) return;

        WindowManager wm = activity.getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.windowAnimations = android.R.style.Animation_Toast;

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;

        // A view can belong to only one window at a time, so a view still attached from an earlier
        // show is removed before it is added again.
        if (view.getParent() != null) {
            wm.removeView(view);
        }
        wm.addView(view, params);

        int delay;
        // Duration 0 gives 2000 ms, and any other value, such as 1, gives 3500 ms before message 0
        // fires.
        if (duration == 0) {
            delay = 2000;
        } else {
            delay = 3500;
        }
        handler.sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public void cancel() {
        handler.removeMessages(0);

        // Removes the view only while it is attached, because removeView fails on a view that is
        // not in a window.
        if (view != null && view.getParent() != null) {
            ActivityTasks.of(activityRef.get()).run(new Consumer<Activity>() {
                @Override
                public void accept(Activity activity) {
                    if (isActivityUnusable(activity)) return;
                    activity.getWindowManager().removeView(view);
                }
            });
        }
    }

    @Override
    public void show() {
        ActivityTasks.of(activityRef.get()).run(new Consumer<Activity>() {
            @Override
            public void accept(Activity activity) {
                addViewToWindow(activity);
            }
        });
    }
}
