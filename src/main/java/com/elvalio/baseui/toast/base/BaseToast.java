/*
 * A base for toasts that manage their own view: it stores the view, gravity, offsets and duration,
 * and leaves cancel and show to subclasses. The main-looper handler turns any message it receives
 * into a cancel call, which is how a posted delayed message hides the toast.
 */
package com.elvalio.baseui.toast.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A toast drawn as a window of its own: the subclass adds the view and posts message 0 to hide it
 * after the duration. The text goes into the view's android.R.id.message.
 */
public abstract class BaseToast implements Toasty {

    protected final Context context;
    protected View view;
    protected int gravity;
    protected int xOffset;
    protected int yOffset;
    protected int duration;
    /**
     * The callback ignores the message's what and returns true, so any message on this handler
     * cancels the toast on the main thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        cancel();
        return true;
    });

    public BaseToast(Context context) {
        this.context = context;
    }

    @Override
    public void cancelOnNextShow() {
        // Hides immediately instead of waiting for the next show.
        cancel();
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
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setView(int id) {
        // Inflated with a null parent, so the layout root's layout params are not applied.
        this.view = LayoutInflater.from(context).inflate(id, null);
    }

    @Override
    public void setText(int resId) {
        setText(context.getText(resId));
    }

    @Override
    public void setText(CharSequence s) {
        // Before a view is set, or with a view that lacks android.R.id.message, the text is
        // dropped silently.
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(s);
        }
    }
}
