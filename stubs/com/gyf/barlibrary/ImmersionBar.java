// Stand-in for the old ImmersionBar (com.gyf.barlibrary), which no registry serves: lays the activity under a
// transparent status bar, pads the title bar view by the status bar's height, and with keyboardEnable lifts the
// content above the soft keyboard and reports the keyboard showing and hiding.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private View titleBar;
    private boolean keyboardEnable;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean keyboardShown;
    private int contentBottomPadding = -1;
    private boolean titleBarPadded;

    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isPopup, int keyboardHeight);
    }

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The view under the status bar, padded at its top by the bar's height. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        // Unlike ImmersionBar, whose init also applies its status bar colour, dark status bar font
        // and navigation bar settings, this stub only makes the status bar transparent, pads the
        // title bar and watches the keyboard.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (titleBar != null && !titleBarPadded) {
            int height = getStatusBarHeight();
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                titleBar.setLayoutParams(params);
            }
            titleBarPadded = true;
        }
        removeKeyboardWatch();
        if (keyboardEnable || keyboardListener != null) {
            final View content = activity.findViewById(android.R.id.content);
            layoutListener = () -> onLayout(decor, content);
            decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /** Stops watching the keyboard. */
    public void destroy() {
        removeKeyboardWatch();
    }

    private void removeKeyboardWatch() {
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    private void onLayout(View decor, View content) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
        boolean shown = keyboardHeight > decor.getRootView().getHeight() / 5;
        if (!shown) {
            keyboardHeight = 0;
        }
        if (keyboardEnable && content != null) {
            if (contentBottomPadding < 0) {
                contentBottomPadding = content.getPaddingBottom();
            }
            int bottom = contentBottomPadding + keyboardHeight;
            if (content.getPaddingBottom() != bottom) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
            }
        }
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardChange(shown, keyboardHeight);
            }
        }
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
