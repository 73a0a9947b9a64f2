/*
 * Listens to every global layout of the activity's decor view and measures the gap below the
 * visible window frame. It reports changes in that gap as the keyboard opening, closing or
 * changing height. The only state is the last height seen, which starts at 0.
 */
package com.elvalio.baseui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens, closes or changes height, from the visible part of the
 * activity's window.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnSoftKeyboardStateListener {
        void onSoftKeyboardExpand(int softKeyboardHeight);

        void onSoftKeyboardCollapse(int softKeyboardHeight);

        void onAdjustKeyboardHeight(int softKeyboardHeight);
    }

    private final View rootView;
    private final Rect visible = new Rect();
    private OnSoftKeyboardStateListener listener;
    private int keyboardHeight;

    public SoftKeyboardHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnSoftKeyboardStateListener(OnSoftKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visible);
        // E.g. a root 2000 px tall whose visible frame ends at 1200 gives 800 px, which is above
        // 2000 / 8 = 250, so it counts as a keyboard.
        int height = rootView.getRootView().getHeight() - visible.bottom;
        // Less than an eighth of the screen is a navigation bar, not a keyboard.
        if (height < rootView.getRootView().getHeight() / 8) {
            height = 0;
        }
        // The height is stored even with no listener, so a listener set later gets events only for
        // changes made after that.
        if (height == keyboardHeight || listener == null) {
            keyboardHeight = height;
            return;
        }
        int old = keyboardHeight;
        keyboardHeight = height;
        // Reports by transition: 0 to nonzero expands with the new height, nonzero to 0 collapses
        // with the old height, and nonzero to another nonzero adjusts.
        if (old == 0) {
            listener.onSoftKeyboardExpand(height);
        } else if (height == 0) {
            listener.onSoftKeyboardCollapse(old);
        } else {
            listener.onAdjustKeyboardHeight(height);
        }
    }
}
