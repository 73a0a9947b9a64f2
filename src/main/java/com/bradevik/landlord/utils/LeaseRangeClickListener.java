/*
 * Click listener that holds a lease-range confirm callback, five HighLightTextView fields and
 * their PopupWindow, and hands every click, together with the clicked view, to
 * PopupWindowsUtils.onLeaseRangeConfirmClick.
 */
package com.bradevik.landlord.utils;

import android.view.View;
import android.widget.PopupWindow;

import com.bradevik.basic.widgets.HighLightTextView;

public final class LeaseRangeClickListener implements View.OnClickListener {
    public final PopupWindowsUtils.OnLeaseRangeConfirmListener leaseRangeListener;
    public final HighLightTextView rangeOneView;
    public final HighLightTextView rangeTwoView;
    public final HighLightTextView rangeThreeView;
    public final HighLightTextView rangeFourView;
    public final HighLightTextView rangeFiveView;
    public final PopupWindow popupWindow;

    /**
     * Each reference is stored as given, with no null checks. Because the fields are final, one
     * instance stays bound to one popup and its five views for its whole lifetime.
     */
    public LeaseRangeClickListener(PopupWindowsUtils.OnLeaseRangeConfirmListener leaseRangeListener,
                            HighLightTextView rangeOneView,
                            HighLightTextView rangeTwoView,
                            HighLightTextView rangeThreeView,
                            HighLightTextView rangeFourView,
                            HighLightTextView rangeFiveView,
                            PopupWindow popupWindow) {
        super();
        this.leaseRangeListener = leaseRangeListener;
        this.rangeOneView = rangeOneView;
        this.rangeTwoView = rangeTwoView;
        this.rangeThreeView = rangeThreeView;
        this.rangeFourView = rangeFourView;
        this.rangeFiveView = rangeFiveView;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // The click logic lives in PopupWindowsUtils. This method only passes the stored
        // references, in constructor order, plus the clicked view.
        PopupWindowsUtils.onLeaseRangeConfirmClick(leaseRangeListener, rangeOneView, rangeTwoView,
                rangeThreeView, rangeFourView, rangeFiveView, popupWindow, view);
    }
}
