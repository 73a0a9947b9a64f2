package com.bradevik.basic.utils;

import android.widget.CompoundButton;

/**
 * A check listener that passes on only the new checked state.
 */
public abstract class SimpleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChanged(isChecked);
    }

    public abstract void onCheckChanged(boolean isChecked);
}
