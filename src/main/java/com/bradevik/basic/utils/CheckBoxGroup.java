/*
 * Makes a set of compound buttons behave like radio buttons, where checking one unchecks the rest.
 * Every check change, on or off, is reported to the Sensors Data click tracker.
 */
package com.bradevik.basic.utils;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CheckBoxGroup {

    public static void makeExclusive(final CompoundButton[] buttons) {
        if (buttons == null || buttons.length < 2) {
            return;
        }

        for (final CompoundButton button : buttons) {
            button.setOnCheckedChangeListener((compoundButton, checked) -> onCheckedChanged(buttons, compoundButton, checked));
        }
    }

    @SensorsDataInstrumented
    private static void onCheckedChanged(CompoundButton[] buttons, CompoundButton compoundButton, boolean checked) {
        // Unchecking a sibling in the loop below calls this method again with checked false, which
        // only tracks and returns, so the cascade stops after one pass.
        if (!checked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }

        for (CompoundButton button : buttons) {
            if (button != compoundButton) {
                button.setChecked(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
