/*
 * Text view that can be checked, exposing its flag through the Checkable methods and as the
 * state_checked drawable state, so state selectors on its drawables or colors follow it.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

public class CheckedTextView extends AppCompatTextView implements Checkable {

    private final static int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;

    public CheckedTextView(final Context context) {
        super(context);
    }

    public CheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // Reserves slots beyond what the caller asked for, so the checked state can be merged into
        // the returned array without overflowing it.
        final int EXTRA_SPACE = 2;
        final int[] drawableState = super.onCreateDrawableState(extraSpace + EXTRA_SPACE);
        if (this.checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(final boolean checked) {
        // Only a real change refreshes the drawable state, so setting the same value again does no
        // redraw work.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void toggle() {
        setChecked(!this.checked);
    }

}
