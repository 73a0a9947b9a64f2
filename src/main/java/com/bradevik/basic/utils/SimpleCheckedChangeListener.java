package com.bradevik.basic.utils;

import android.widget.CompoundButton;

/**
 * A checked-change listener that hands on only the new state.
 */
public abstract class SimpleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onCheckChanged(isChecked);
    }

    public abstract void onCheckChanged(boolean isChecked);
}
