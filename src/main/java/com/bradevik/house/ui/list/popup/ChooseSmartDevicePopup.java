/*
 * Popup listing up to three smart-device options that reports the tapped one to a listener as an
 * int action code. The set...Visible methods only store flags. onViewCreated reads those flags
 * after ButterKnife binds the TextViews, so flags set later do not change the shown views. Taps
 * arrive through onViewClicked, which the generated binding wires to each TextView.
 */
package com.bradevik.house.ui.list.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.house.R;

public class ChooseSmartDevicePopup extends BasePopup<ChooseSmartDevicePopup> {
    /**
     * Action codes passed to OnClickListener.
     */
    public static final int CLICK_SMART_METER = 1;
    public static final int CLICK_DOOR_LOCK = 2;
    public static final int CLICK_WATER_RECODE = 3;

    public interface OnClickListener {
        void onClick(ChooseSmartDevicePopup popup, int action);
    }

    public TextView tvSmartMeter;
    public TextView tvSmartDoorLock;
    public TextView tvSmartWaterRecode;
    private OnClickListener clickListener;
    /**
     * All three flags default to true, so every option shows unless it is hidden before
     * onViewCreated.
     */
    private boolean smartMeterVisible=true;
    private boolean doorLockVisible=true;
    private boolean waterRecodeVisible=true;

    @Override
    public void initLayout() {
        setContentView(R.layout.popup_choose_smart_device);
        setFocusAndOutsideEnable(true);
    }

    @Override
    public void onViewCreated(View contentView, ChooseSmartDevicePopup popup) {
        ButterKnife.bind(this, contentView);
        // The meter and door lock rows are only ever hidden here and keep the layout's visibility
        // when their flag is true. The water row is set VISIBLE or GONE explicitly.
        if (!smartMeterVisible){
            tvSmartMeter.setVisibility(View.GONE);
        }
        if (!doorLockVisible){
            tvSmartDoorLock.setVisibility(View.GONE);
        }
        if (!waterRecodeVisible){
            tvSmartWaterRecode.setVisibility(View.GONE);
        } else {
            tvSmartWaterRecode.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps the clicked view to its action code by identity. A view that is none of the three, or a
     * null listener, is ignored. onViewClicked itself does not dismiss the popup.
     */
    public void onViewClicked(View view) {
        if (view == tvSmartMeter) {
            if (clickListener != null) {
                clickListener.onClick(this, CLICK_SMART_METER);
            }
        } else if (view == tvSmartDoorLock) {
            if (clickListener != null) {
                clickListener.onClick(this, CLICK_DOOR_LOCK);
            }
        } else if (view == tvSmartWaterRecode) {
            if (clickListener != null) {
                clickListener.onClick(this, CLICK_WATER_RECODE);
            }
        }
    }

    public ChooseSmartDevicePopup setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
    public ChooseSmartDevicePopup setDoorLockVisible(boolean mDoorLockVisible){
        this.doorLockVisible=mDoorLockVisible;
        return this;
    }
    public ChooseSmartDevicePopup setSmartMeterVisible(boolean mSmartMeterVisible){
        this.smartMeterVisible=mSmartMeterVisible;
        return this;
    }

    public ChooseSmartDevicePopup setWaterRecodeVisible(boolean waterRecodeVisible){
        this.waterRecodeVisible=waterRecodeVisible;
        return this;
    }


}
