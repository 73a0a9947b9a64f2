/*
 * Connects an ad's root view to show and click reporting. handleEvent reuses an ExposureView that
 * is a direct child of the root, or adds a new one whose visibility callback reports the show. It
 * then moves click binding from the previously stored views to the new list. Each click runs the
 * click path, notifies the listener with the ad info and passes the view to the analytics
 * auto-track helper. The delay and minimum percent are read only when an ExposureView is created,
 * so set them before the first handleEvent on a given root.
 */
package com.talnobex.insightvision.openadsdk.monitor.self;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talnobex.ClickInfo;
import com.talnobex.insightvision.openadsdk.api.INotConfused;
import com.talnobex.insightvision.openadsdk.api.listener.INativeInteractionListener;
import com.talnobex.insightvision.openadsdk.common.UnifyAdInfo;

import d4.AdLogger;
import d4.LookupStrings;

import java.util.ArrayList;
import java.util.List;

public class ViewInteractionHandler implements INotConfused {

    public static final String TAG = LookupStrings.decode("WjfxJoufsbdujpoIboemfs");
    public INativeInteractionListener mAdInteractionListener = null;
    /**
     * Default values handed to each newly created ExposureView; changing them later does not reach
     * an ExposureView that already exists.
     */
    public int mDelayVisibleCheck = 500;
    public int mMinVisiblePercent = 50;
    public UnifyAdInfo unifyAdInfo;

    public ViewInteractionHandler(UnifyAdInfo unifyAdInfo) {
        this.unifyAdInfo = unifyAdInfo;
    }

    public void handleEvent(final ViewGroup adRoot, List<View> clickViews, final INativeInteractionListener actionListener) {
        
        // The listener is replaced on every call, so show callbacks from an ExposureView created
        // earlier go to the newest listener.
        this.mAdInteractionListener = actionListener;
        
        ExposureView exposureView = findEmptyView(adRoot);
        if (exposureView == null) {
            exposureView = initEmptyView(adRoot);
        }
        
        // The views stored by a previous call are bound with a null listener before the stored
        // list is replaced, so the old list is handled before it is lost.
        exposureView.bindClicks(exposureView.clickViews, null);
        
        exposureView.setClickViews(clickViews);
        
        exposureView.bindClicks(clickViews, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                
                handleClickEvent();
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.onAdClicked(view, unifyAdInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    /**
     * Only direct children are scanned and the first ExposureView wins, so repeated calls on the
     * same root reuse one view instead of adding another each time.
     */
    private ExposureView findEmptyView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ExposureView) {
                return (ExposureView) child;
            }
        }
        return null;
    }

    private ExposureView initEmptyView(ViewGroup viewGroup) {
        ExposureView exposureView = new ExposureView(viewGroup.getContext(), viewGroup, mDelayVisibleCheck, mMinVisiblePercent);
        exposureView.setCallBack(new ExposureView.Callback() {
            @Override
            public void onVisible(View view) {
                onShowActions(view);
            }
        });
        viewGroup.addView(exposureView);
        return exposureView;
    }

    private void onShowActions(View view) {
        sendMonitor(LookupStrings.decode("jnq"));
        if (mAdInteractionListener != null) {
            mAdInteractionListener.onAdShow(view, unifyAdInfo);
        }
    }

    private void handleClickEvent() {
        // Without ad info, a click reports nothing here, though the click listener in handleEvent
        // still notifies and tracks.
        if (unifyAdInfo == null) {
            return;
        }
        if (getClickInfo() != null) {
            getBackUpClickInfo();
        }
        sendMonitor(LookupStrings.decode("dmjdl"));
    }

    private ClickInfo getClickInfo() {
        return null;
    }

    /**
     * Returns the first non-null entry whose type is 0, 1 or 5. For example, types [3, null, 5, 0]
     * give the entry of type 5. A null or empty list, or no matching type, gives null.
     */
    private ClickInfo getBackUpClickInfo() {
        List<ClickInfo> points = unifyAdInfo.getClickInfoList();
        if (points == null || points.isEmpty()) {
            return null;
        }
        List<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(5);
        for (ClickInfo clickInfo : points) {
            if (clickInfo == null) {
                continue;
            }
            if (types.contains(clickInfo.getType())) {
                return clickInfo;
            }
        }
        return null;
    }

    private void sendMonitor(String urlType) {
        // Without ad info the event is only logged at debug level.
        if(unifyAdInfo == null){
            AdLogger.debug(TAG, LookupStrings.decode("poFyqptvsf!///!vojgzBeJogp!jt!ovmm"));
            return;
        }
        
    }

    /**
     * Only affects ExposureViews created after this call, since the value is read in
     * initEmptyView.
     */
    public void setVisibleDelayCheck(int delay) {
        this.mDelayVisibleCheck = delay;
    }

    public void setVisibleMinPercent(int minPercent) {
        this.mMinVisiblePercent = minPercent;
    }

}
