/*
 * Base class for framework (android.app) dialog fragments. It adds a show call that swallows any
 * exception, a single optional dismiss callback, and forwarding of lifecycle and visibility events
 * to the Sensors Data fragment tracker. Subclasses get all three just by extending it.
 */
package com.bradevik.basic.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseDialogFragment extends DialogFragment {
    public void showSafely(FragmentManager manager) {
        try {
            // The runtime class's simple name is used as the fragment tag. Any exception thrown by
            // show, such as one raised after the host has saved its state, is discarded, and the
            // dialog then simply does not appear.
            super.show(manager, this.getClass().getSimpleName());
        } catch (Exception e) {
        }
    }


    //----------------onDismiss相关-------------------------------
    private OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismiss handling; only one listener is kept, and setting
        // a new one replaces the old one.
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialogFragment dialogFragment);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
