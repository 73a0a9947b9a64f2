/*
 * Passes a click to onSafeClick only when more than one second has passed since the last accepted
 * click.
 */
package com.bradevik.basic.utils;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class SmartOnclickListener implements View.OnClickListener {

    private long lastClickTime = -1;
    private static final int MIN_CLICK_INTERVAL = 1000;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at -1, so the first click passes, and it updates only on accepted
        // clicks; e.g. clicks at 0, 600 and 1200 ms run onSafeClick at 0 and 1200.
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            onSafeClick(v);
            lastClickTime = currentTime;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onSafeClick(View v);
}
