/*
 * Contract for a toast whose text, duration, gravity with offsets and view (a View or a layout id)
 * are set before show, and which cancel removes.
 */
package com.elvalio.baseui.toast.base;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * Toast 的统一接口，子类可采用原生 Toast 以外的呈现方式
 */
public interface Toasty {
    void cancel();
    void cancelOnNextShow();
    int getDuration();
    int getGravity();
    View getView();
    int getXOffset();
    int getYOffset();
    void setDuration(int duration);
    void setGravity(int gravity, int xOffset, int yOffset);
    void setText(@StringRes int resId);
    void setText(CharSequence s);
    void setView(View view);
    void setView(@LayoutRes int id);
    void show();
}
