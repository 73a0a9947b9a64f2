package com.bradevik.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * One floating button over the current screen, at the right edge of the given area; hidden while
 * the app is in the background and removed at logout.
 */
public final class FloatButtonUtil {

    private static WeakReference<View> floatButton;

    private FloatButtonUtil() {
    }

    /**
     * @param parentWidth width of the area the button floats over
     * @param y           distance of the button from the top of that area
     * @param parentRect  the area on screen
     */
    public static void showAppFloatButton(View view, int parentWidth, int y, Rect parentRect) {
        removeFloatButton();
        Activity activity = activityOf(view.getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = Math.max(0, parentRect.left + parentWidth - view.getMeasuredWidth());
        params.topMargin = parentRect.top + y;
        decor.addView(view, params);
        floatButton = new WeakReference<>(view);
    }

    public static void hideFloatButton() {
        View view = current();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void restoreFloatButton() {
        View view = current();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFloatButton() {
        View view = current();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        floatButton = null;
    }

    private static View current() {
        return floatButton == null ? null : floatButton.get();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
