/*
 * Detects the soft keyboard showing and hiding from a view's measured height on each global layout
 * pass. The first nonzero height becomes the baseline. A change counts only when the height moves
 * more than a quarter of the screen height from the last counted height, and show versus hide is
 * judged by distance from the baseline. The keyboardHeight argument is always 0.
 */
package com.bradevik.basic.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";
    private View targetView;
    private int previousHeight;//记录前一次view高度
    private int keyboardThreshold;//判断键盘弹出的阈值
    private int baselineHeight;//初始view高度
    private KeyBoardListener keyboardListener;

    public KeyboardChangeListener(Activity contextObj, View view) {
        // With a null activity nothing is stored or registered.
        if (null == contextObj) {
            Log.e(TAG, "contextObj is null");
            return;
        }
        this.targetView = view;
        DisplayMetrics displayMetrics = contextObj.getResources().getDisplayMetrics();
        // On a 2000px screen the threshold is 500. With baseline 1800, a drop to 1000 differs by
        // 800 from both the last counted height and the baseline, so it reports shown. A return to
        // 1800 then reports hidden.
        keyboardThreshold = (int) (displayMetrics.heightPixels * 0.25f);
        if (targetView != null) {
            registerListener();
        }
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unregisterListener() {
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void setKeyboardListener(KeyBoardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        boolean hasChange = false;
        int currHeight = targetView.getMeasuredHeight();
        if (currHeight == 0) {
            Log.i(TAG, "currHeight is 0");
            return;
        }
        // previousHeight is 0 only before the first nonzero measurement, because zero heights
        // return early, so the baseline is set once.
        if (previousHeight == 0) {
            hasChange = false;
            previousHeight = currHeight;
            baselineHeight = currHeight;
        } else {
            if (Math.abs(previousHeight - currHeight) > keyboardThreshold) {
                hasChange = true;
                previousHeight = currHeight;
            } else {
                hasChange = false;
            }
        }

        if (hasChange) {
            boolean isShow = false;
            if (Math.abs(baselineHeight - currHeight) < keyboardThreshold) {
                isShow = false;
            } else {
                isShow = true;
            }

            if (null != keyboardListener) {
                keyboardListener.onKeyboardChange(isShow, 0);
            }
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
