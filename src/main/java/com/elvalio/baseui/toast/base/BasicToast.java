/*
 * Adapts a platform android.widget.Toast to the Toasty interface, forwarding duration, gravity,
 * offsets and view straight to it. It adds a deferred cancel: after cancelOnNextShow, the next
 * show first cancels the platform toast and then clears the flag.
 */
package com.elvalio.baseui.toast.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A platform Toast that shows the given view.
 */
public class BasicToast implements Toasty {

    private final Context context;
    private final Toast toast;
    private boolean cancelOnNextShow;

    public BasicToast(Context context) {
        // Keeps the application context, so neither this object nor its Toast holds an activity.
        this.context = context.getApplicationContext();
        this.toast = new Toast(this.context);
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void cancelOnNextShow() {
        // Only sets a flag; nothing is hidden until show runs.
        cancelOnNextShow = true;
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public int getGravity() {
        return toast.getGravity();
    }

    @Override
    public int getXOffset() {
        return toast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return toast.getYOffset();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public View getView() {
        return toast.getView();
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
    }

    @Override
    public void setView(int id) {
        // Null parent, so the inflated root's layout params are not applied.
        toast.setView(LayoutInflater.from(context).inflate(id, null));
    }

    @Override
    public void setText(int resId) {
        setText(context.getText(resId));
    }

    @Override
    public void setText(CharSequence s) {
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(s);
        } else {
            // When the view has no message TextView, the text goes to the platform Toast's own
            // setText.
            toast.setText(s);
        }
    }

    @Override
    public void show() {
        if (cancelOnNextShow) {
            // Cancels before showing so the earlier display ends first; the flag is reset so later
            // shows do not cancel again.
            toast.cancel();
            cancelOnNextShow = false;
        }
        toast.show();
    }
}
