/*
 * Debounces RadioGroup selection: each change reposts this Runnable on the main looper 200 ms
 * later. Only the last id chosen within that window reaches onCheckedDelayed, while every raw
 * change goes at once to the analytics auto-track helper.
 */
package com.bradevik.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class DebouncedCheckedChangeListener implements RadioGroup.OnCheckedChangeListener, Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int selectedId;
    private static final int DELAY_MS = 200;

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Removing the pending run before posting keeps at most one queued, so rapid changes
        // restart the 200 ms window instead of firing several callbacks.
        handler.removeCallbacks(this);
        handler.postDelayed(this, DELAY_MS);
        // run reads this field when the delay ends, so it delivers the id from the last change in
        // the window.
        selectedId = checkedId;
        SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
    }

    /**
     * 选中事件
     * @param checkedId 选中的id
     */
    public abstract void onCheckedDelayed(@IdRes int checkedId);

    @Override
    public void run() {
        if (selectedId != 0) {
            onCheckedDelayed(selectedId);
        }
    }
}
