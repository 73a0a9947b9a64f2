/*
 * Shows a toast as an overlay window from a plain Context, so no Activity is needed. show builds
 * non-focusable, wrap-content layout params from the inherited gravity, offsets and view. It then
 * adds the view through the system WindowManager and schedules message 0. cancel drops that
 * message and detaches the view.
 */
package com.elvalio.baseui.toast.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

public class ApplicationToast extends BaseToast {
    private static final String TAG = "ApplicationSupportToast";

    public ApplicationToast(Context context) {
        super(context);
    }

    private void showWindow() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for their overlays; earlier versions
        // use TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        params.windowAnimations = android.R.style.Animation_Toast;

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;

        if (view.getParent() != null) {
            wm.removeView(view);
        }

        // Without overlay permission, addView throws BadTokenException. The exception is only
        // logged, and the hide message below is still scheduled.
        try {
            wm.addView(view, params);
        } catch (WindowManager.BadTokenException e) {
            Log.e(TAG, "Try to show ApplicationSupportToast but permission denied.");
        }

        int delay;
        // Duration 0 means 2000 ms, and anything else means 3500 ms.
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
        if (view != null && view.getParent() != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(view);
        }
    }

    @Override
    public void show() {
        showWindow();
    }
}
