/*
 * Text view that exposes two extra drawable states, a custom highlight flag and the standard
 * checked state, so a state-list background or text color can react to either. Both setters
 * refresh drawable state only when the value actually changes, and toggle flips the checked flag
 * through setChecked.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradevik.basic.R;

public class HighLightTextView extends AppCompatTextView implements Checkable {

    private static final int[] highLightState = new int[]{R.attr.highLight};
    private static final int[] checkedState = new int[]{android.R.attr.state_checked};
    private boolean highLight = false;
    private boolean checked = false;


    public HighLightTextView(Context context) {
        super(context);
    }

    public HighLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isHighLight() {
        return highLight;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two slots are reserved because at most two states are merged below; without them the
        // merge could run past the array's end. E.g. highlighted and checked yields the base
        // states plus R.attr.highLight and state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isHighLight()) {
            TextView.mergeDrawableStates(drawableState, highLightState);
        }
        if (isChecked()) {
            TextView.mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the same value skips refreshDrawableState.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    public void setHighLight(boolean highLight) {
        if (this.highLight != highLight) {
            this.highLight = highLight;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
