/*
 * Plain view that holds a checked flag and exposes it as the platform state_checked drawable
 * state, so state-list drawables on it can change with the flag. setChecked rebuilds the drawable
 * state only when the flag actually changes, and toggle goes through that same path.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;

public class CheckedView extends View implements Checkable {

    private boolean checked;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public CheckedView(Context context) {
        super(context);
    }

    public CheckedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // mergeDrawableStates writes state_checked into the spare slots reserved here.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2); // 加2,以便加上新的状态

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // Triggers onCreateDrawableState again, so the new flag reaches the background and
            // other drawables.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
