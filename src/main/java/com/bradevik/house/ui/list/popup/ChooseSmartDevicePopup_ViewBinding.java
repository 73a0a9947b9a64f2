/*
 * Attaches ChooseSmartDevicePopup's three TextView fields to views found under source and routes
 * each one's clicks to target.onViewClicked. Each view is also kept in a private field, so unbind
 * can detach its listener after the popup's fields are cleared. No constructor picks a default
 * root, so the caller must supply the content view.
 */
package com.bradevik.house.ui.list.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class ChooseSmartDevicePopup_ViewBinding implements Unbinder {
    private ChooseSmartDevicePopup target;

    private View tvSmartMeterView;
    private View tvSmartDoorLockView;
    private View tvSmartWaterRecodeView;

    @UiThread
    public ChooseSmartDevicePopup_ViewBinding(final ChooseSmartDevicePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is missing
        // from source, so the popup layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.tvSmartMeter, "field 'tvSmartMeter' and method 'onViewClicked'");
        target.tvSmartMeter = Utils.castView(view, R.id.tvSmartMeter, "field 'tvSmartMeter'", TextView.class);
        tvSmartMeterView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so the popup gets one action
        // per burst rather than one per touch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSmartDoorLock, "field 'tvSmartDoorLock' and method 'onViewClicked'");
        target.tvSmartDoorLock = Utils.castView(view, R.id.tvSmartDoorLock, "field 'tvSmartDoorLock'", TextView.class);
        tvSmartDoorLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.tvSmartWaterRecode,"field 'tvSmartWaterRecode' and method 'onViewClicked'");
        target.tvSmartWaterRecode = Utils.castView(view, R.id.tvSmartWaterRecode, "field 'tvSmartWaterRecode'", TextView.class);
        tvSmartWaterRecodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSmartDevicePopup target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSmartMeter = null;
        target.tvSmartDoorLock = null;
        target.tvSmartWaterRecode=null;

        // Listeners are removed through the saved views rather than the popup's fields, which were
        // already nulled above.
        tvSmartMeterView.setOnClickListener(null);
        tvSmartMeterView = null;

        tvSmartDoorLockView.setOnClickListener(null);
        tvSmartDoorLockView = null;

        tvSmartWaterRecodeView.setOnClickListener(null);
        tvSmartWaterRecodeView = null;
    }
}
