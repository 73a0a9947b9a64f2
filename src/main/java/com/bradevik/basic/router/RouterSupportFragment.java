/*
 * Headless androidx fragment that Router adds to a FragmentActivity. It lets that activity start
 * another for a result and passes the result to one listener. Router sets the request code and
 * listener just before starting, and onActivityResult calls the listener once when the code
 * matches. The other overrides call super, then report lifecycle and visibility changes to the
 * analytics tracker.
 */
package com.bradevik.basic.router;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RouterSupportFragment extends Fragment {
    /**
     * Set to null after one delivery, so a listener never runs twice.
     */
    private OnActivityResultListener activityResultListener;

    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code, or arriving after the listener was used, go only to super.
        // Example: started with 8192, a result for 8192 reaches Router's callback once.
        if (activityResultListener != null && this.requestCode == requestCode) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
            activityResultListener = null;
        }
    }

    /**
     * set on activity result listener
     *
     * @param listener listener
     */
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    /**
     * Each tracking override calls super first, then reports the same event to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
