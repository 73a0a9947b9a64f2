/*
 * Implements Toasty with the platform Toast and keeps only the text and the duration. The two
 * setText overloads clear each other. show uses the resource id when it is non-zero and the
 * CharSequence otherwise. Gravity, offsets and custom views are ignored, and their getters report
 * zero or null.
 */
package com.elvalio.baseui.toast.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 原生 Toast
 */
public class SystemToast implements Toasty {
    /**
     * Passed unchanged to Toast.makeText, where 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
     */
    private int duration = 0;
    private int textResId;
    private CharSequence text;
    private Context context;

    public SystemToast(Context context) {
        // Keeps the application context, so the toast does not hold on to an activity.
        this. context = context.getApplicationContext();
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setText(int resId) {
        textResId = resId;
        text = null;
    }

    @Override
    public void setText(CharSequence s) {
        text = s;
        textResId = 0;
    }

    @Override
    public void setView(View view) {
        // no impl
    }

    @Override
    public void setView(int id) {
        // no impl
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getGravity() {
        return 0;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        // no impl
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void show() {
        // A zero id means the text form was set last; for example, setText(id) followed by
        // setText("Hi") shows "Hi".
        if (textResId == 0) {
            Toast.makeText(context, text, duration).show();
        } else {
            Toast.makeText(context, textResId, duration).show();
        }
    }

    @Override
    public void cancelOnNextShow() {
        // no impl
    }

    /**
     * Each show builds a fresh Toast and keeps no reference to it, so there is nothing here to
     * cancel.
     */
    @Override
    public void cancel() {
        // no impl
    }
}
