/*
 * Text view that adds two drawable states, the app attribute highLight and the platform checked
 * state, each set through its own setter. A setter refreshes the drawable state only when the
 * value actually changes, and onCreateDrawableState merges whichever states are on, so state-list
 * backgrounds and colours can react to them. Implementing Checkable supplies isChecked, setChecked
 * and toggle.
 */
package com.bradevik.landlord.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.bradevik.landlord.R;

/**
 * Package: com.bradevik.landlord.widget <br/>
 * ClassName: {@link HighLightTextView} <br/>
 * Description: 附着高亮效果的{@link android.widget.TextView} <br/>
 */
public class HighLightTextView extends AppCompatTextView implements Checkable {
    private static final int[] HIGHLIGHT_STATE_SET = {R.attr.highLight};
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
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

    public void setHighLight(boolean highLight) {
        if (this.highLight != highLight) {
            this.highLight = highLight;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves 2 extra slots because up to two states may be merged; mergeDrawableStates
        // writes into this same array, so with both flags on, highLight and state_checked each
        // take one slot.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isHighLight()) {
            mergeDrawableStates(drawableState, HIGHLIGHT_STATE_SET);
        }
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Flips the flag through setChecked so the drawable state is refreshed as well.
        setChecked(!checked);
    }
}
